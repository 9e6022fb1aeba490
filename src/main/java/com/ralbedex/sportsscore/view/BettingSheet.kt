/*
 * Runs the betting bottom sheet of the main screen, which has two tabs: the bet slip
 * (BettingFragment) and the pending-bet list (WaitingFragment). Both fragments live in one
 * container and are switched by show and hide. Callers push data in through updateSelections,
 * showWaitFragment, updateWaitStatus, updateBetCount and setBalance. Those methods set which tab
 * is visible and selected, the counts on each tab, and whether the sheet can be swiped hidden. The
 * BottomSheetBehavior callback swaps between the collapsed strip and the full tab header,
 * recomputes the peek height on collapse and asks for a balance refresh on expansion.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.ActivityMainBinding
import com.ralbedex.sportsscore.databinding.BottomSheetBinding
import com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding
import com.ralbedex.sportsscore.enum_.WaitingResponseStatus
import com.ralbedex.sportsscore.fragments.BettingFragment
import com.ralbedex.sportsscore.fragments.SportsFragment
import com.ralbedex.sportsscore.fragments.WaitingFragment
import com.ralbedex.sportsscore.model.Balance
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.model.Waiting
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.BetUtils
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.viewmodel.EventListObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BettingSheet(private val binding: ActivityMainBinding, private val activity: FragmentActivity?) {
  private val bettingSheet: BottomSheetBinding = binding.bettingSheet
  /**
   * BottomSheetBehavior.from needs llBottomSheet to be a child of a CoordinatorLayout with a
   * bottom sheet behavior; setBottomSheetHeight depends on the same thing when it casts its layout
   * params.
   */
  private val mBottomSheetBehavior = BottomSheetBehavior.from(bettingSheet.llBottomSheet)
  private var mPressedSelection: Selection? = null
  /**
   * Both fragments are created once per sheet and reused, so tab switches keep their state.
   */
  private val betFragment = BettingFragment.newInstance(null)
  private val waitFragment = WaitingFragment.newInstance()
  /**
   * The cast fails when activity is null, so construction needs a non-null activity even though
   * the parameter type allows null.
   */
  private val context = activity as Context
  /**
   * Set only by updateBetCount; setTabStatus reads it for OPEN or DECLINED entries, so
   * updateBetCount must run before such a status arrives.
   */
  lateinit var tabName: String
  private var eventListObserver: EventListObserver? = null

  private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      when (newState) {
        // The peek height is recomputed on every collapse because the bottom nav bar's visibility
        // can change between collapses.
        BottomSheetBehavior.STATE_COLLAPSED -> {
          resetPeekHeight()
          showCollapsedBS(true)
        }
        BottomSheetBehavior.STATE_DRAGGING -> {}
        BottomSheetBehavior.STATE_EXPANDED -> {
          requestBalance()
          showCollapsedBS(false)
        }
        // When hidden, the collapsed layout is restored so the bottom nav bar shows again.
        BottomSheetBehavior.STATE_HIDDEN -> showCollapsedBS(true)
        BottomSheetBehavior.STATE_SETTLING -> {}
        else -> {}
      }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
  }

  private fun resetWaitingHeight() {
    // From five waiting items up, the sheet is capped at 90% of the window, e.g. 2000 px gives
    // 2000 * 90 / 100 = 1800. Multiplying before dividing keeps the integer result exact. Fewer
    // items let the sheet wrap its content.
    if (waitFragment.getWaitingList().size >= 5) {
      val windowHeight = ViewUtils.getInstance().getWindowHeight(context, activity)
      val maxHeight = windowHeight * 90 / 100
      setBottomSheetHeight(maxHeight)
    } else {
      setBottomSheetHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

  private fun setBottomSheetHeight(height: Int) {
    var params = bettingSheet.llBottomSheet.layoutParams
    params = params as CoordinatorLayout.LayoutParams
    params.height = height
    // Assigning the params back makes the view lay itself out again with the new height.
    bettingSheet.llBottomSheet.layoutParams = params
  }

  private fun initView() {
    hiddenBettingSheet()
    initBottomSheetMaxHeight()
    // The sheet starts hidden, with the bet tab selected.
    setBetSelected(true)

    bettingSheet.includeCollapsedBetting.root.isSelected = true

    bettingSheet.includeCollapsedWaiting.tvBsTabText.text = context.getString(R.string.bs_tab_waiting)
    bettingSheet.includeTabWait.tvBsTabText.text = context.getString(R.string.bs_tab_waiting)

    bettingSheet.balanceViewBetting.hideRefreshIcon()
    bettingSheet.balanceViewBetting.setBalanceColor(true)
  }

  private fun initBottomSheetMaxHeight() {
    val wh = ViewUtils.getInstance().getWindowHeight(context, activity)
    // The spacer is 8% of the window, e.g. 2000 px gives 160. getBottomSheetTabHeight adds it to
    // the peek height.
    val spaceHeight = wh * 8 / 100
    val param = bettingSheet.spaceBottomSheet.layoutParams
    param.height = spaceHeight
    bettingSheet.spaceBottomSheet.layoutParams = param
  }

  private fun setClickListener() {
    // A tap on the dimmed area outside the sheet collapses it.
    binding.viewBottomSheetOutside.setOnClickListener { clearOpenOrDeclineListener() }

    bettingSheet.imSetting.setOnClickListener {
      if (activity is MainActivity) {
        val userPreferences = (activity as MainActivity).userPreferences
        val dialog = OddsDialog(context, userPreferences)
        dialog.show()
      }
    }
    bettingSheet.includeTabBet.root.setOnClickListener {
      // Before leaving the waiting list, its open or declined entries are cleared.
      if (bettingSheet.includeTabWait.root.visibility == VISIBLE) {
        waitFragment.clearOpenOrDecline()
      }

      replaceFragment(betFragment, waitFragment)
      setBetSelected(true)
    }

    bettingSheet.includeTabWait.root.setOnClickListener {
      replaceFragment(waitFragment, betFragment)
      setBetSelected(false)
    }

    bettingSheet.clBottomSheetTabContainer.setOnClickListener {
      // A tap on the header toggles the sheet: a collapsed sheet expands, any other state
      // collapses.
      if (isBettingSheetCollapsed()) showBottomSheet()
      else clearOpenOrDeclineListener()
    }
  }

  private fun addFragment(f: Fragment) {
    if (activity == null)
      return

    // Matching is by simple class name, so a fragment of the same class already in the manager is
    // removed first. commitNow finishes that removal before the new instance is added; the add
    // itself is committed asynchronously.
    val hasAddedFragment = activity.supportFragmentManager.fragments
      .find { it.javaClass.simpleName == f.javaClass.simpleName }
    hasAddedFragment?.let {
      activity.supportFragmentManager
        .beginTransaction()
        .remove(it)
        .commitNow()
    }

    val transaction = activity.supportFragmentManager.beginTransaction()

    transaction.add(R.id.fl_fragment_container, f)

    transaction.commit()
  }

  private fun replaceFragment(show: Fragment, hide: Fragment) {
    if (activity == null)
      return

    val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()

    // Either fragment is added to the container on first use; after that only its visibility
    // changes.
    if (show.isAdded) {
      transaction.show(show)
    } else {
      transaction.add(R.id.fl_fragment_container, show)
    }

    if (hide.isAdded) {
      transaction.hide(hide)
    } else {
      // Adding and hiding in one transaction attaches the fragment without ever showing it.
      transaction.add(R.id.fl_fragment_container, hide)
      transaction.hide(hide)
    }

    transaction.commit()
  }

  /**
   * The wait tab's selected flag is set by setBetSelected and stands for which fragment is in
   * front.
   */
  private fun checkWaitFragmentShowing(): Boolean = bettingSheet.includeTabWait.root.isSelected

  private fun clearOpenOrDeclineListener() {
    collapseBetSheet()
    if (bettingSheet.includeTabWait.root.visibility == VISIBLE && checkWaitFragmentShowing()) {
      waitFragment.closeOrCollapseWaitFragment()
    }
  }

  fun collapseBetSheet() {
    // Hiding is turned off first so a downward drag from the collapsed state cannot dismiss the
    // sheet.
    enableBehaviorHideable(false)
    showCollapsedBettingSheet()
  }

  //region BET TAB
  fun removeWaitFragment() {
    // When bets are still present the sheet falls back to the bet tab; otherwise nothing is left
    // and the whole sheet hides.
    if (bettingSheet.includeTabBet.root.visibility == VISIBLE) {
      replaceFragment(betFragment, waitFragment)
      setBetSelected(true)
    } else {
      hiddenBettingSheet()
    }
    showCollapsedWait(false)
  }

  private fun removeBetFragment() {
    bettingSheet.includeTabBet.root.visibility = GONE // bet tab gone

    betFragment.closeAndSetDefault() // close selection

    // With no bets left, the sheet moves to the waiting tab if it exists, or else closes.
    if (bettingSheet.includeTabWait.root.visibility == VISIBLE) {
      replaceFragment(waitFragment, betFragment)
      setBetSelected(false)
    } else {
      showCollapsedWait(false) // when no bet and no wait ,close wait's collapsedUI
      hiddenBettingSheet() // close whole Betting Sheet
    }

    showCollapsedBetting(false) // when no bet , close bet's collapsedUI
    clearPressedSelections()
    // System.gc() only suggests a collection to the runtime.
    System.gc()
  }

  /**
   * The count text and tabName are derived from the bet count; tabName is reused later by
   * setTabStatus.
   */
  fun updateBetCount(count: Int) {
    bettingSheet.includeCollapsedBetting.tvBsTabCount.text = count.toString()
    bettingSheet.includeTabBet.tvBsTabCount.text = count.toString()
    val tabCollapsedName = BetUtils.getBetCollapsedTitle(context, count)
    bettingSheet.includeCollapsedBetting.tvBsTabText.text = tabCollapsedName
    tabName = BetUtils.getBettingSheetBetName(context, count)
    bettingSheet.includeTabBet.tvBsTabText.text = tabName
  }

  //endregion

  //region WAITING TAB
  fun updateWaitStatus(status: Array<String>?) {
    // A null status array changes nothing; otherwise both wait tab views and the hideable flag are
    // updated.
    if (status != null) {
      setTabStatus(status, bettingSheet.includeTabWait)
      setTabStatus(status, bettingSheet.includeCollapsedWaiting)
      checkBehaviorEnableHide(status)
    }
  }

  fun hiddenBettingSheet() {
    // BottomSheetBehavior accepts STATE_HIDDEN only while hideable is true, so the flag is set
    // first.
    enableBehaviorHideable(true)
    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  //endregion
  private fun clearPressedSelections() {
    // This throws if no activity was given at construction, because eventListObserver is assigned
    // only then.
    eventListObserver!!.clearPressedSelections()
    mPressedSelection = null
  }

  private fun showCollapsedBS(isShowing: Boolean) {
    // A true value shows the collapsed strip and the bottom nav bar and hides the overlay and the
    // full tab header. A false value does the reverse.
    binding.viewBottomSheetOutside.visibility = if (isShowing) GONE else VISIBLE
    bettingSheet.clBsTabContainer.visibility = if (isShowing) GONE else VISIBLE
    bettingSheet.clBsCollapsingContainer.visibility = if (isShowing) VISIBLE else GONE
    Log.d("Kalvo", "showCollapsedBS")
    (activity as MainActivity).showBottomNavBar(isShowing)
  }

  private fun enableBehaviorHideable(isEnable: Boolean) {
    mBottomSheetBehavior.isHideable = isEnable
  }

  fun updateTabOdds(odds: String) {
    bettingSheet.tvBsCollapsingOdds.text = odds
  }

  private fun checkBehaviorEnableHide(status: Array<String>?) {
    // Nothing changes while the activity's current screen does not host the sheet.
    if (activity is MainActivity) {
      if (!(activity as MainActivity).checkFragmentToShowBettingSheet()) {
        return
      }
    }

    if (status != null) {
      // Any NEW_OFFER, LIVE_DELAY or TRADER_DELAY entry makes the sheet impossible to hide, e.g.
      // ["OPEN", "NEW_OFFER"]. Without any of these it becomes hideable.
      if (status.contains(WaitingResponseStatus.NEW_OFFER.status)
        || status.contains(WaitingResponseStatus.LIVE_DELAY.status)
        || status.contains(WaitingResponseStatus.TRADER_DELAY.status)
      ) {
        enableBehaviorHideable(false)
      } else {
        enableBehaviorHideable(true)
      }
    }
  }

  private fun showCollapsedBetting(isShowing: Boolean) {
    bettingSheet.includeCollapsedBetting.root.visibility = if (isShowing) VISIBLE else GONE
    bettingSheet.tvBsCollapsingOddsLabel.visibility = if (isShowing) VISIBLE else GONE
    bettingSheet.tvBsCollapsingOdds.visibility = if (isShowing) VISIBLE else GONE
  }

  private fun showCollapsedWait(isShowing: Boolean) {
    bettingSheet.includeTabWait.root.visibility = if (isShowing) VISIBLE else GONE
    bettingSheet.includeCollapsedWaiting.root.visibility = if (isShowing) VISIBLE else GONE
  }

  private fun setTabDefault(binding: CustomTabTextviewBinding) {
    binding.tvBsTabSucceedCount.visibility = GONE
    binding.tvBsTabFailedCount.visibility = GONE
    binding.tvBsTabNewOfferCount.visibility = GONE
  }

  private fun setTabStatus(status: Array<String>, binding: CustomTabTextviewBinding) {
    setTabDefault(binding)

    // Each counter starts at 1 and is post-incremented, so each label ends up as the number of
    // matching entries. Example: ["x", "OPEN", "OPEN"] gives a count of "1", succeeded "2" and no
    // failed label. The main count stays "0" when every entry is OPEN, DECLINED or NEW_OFFER.
    var waitCount = 1
    var openCount = 1
    var declineCount = 1
    var newOfferCount = 1

    binding.tvBsTabCount.text = "0"
    binding.tvBsTabText.text = context.getString(R.string.bs_tab_waiting)

    for (element in status) {
      if (element == WaitingResponseStatus.OPEN.status) {
        // Any OPEN or DECLINED entry switches the tab title from the waiting text to the bet name.
        binding.tvBsTabText.text = tabName
        binding.tvBsTabSucceedCount.text = openCount++.toString() // Succeed
        binding.tvBsTabSucceedCount.visibility = VISIBLE
      } else if (element == WaitingResponseStatus.DECLINED.status) {
        binding.tvBsTabText.text = tabName
        binding.tvBsTabFailedCount.text = declineCount++.toString() // Failed
        binding.tvBsTabFailedCount.visibility = VISIBLE
      } else if (element == WaitingResponseStatus.NEW_OFFER.status) {
        binding.tvBsTabNewOfferCount.text = newOfferCount++.toString() // New offers
        binding.tvBsTabNewOfferCount.visibility = VISIBLE
      } else binding.tvBsTabCount.text = waitCount++.toString() // Count should show
    }
  }

  private fun updateBettingSheetUI(selections: List<Selection>) {
    showBettingSheet(selections)
    // Active selections keep the sheet from being swiped hidden.
    enableBehaviorHideable(false)
  }

  private fun requestBalance() {
    if(activity != null) {
      if( activity is MainActivity) {
        (activity as MainActivity).balanceUtils.requestBalance()
      }
    }
  }

  private fun isBettingSheetCollapsed(): Boolean = mBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED

  fun showBettingSheet(selections: List<Selection>) {
    // A single selection expands the sheet only when the bet fragment's current single selection
    // has the same eventId. updateSelections calls this before updateBettingAdapter replaces those
    // selections, so the comparison uses the previous list.
    if (selections.size == 1) { // If opened only one selection is open
      if (checkSameEvent(selections)) { // If the same event is open, show as expanded
        showBottomSheet()
      } else { // If the different event is open, keep the state
        keepBottomSheetState()
      }
    } else { // if more than one selections are opened
      // With several selections, the sheet stays collapsed only if it is already collapsed and the
      // bet tab is showing; otherwise it expands.
      if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED && bettingSheet.includeTabBet.root.visibility == VISIBLE) { // If state is collapsed keep the state
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
      } else { // otherwise show as expanded
        showBottomSheet()
      }
    }
  }

  private fun checkSameEvent(selections: List<Selection>): Boolean {
    return betFragment.getSelections().size == 1 && (selections[0]).eventId == (betFragment.getSelections()[0]).eventId
  }

  private fun keepBottomSheetState() {
    // A collapsed sheet stays collapsed; any other state, hidden included, expands.
    if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
      mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    } else {
      showBottomSheet()
    }
  }

  fun showCollapsedBettingSheet() {
    binding.viewBottomSheetOutside.visibility = GONE

    // The state is set only when it differs, so the collapse callback does not fire again for a
    // sheet that is already collapsed.
    if (mBottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
      mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    resetPeekHeight()
  }

  private fun resetPeekHeight() {
    var peekHeight: Int
    // The peek height is the strip plus the spacer, plus the nav bar when it is visible or the top
    // fragment is SportsFragment. Example: 120 + 160 + 150 = 430 px. The heights come from the
    // views' laid-out sizes.
    if (checkBottomNavBarVisible()) {
      peekHeight = getBottomSheetTabHeight() + binding.bottomNavbar.height
    } else {
      peekHeight = getBottomSheetTabHeight()
    }
    mBottomSheetBehavior.setPeekHeight(peekHeight, true)
  }

  private fun getBottomSheetTabHeight(): Int =
    bettingSheet.clBsCollapsingContainer.height + bettingSheet.spaceBottomSheet.height

  private fun showBottomSheet() {
    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    // The dimmed outside view is shown together with the expanded sheet, and a tap on it collapses
    // the sheet.
    binding.viewBottomSheetOutside.visibility = VISIBLE
  }

  private fun checkBottomNavBarVisible(): Boolean {
    if (activity is MainActivity) {
      return (activity as MainActivity).isBottomNavBarVisible()
        || (activity as MainActivity).getTopFragmentName() == SportsFragment::class.java.simpleName
    }
    return false
  }

  private fun updateBettingAdapter(selections: List<Selection>) {
    // This brings the bet fragment to the front, gives it the new selections, makes the bet tab
    // visible and selected, and then tells the event list its data changed.
    replaceFragment(betFragment, waitFragment)
    betFragment.getNewBetslipItems(selections)
    bettingSheet.includeTabBet.root.visibility = VISIBLE // place bet tab show
    setBetSelected(true)
    showCollapsedBetting(true) // place bet collapsed show
    setWaitIsSelected(false)
    eventListObserver!!.notifyEventListDataChanged()
  }

  private fun setWaitIsSelected(isSelection: Boolean) {
    // Only the collapsed waiting tab's count view reflects this flag.
    bettingSheet.includeCollapsedWaiting.tvBsTabCount.isSelected = isSelection
  }

  private fun showWaitTab() {
    bettingSheet.includeTabBet.root.visibility = GONE // place bet tab remove
    bettingSheet.includeTabWait.root.visibility = VISIBLE // wait tab show
  }

  private fun setBetSelected(isSelected: Boolean) {
    bettingSheet.includeTabBet.root.isSelected = isSelected
    // The bet and wait tabs, and their underlines, are always set to opposite selected states.
    bettingSheet.includeTabWait.root.isSelected = !isSelected

    bettingSheet.viewBetsUnderLine.isSelected = isSelected
    bettingSheet.viewWaitUnderLine.isSelected = !isSelected
  }

  fun updateSelections(selections: List<Selection>?) {
    // Null leaves everything as it is. An empty list tears down the bet tab. Otherwise the sheet
    // state is decided before the adapter gets the new list.
    if (selections == null) {
      return
    }
    if (selections.isEmpty()) {
      removeBetFragment()
    } else {
      updateBettingSheetUI(selections)
      updateBettingAdapter(selections)
    }

  }

  fun showWaitFragment(waitDataList: List<Waiting>?) {
    // Null or empty lists are ignored; the check is the same as isEmpty().
    if (waitDataList == null || !waitDataList.isNotEmpty()) {
      return
    }

    showWaitTab()
    replaceFragment(waitFragment, betFragment)

    waitFragment.setWaitingList(waitDataList) // wire adapter

    // The height is recalculated after setWaitingList so that the size check sees the new list.
    resetWaitingHeight()

    showCollapsedWait(true) // show collapsingContainer's wait tab

    showCollapsedBetting(false) // hidden collapsingContainer's place bet tab

    setWaitIsSelected(true) // wait tab selected

    setBetSelected(false)

    // The balance refresh goes through BalanceUtils.getInstance(), while requestBalance uses the
    // activity's balanceUtils.
    BalanceUtils.getInstance().requestBalance()
  }

  /**
   * Reports true only for a fully expanded sheet; settling or dragging states give false.
   */
  fun checkBottomSheetExpanded(): Boolean = mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

  fun setBalance(balance: Balance) {
    bettingSheet.balanceViewBetting.setBalance(balance)
  }

  companion object {
    val TAG: String = BettingSheet::class.java.simpleName
  }

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so all fields above
   * are set before this block runs. The waiting fragment is added before the bet fragment.
   */
  init {
    initView()
    mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
    setClickListener()
    addFragment(waitFragment)
    addFragment(betFragment)
    // eventListObserver is shared with the activity through its ViewModelProvider, and the later
    // forced unwraps depend on this assignment.
    if (activity != null) {
      eventListObserver = ViewModelProvider(activity).get(
          EventListObserver::class.java
      )
    }
  }
}
