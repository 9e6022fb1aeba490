/*
 * Runs a bet slip. getNewBetslipItems opens one server-sent-event stream per selection, stores the
 * selections in NewBetsDao and asks BetsViewModel for a calculation in Add mode. Each calculate
 * result is checked for errors, merged into the dao, and in Add mode triggers event requests whose
 * responses fill BetsLipAdapter. Stream updates change dao items and may start a new calculation.
 * Pressing the button checks stakes, sets the placing flag and recalculates in Update mode, which
 * places the bet only if no item status changed. The shared BettingObserver carries the placing,
 * closing, suspend and totals state between this fragment, the adapter and other observers, and
 * calculateBetStatus decides how the next calculate result is applied.
 */
package com.ralbedex.sportsscore.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.BetsLipAdapter
import com.ralbedex.sportsscore.adapter.viewholder.BetStakeViewHolder
import com.ralbedex.sportsscore.data.dao.NewBetsDao
import com.ralbedex.sportsscore.data.repo.BetsRepository
import com.ralbedex.sportsscore.databinding.FragmentBettingBinding
import com.ralbedex.sportsscore.enum_.CalculateBetStatus
import com.ralbedex.sportsscore.enum_.ItemStatus
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.enum_.PlaceBetType
import com.ralbedex.sportsscore.factory.BetsFactory
import com.ralbedex.sportsscore.factory.BetsSseFactory
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.PlaceBetBody
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.OddsUtils
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.util.WrapContentLinearLayoutManager
import com.ralbedex.sportsscore.view.CustomToast
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import com.ralbedex.sportsscore.viewmodel.BetsSseViewModel
import com.ralbedex.sportsscore.viewmodel.BetsViewModel
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.google.gson.Gson

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BettingFragment : Fragment() {

    private lateinit var binding: FragmentBettingBinding
    /**
     * Koin shares this instance at activity scope, so flags set here are seen by every other
     * holder of it, including the adapter it is passed to.
     */
    private val bettingObserver by sharedViewModel<BettingObserver>()
    private val accountViewModel: AccountViewModel by sharedViewModel()
    /**
     * Created in onViewCreated. The observers registered in onCreateView use viewLifecycleOwner
     * and only deliver once the view is started, which comes later, so they find it initialised.
     */
    private lateinit var mBetsLipAdapter: BetsLipAdapter
    private lateinit var betsViewModel: BetsViewModel
    /**
     * Stays null until initBetsSseData runs; every use goes through ?., so earlier calls do
     * nothing.
     */
    private var mBetsSseViewModel: BetsSseViewModel? = null
    /**
     * Decoded in onAttach from the JSON argument that newInstance writes; stays null when no
     * selection was passed.
     */
    private var mPressedSelection: Selection? = null
    /**
     * Each caller of callCalculate sets this first. Add makes the next result create dao items and
     * request events; Update merges it into existing items and may lead to placing.
     */
    private var calculateBetStatus: CalculateBetStatus = CalculateBetStatus.Add
    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is in
     * onViewCreated.
     */
    private val authHelper by lazy {
        SharedHelper().create(requireContext(), "auth_preferences")
    }
    /**
     * Holds the selections and the betting items for the slip; onDestroy and closeAndSetDefault
     * clear it.
     */
    val betDao = NewBetsDao()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString(ARG_SELECTION)?.let {
            mPressedSelection = gson.fromJson(it, Selection::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_betting, container, false)
        initData()
        initBettingObserver()
        initAccountObserver()
        return binding.root
    }

    private fun initAccountObserver() {
        // On any account preference change, every row is re-bound so it redraws with the new
        // values.
        accountViewModel.preferenceChanged.observe(viewLifecycleOwner, {
            mBetsLipAdapter.notifyItemRangeChanged(0, mBetsLipAdapter.itemCount)
        })
    }

    private fun initBettingObserver() {
        //for set potential return and stake
        bettingObserver.getPotentialReturn().observe(viewLifecycleOwner, { value ->
            setBtnPlaceBet(value.allStake, value.allPotReturn, value.isOddsChanged)
        })

        //set closing
        bettingObserver.isClosing().observe(viewLifecycleOwner, {
            setBtnPlaceBetClosing(it)
        })

        //set suspend
        bettingObserver.isSuspending().observe(viewLifecycleOwner, {
            setSuspend(it)
        })

        //set btn place bet is placing
        bettingObserver.isPlacing().observe(viewLifecycleOwner, {
            // Only true changes the button here. A false value leaves it disabled until a totals,
            // closing or suspend update rewrites it.
            if (it) {
                //to click only once
                setBtnPlaceBetEnable(false)
                showProgressBar(true)
                binding.btnPlaceBet.text =
                    Utils.setTextSizeAndBold(
                        requireContext(),
                        getString(R.string.bs_bet_processing),
                        R.dimen.text_third_smallest
                    )
            }
        })
    }

    private fun initData() {
        // BetsViewModel is scoped to the activity, so its LiveData outlives this fragment and can
        // still hold the last slip's values, which is why snapshots are taken below.
        val betsRepository =
            BetsRepository()
        val betsFactory =
            BetsFactory(betsRepository)
        betsViewModel =
            ViewModelProvider(requireActivity(), betsFactory).get(BetsViewModel::class.java)

        // Values already held before observing belong to an earlier betslip and are skipped.
        val staleEvents = betsViewModel.getBetsEvents().value
        val staleCalculate = betsViewModel.getCalculateBet().value
        val stalePlaceBet = betsViewModel.getPlaceBetResponse().value

        betsViewModel.getBetsEvents().observe(viewLifecycleOwner, {
            // Observing re-delivers the value already held. Comparing by identity drops only that
            // old instance; any object posted later passes, even if it is equal.
            if (staleEvents != null && it === staleEvents) return@observe
            it?.let { res ->
                if (res.data.events.isNullOrEmpty()) {
                    val errorMsg = getString(R.string.error_msg_market_no_available)
                    val fragment =
                        AlertErrorDialogFragment.newInstance(errorMsg)
                    fragment.show(
                        childFragmentManager,
                        AlertErrorDialogFragment.TAG
                    )
                } else {
                    setBetsEventsToDao(res)
                }
            }
        })

        betsViewModel.getCalculateBet().observe(viewLifecycleOwner, {
            if (staleCalculate != null && it === staleCalculate) return@observe
            checkCalculateError(it)
        })

        betsViewModel.getPlaceBetResponse().observe(viewLifecycleOwner, {
            if (stalePlaceBet != null && it === stalePlaceBet) return@observe
            betResponse(it)
        })

        // Runs after the bets observers are registered, so SSE-driven calculations have a
        // consumer.
        initBetsSseData()
    }

    /**
     * The dao returns (isError, message). On error, revealErrorOfCalculateBet handles it.
     * Otherwise, an empty message updates tab odds and the bet count before the dao merge. A
     * non-empty message without error is only logged, and the result is still merged.
     */
    private fun checkCalculateError(calculateBet: CalculateBet?): Boolean {
        val pair = betDao.hasError(requireContext(), calculateBet)
        if (pair.first) {
            revealErrorOfCalculateBet(pair.second, calculateBet)
        } else {
            //set tab odds before update stakes
            if (pair.second.isNullOrEmpty()) {
                setTabOdds(calculateBet)
                updateBetCount(calculateBet!!)
            } else {
                Log.e(TAG, "checkCalculateError " + pair.second)
            }
            setCalculateToDao(calculateBet!!)
        }
        return pair.first
    }

    /**
     * A null message means per-item errors shown in the rows. A message means a slip-wide error:
     * the sheet closes if the dao has no items, restricted selections are removed from the
     * observer, and the message appears as a toast when the first restriction has a type,
     * otherwise as a dialog. Placing is reset first so the button leaves its busy state.
     */
    private fun revealErrorOfCalculateBet(errorMsg: String?, calculateBet: CalculateBet?) {
        bettingObserver.setPlacing(false)

        if (errorMsg == null) {
            mBetsLipAdapter.setStakePotReturn(false)
            //reveal error in view holder
            showCalculateBetErrorToAdapter(calculateBet!!)
        } else {

            // Checked before the restricted selections are removed below, so this reflects the dao
            // as it was on entry.
            if (betDao.isItemsEmpty()) {
                closeBettingSheet()
            } else {
                mBetsLipAdapter.setStakePotReturn(false)
            }
            checkCombinableAndRemoveBettingSelection(calculateBet)
            if (
                calculateBet != null
                && !calculateBet.combinabilityRestrictions.isNullOrEmpty()
                && calculateBet.combinabilityRestrictions[0].restrictionType.isNotEmpty()
            )
                CustomToast.makeText(requireContext(), errorMsg, true, Toast.LENGTH_LONG)
            else {
                //show dialog that is on top
                val fragment =
                    AlertErrorDialogFragment.newInstance(errorMsg)
                fragment.show(
                    childFragmentManager,
                    AlertErrorDialogFragment.TAG
                )
            }
        }
    }

    /**
     * Only raises the flag; observers of setBetFragmentIsRemoved do the actual removal.
     */
    private fun closeBettingSheet() {
        bettingObserver.setBetFragmentIsRemoved(true)
    }

    /**
     * Every selection named by every restriction is removed through the observer; a null or
     * restriction-free result does nothing.
     */
    private fun checkCombinableAndRemoveBettingSelection(calculateBet: CalculateBet?) {
        calculateBet?.let {
            if (it.combinabilityRestrictions.isNotEmpty())
                for (iterator in it.combinabilityRestrictions) {
                    bettingObserver.remove(iterator.selections)
                }
        }
    }

    private fun showCalculateBetErrorToAdapter(calculateBet: CalculateBet) {
        betDao.setCalculateBetError(requireContext(), calculateBet)
        mBetsLipAdapter.updateItemsToShowError(betDao.getBettingItems())
    }

    private fun showPlaceBetErrorToAdapter(placeBet: PlaceBetResponse) {
        betDao.setPlaceBetError(requireContext(), placeBet)
        mBetsLipAdapter.updateItemsToShowError(betDao.getBettingItems())
    }

    /**
     * Counts selections with non-empty display odds. For example, three selections where one has
     * empty odds gives a header count of 2.
     */
    private fun updateBetCount(calculateBet: CalculateBet) {
        //to show number of bet in header
        var count = 0
        calculateBet.selections.forEach {
            if (it.displayOdds.isNotEmpty()) count += 1
        }
        bettingObserver.setBetCount(count)
    }

    private fun setCalculateToDao(calculateBet: CalculateBet) {
        when (calculateBetStatus) {
            // After adding items, events are requested for every selection except those whose
            // items are already CLOSE.
            CalculateBetStatus.Add -> {
                betDao.addCalculateBetToItems(calculateBet)
                //after add bet items get event market by id
                requestBetsEvents(selections = betDao.selections)
            }
            CalculateBetStatus.Update -> {
                betDao.updateCalculateBetToData(calculateBet)
                // A true result (some item status changed) blocks placing even when the placing
                // flag is set.
                val hasChangedStatus = betDao.checkItemStatusForPlaceBet()
                //to check odds change status
                //and place bet or not
                if (bettingObserver.isPlacing().value == true && !hasChangedStatus) {
                    // The stake is remembered before the adapter builds the place-bet body, while
                    // the stake rows are still on screen.
                    save1betStake()
                    //no odds change then we can call place bet
                    mBetsLipAdapter.getBodyOfPlaceBet(calculateBet)
                } else {
                    //to show changed odds
                    if (bettingObserver.isPlacing().value == true) {
                        // Placing is cancelled so the user sees the changed odds;
                        // setStakePotReturn(false) goes to the adapter before the rows are
                        // refreshed.
                        bettingObserver.setPlacing(false)
                        mBetsLipAdapter.setStakePotReturn(false)
                    }
                    mBetsLipAdapter.updateBettingItems(betDao.getBettingItems())
                }
            }
        }
    }

    /**
     * Runs only when remember-last-stake is on. It looks at visible stake rows with exactly one
     * bet and a positive stake. If more than one view holder is attached, the value is saved as
     * the combo stake, otherwise as the single stake; for example, one visible row saves a single
     * stake.
     */
    private fun save1betStake() {
        context?.let {
            val rememberLastStake = SharedHelper().create(it, "user_preferences")
            if (rememberLastStake.isRememberLastStake) {
                val list = getAllViewHolders()
                for (vh in list) {
                    if (vh is BetStakeViewHolder && vh.getNumberOfBet() == 1) {
                        vh.getStake().let { stake ->
                            if (stake > 0) {
                                if (list.size > 1)
                                    rememberLastStake.comboLastStake = stake
                                else
                                    rememberLastStake.singleLastStake = stake
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initBetsSseData() {
        val betsSseFactory =
            BetsSseFactory()
        // Scoped to this fragment, unlike BetsViewModel, so the streams belong to this fragment's
        // lifetime.
        mBetsSseViewModel =
            ViewModelProvider(this, betsSseFactory).get(BetsSseViewModel::class.java)

        mBetsSseViewModel?.getData()?.observe(viewLifecycleOwner, {
            Log.d(TAG, "Bets sse ${gson.toJson(it)}")
            // Null updates are ignored.
            if (it != null)
                updateSseData(it)
        })
    }

    /**
     * With no rows left, every stream is closed and the update is ignored. The row is re-notified
     * only when the dao reports a changed index and no bet is being placed. NO_POSITION means no
     * row changed.
     */
    private fun updateSseData(sseData: EventsSse) {
        if (mBetsLipAdapter.itemCount == 0) {
            closeAllSse()
            return
        }
        // if placing true so we don't update item change notify
        // update sse data and change dao data
        val Index = betDao.setSseDataGetNotifyIndex(sseData)
        closeSseIfItemClosed()
        callCalculateBet()
        // Skipped while placing so rows do not redraw under an in-flight bet.
        if (Index != RecyclerView.NO_POSITION && bettingObserver.isPlacing().value != true) {
            val item = betDao.getBettingItems()[Index]
            mBetsLipAdapter.notifyItem(Index, item)
        }
    }

    /**
     * Runs on every stream update, so a selection whose item stays CLOSE gets close requested
     * again each time.
     */
    private fun closeSseIfItemClosed() {
        betDao.getBettingItems().forEach {
            if (it.status == ItemStatus.CLOSE)
                closeSse(it.selection)
        }
    }

    /**
     * While placing, nothing is recalculated. If any item is CLOSE, the slip is recalculated in
     * Add mode. Otherwise an Update calculation starts only if some item's odds were updated.
     */
    private fun callCalculateBet() {
        if (bettingObserver.isPlacing().value == true) return
        //if items close,
        // calculate bet with remaining selections

        val result = betDao.getBettingItems().firstOrNull {
            it.status == ItemStatus.CLOSE
        }
        if (result != null) {
            itemsReorganize()
        } else {
            checkOddsAndCalculateBet()
        }
    }

    /**
     * Add mode makes the result go through requestBetsEvents, which skips CLOSE items.
     */
    private fun itemsReorganize() {
        val selections = betDao.selections
        calculateBetStatus = CalculateBetStatus.Add
        callCalculate(selections)
    }

    private fun checkOddsAndCalculateBet() {
        if (bettingObserver.isPlacing().value == true) return
        //check odds and show option to accept or not
        for (item in betDao.getBettingItems()) {
            if (item.status == ItemStatus.ODDS_UPDATED) {
                updateCalculate()
                break
            }
        }
    }

    /**
     * Placing is reset before anything else. On error with no message, the per-item errors go to
     * the rows; with a message, a dialog is shown. On success, the response goes to the adapter's
     * wait step.
     */
    private fun betResponse(placeBetResponse: PlaceBetResponse?) {
        //place bet response and show error if to have
        bettingObserver.setPlacing(false)
        val (hasError, msg) = betDao.checkPlaceBetHasError(requireContext(), placeBetResponse)
        if (hasError) {
            mBetsLipAdapter.setStakePotReturn(false)
            mBetsLipAdapter.placeBetHasError()
            if (msg == null) {
                showPlaceBetErrorToAdapter(placeBetResponse!!)
            } else {
                //show dialog that is on top
                val fragment =
                    AlertErrorDialogFragment.newInstance(msg)
                fragment.show(
                    childFragmentManager,
                    AlertErrorDialogFragment.TAG
                )
            }
        } else {
            mBetsLipAdapter.sendDataToWaitFragment(placeBetResponse!!)
        }
    }

    /**
     * Only combo and single bets with non-empty odds are used. Each one overwrites the tab odds,
     * so the last matching bet in the list wins.
     */
    private fun setTabOdds(calculateBet: CalculateBet?) {
        calculateBet?.let { item ->
            item.bets?.let {
                for (bet in it) {
                    if (bet.type == PlaceBetType.TYPE_COMBO.type || bet.type == PlaceBetType.TYPE_SINGLE.type) {
                        if (bet.displayOdds.isNotEmpty())
                            bettingObserver.setTabOdds(bet.displayOdds)
                    }
                }
            }
        }
    }

    /**
     * If the dao reports empty events, the adapter keeps its current rows. Any exception from the
     * dao or the adapter clears the whole slip and closes the fragment.
     */
    private fun setBetsEventsToDao(eventsResponse: Events) {
        try {
            betDao.setEventsToItem(eventsResponse)
            if (betDao.checkEventsIsEmpty()) return

            mBetsLipAdapter.setItems(betDao.getBettingItems())
        } catch (e: Exception) {
            mBetsLipAdapter.clearAllAndCloseBetFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBetsLipAdapter = BetsLipAdapter(this, authHelper, bettingObserver)
        initBetList()
        // The same button closes the slip while closing is set, and otherwise starts placing.
        binding.btnPlaceBet.setOnClickListener {
            if (bettingObserver.isClosing().value == true)
                removeBettingFragment()
            else
                placeBetCalculate()
        }
        binding.clJoinComboBg.setOnClickListener {
            bettingObserver.setSheetCollapsed()
        }
    }

    private fun initBetList() {
        binding.rvBets.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        (binding.rvBets.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvBets.adapter = mBetsLipAdapter
        // Stops the parent from intercepting touches so the list handles its own scrolling.
        // performClick keeps click accessibility, and returning true consumes every event.
        binding.rvBets.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            v.performClick()
            true
        }
    }

    private fun removeBettingFragment() {
        // The dao and streams are cleared before the removal flag is raised; closing is reset so
        // the button is not left in close mode.
        closeAndSetDefault()
        bettingObserver.setClosing(false) //for remove closing.
        bettingObserver.setBetFragmentIsRemoved(true)
    }

    /**
     * An empty list is ignored. Otherwise streams open first, then the dao takes the selections,
     * then an Add calculation is requested and the button is reset to zero totals.
     */
    fun getNewBetslipItems(selections: List<Selection>) {
        if (selections.isEmpty()) return
        connectAllSse(selections)
        setSelectionsToDao(selections)
        calculateBetStatus = CalculateBetStatus.Add
        callCalculate(selections)
        setDefault()
    }

    fun getSelections(): List<Selection> {
        return betDao.selections
    }

    private fun connectAllSse(selections: List<Selection>) {
        for (selection in selections)
            connectSse(selection)
    }

    private fun connectSse(selection: Selection) {
        mBetsSseViewModel?.requestEventsSse(selection)
    }

    fun closeSse(selection: Selection) {
        Log.d(TAG, "selection ${selection.eventId}")
        mBetsSseViewModel?.close(selection)
    }

    private fun closeAllSse() {
       mBetsSseViewModel?.closeAll()
    }

    /**
     * One events request goes out per selection whose id does not match an item already CLOSE.
     * With no closed items, every selection is requested.
     */
    private fun requestBetsEvents(selections: List<Selection>) {
        //check this selection issue
        val removedSelections = betDao.getBettingItems().filter {
            it.status == ItemStatus.CLOSE
        }
        Log.d("Alex", "requestBetsEvents closedItems ${gson.toJson(removedSelections)}")
        for (selection in selections) {
            val result = removedSelections.firstOrNull() {
                it.selection.id == selection.id
            }
            Log.d("Alex", "requestBetsEvents removedSelection ${gson.toJson(result)}")
            if (result == null)
                betsViewModel.requestBetsEvents(selection)
        }
    }

    private fun setSelectionsToDao(selections: List<Selection>) {
        betDao.selections = selections
    }

    /**
     * Ids are deduplicated into a set and null ids are skipped. With more than one distinct id the
     * odds style is decimal; otherwise it comes from the first selection. For example, two
     * selections sharing one id give a set of size 1, so selections[0]'s style is used.
     */
    private fun callCalculate(selections: List<Selection>) {
        val listOfSelectionsIds = mutableSetOf<String>().apply {
            selections.forEach {
                this.add(it.id ?: return@forEach)
            }
        }
        val oddsType = if (listOfSelectionsIds.size > 1) {
            OddsType.DECIMAL.type
        } else {
            OddsUtils.getInstance().getOddsStyle(selections[0])
        }
        betsViewModel.setCalculateBet(
            oddsStyle = oddsType,
            selectionIds = listOfSelectionsIds.toList()
        )
    }

    /**
     * Only attached children are returned, so rows scrolled off screen are not included.
     */
    fun getAllViewHolders(): MutableList<RecyclerView.ViewHolder> {
        val list = mutableListOf<RecyclerView.ViewHolder>()
        for (index in 0 until binding.rvBets.childCount) {
            with(binding.rvBets.getChildViewHolder(binding.rvBets.getChildAt(index))) {
                list.add(this)
            }
        }
        return list
    }

    private fun setDefault() {
        setBtnPlaceBet(0.0, 0.0, false)
        setBtnPlaceBetClosing(false)
    }

    private fun placeBetCalculate() {
        // Placing is set before the Update calculation, so setCalculateToDao goes on to place the
        // bet when no status changed.
        if (checkStakesInLimit()) {
            bettingObserver.setPlacing(true)
            updateCalculate()
        }
    }

    /**
     * Returns true as soon as any stake row is within limits. A row that fails shows its error
     * only if it has a positive stake or the adapter has at most three items. For example, if the
     * first row fails with stake 0 in a five-item slip, nothing is shown for it, and a passing
     * second row still returns true.
     */
    private fun checkStakesInLimit(): Boolean {
        for (vh in getAllViewHolders()) {
            if (vh is BetStakeViewHolder) {
                val pair = vh.checkStakeInLimit()
                if (pair.isInLimit) {
                    return true
                }
                if (vh.getStake() > 0 || mBetsLipAdapter.itemCount <= 3)
                    vh.showStakeError(pair)
            }
        }
        return false
    }

    private fun updateCalculate() {
        //for update and call place bet
        val selections = betDao.selections
        // Update mode makes the result merge into existing items rather than request events again.
        calculateBetStatus = CalculateBetStatus.Update
        callCalculate(selections)
    }

    private fun setBtnPlaceBetClosing(isClosing: Boolean) {
        // In closing mode the button is re-enabled as a close button and the combo header shows
        // the view-my-bet text. Leaving closing mode only restores the header.
        if (isClosing) {
            setBtnPlaceBetEnable(true)
            showProgressBar(false)
            binding.btnPlaceBet.text =
                Utils.setTextSizeAndBold(requireContext(), getString(R.string.bs_close), R.dimen.text_third_smallest)
            binding.imCombo.visibility = View.GONE
            binding.tvCombo.text = getString(R.string.bs_view_my_bet)
        } else {
            binding.imCombo.visibility = View.VISIBLE
            binding.tvCombo.text = getString(R.string.bs_combo)
        }
    }

    private fun setBtnPlaceBet(allStake: Double?, allPotReturn: Double?, isDataChanged: Boolean) {
        // Null totals leave the button unchanged. Otherwise the button shows two lines: the stake
        // line, which uses the acceptance text when odds changed, and the potential return in
        // smaller text.
        if (allStake == null || allPotReturn == null) return
        val _allStake = Utils.getSecondDecimalPlace(allStake)
        val _allPotReturn = Utils.getSecondDecimalPlace(allPotReturn)
        setBtnPlaceBetEnable(true)
        showProgressBar(false)
        val str = if (isDataChanged)
            getString(R.string.bs_acceptance_bet, _allStake)
        else
            getString(R.string.bs_place_bets, _allStake)//place bet line one with stake
        val pr = getString(R.string.bs_pot_return, _allPotReturn)
        val str1 = Utils.setTextSizeAndBold(
            requireContext(),
            str,
            R.dimen.text_third_smallest
        )
        val str2 = Utils.setTextSizeByDimen(
            requireContext(),
            pr,
            R.dimen.text_smallest
        )
        binding.btnPlaceBet.text = TextUtils.concat(str1, "\n", str2)
    }

    private fun setBtnPlaceBetEnable(isEnable: Boolean) {
        binding.btnPlaceBet.isEnabled = isEnable
    }

    private fun showProgressBar(isShow: Boolean) {
        binding.pbBsPlaceBet.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the dao and every stream so nothing is left open after the fragment is gone.
        betDao.clear()
        closeAllSse()
    }

    private fun setSuspend(isSuspend: Boolean) {
        // Lifting a suspend re-enables the button but does not touch the progress bar.
        setBtnPlaceBetEnable(!isSuspend)
        if (isSuspend)
            showProgressBar(false)
    }

    fun callPlaceBet(body: PlaceBetBody) {
        // The result arrives through the place-bet response observer set up in initData.
        betsViewModel.setPlaceBetBody(body)
    }

    fun closeAndSetDefault() {
        betDao.clear()
        // Dao, adapter and streams are all reset; removeBettingFragment relies on this before
        // raising its flags.
        mBetsLipAdapter.setDefault()
        closeAllSse()
    }

    companion object {
        private const val ARG_SELECTION = "arg_selection"
        val TAG = BettingFragment::class.java.simpleName
        /**
         * One Gson instance serves argument encoding, decoding and log output.
         */
        private val gson = Gson()

        fun newInstance(selection: Selection?) =
            BettingFragment().apply {
                // A null selection leaves arguments null, so onAttach decodes nothing.
                arguments = selection?.let {
                    Bundle().apply {
                        putString(ARG_SELECTION, gson.toJson(it))
                    }
                }
            }
    }
}
