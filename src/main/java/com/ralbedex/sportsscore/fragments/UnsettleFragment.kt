/*
 * Shows the user's unsettled bets in a list that three tabs filter (all, live and cash-out), and
 * runs cash-out through a dialog. On each resume it clears the DAO's stored bets and asks
 * MyBetViewModel for bets up to the current UTC time. While a response holds exactly 100 bets,
 * observeUnsettledDetails keeps requesting with that response's nextToDate. The final batch goes
 * through setUnsettledDetails, which stores it, redraws the selected tab and asks CashOutViewModel
 * for cash-out info; that info is merged into the stored bets and the current tab is redrawn. The
 * tabs' selected flags are the only record of the active filter.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.UnsettledAdapter
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.data.dao.UnsettledBetDaoImp
import com.ralbedex.sportsscore.databinding.FragmentUnsettleBinding
import com.ralbedex.sportsscore.enum_.BottomNavMenu
import com.ralbedex.sportsscore.model.Bet
import com.ralbedex.sportsscore.model.NewCashOutInfo
import com.ralbedex.sportsscore.model.NewCashOutInfoItem
import com.ralbedex.sportsscore.model.PlaceCashOut
import com.ralbedex.sportsscore.model.PlaceNewOfferCashOut
import com.ralbedex.sportsscore.model.PostCashOutBody
import com.ralbedex.sportsscore.model.PostNewOfferCashOutBody
import com.ralbedex.sportsscore.model.SelectionX
import com.ralbedex.sportsscore.model.ViewMyBets
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.StakeOperator
import com.ralbedex.sportsscore.viewmodel.CashOutViewModel
import com.ralbedex.sportsscore.viewmodel.MyBetViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The default gives the no-argument constructor that the framework recreates the fragment with.
 */
class UnsettleFragment(private val isDialog: Boolean = false) : Fragment() {

    companion object {
        val TAG: String = UnsettleFragment::class.java.simpleName
    }

    /**
     * Gets onDismiss before navigation to an event, so a dialog holding this fragment can close
     * first; stays null when nobody sets it.
     */
    var myBetDialogListener: ViewMyBetDialogFragment.MyBetDialogListener? = null

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, while the cash-out model below
     * is scoped to this fragment.
     */
    private val myBetViewModel: MyBetViewModel by sharedViewModel()
    private val cashOutViewModel: CashOutViewModel by viewModel()

    /**
     * Holds the bets that the tabs filter and the cash-out data merged into them; it is cleared
     * before each full reload.
     */
    private val unsettledDao = UnsettledBetDaoImp()

    private var balanceUtils = BalanceUtils.getInstance()
    private val stakeOperator = StakeOperator.getInstance()

    /**
     * One instance is reused, so the isAdded check in onCashOut can stop a second show while it is
     * visible, and the observers can reach its view.
     */
    private val cashOutDialog: CashOutDialogFragment by lazy { CashOutDialogFragment() }

    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }

    //region Variables
    private lateinit var binding: FragmentUnsettleBinding
    private lateinit var mUnsettledAdapter: UnsettledAdapter
    //endregion

    //region Listener
    private val myBetClickListener = object : MyBetClickListener {

        // Pushes EventViewFragment for the tapped selection's event only when the host is
        // MainActivity; in any other host only the dismiss call has an effect.
        override fun onClick(selection: SelectionX) {

            myBetDialogListener?.onDismiss()

            if (activity is MainActivity) {
                (activity as MainActivity).mFgOpUtil
                    .replaceEventViewToStack(
                        EventViewFragment(
                            selection.eventId,
                            selection.isLive,
                            false
                        )
                    )
            }
        }

        override fun onCashOut(cashOutInfoItem: NewCashOutInfoItem) {
            // Ignores taps while the dialog is already showing, so its item and listener are not
            // replaced mid-flow.
            if (cashOutDialog.isAdded) return

            cashOutDialog.cashOutInfoItem = cashOutInfoItem
            cashOutDialog.cashOutListener = cashOutListener
            cashOutDialog.show(parentFragmentManager, CashOutDialogFragment.TAG)
        }
    }

    private val cashOutListener = object : CashOutDialogListener {
        override fun cashOut(cashOutBody: PostCashOutBody) {
            cashOutViewModel.placeCashOut(cashOutBody)
        }

        // Reloads after a cash-out: both lists are cleared, then bets are requested from now, as
        // in onResume; the results arrive through observeUnsettledDetails.
        override fun update() {

            unsettledDao.clearLiveBets()
            unsettledDao.clearAllBets()

            val toDate = DateTimeUtils.getInstance().getUTCDateTime()
            requestUnsettledData(toDate)
        }

        override fun placeNewOffer() {
            // Takes waitingBetId from the latest cash-out update; with no update or no id nothing
            // is sent.
            val bodyRequest = cashOutViewModel.updateCashOut.value?.waitingBetId?.let {
                PostNewOfferCashOutBody(it, true)
            }

            bodyRequest?.let { cashOutViewModel.placeNewOfferCashOut(it) }
        }

        override fun requestUpdateCashOut() {
            cashOutViewModel.requestCashOutUpdates()
        }
    }
    //endregion

    //region Observer
    private val observeNewCashOutInfo = Observer<NewCashOutInfo> {

        // Responses carrying errorInfo are ignored, so the list keeps its current content.
        if (it != null && it.errorInfo == null) {

            unsettledDao.setCashOutDataToBets(it)

            // Redraws the selected tab through getBets without an empty check, so an empty filter
            // shows an empty list rather than the no-ticket panel.
            getBets().let(::showBets)
        }
    }

    /**
     * Hands the result to the dialog 2000 ms later through its view; when the dialog has no view,
     * postDelayed is never called and the result is dropped.
     */
    private val observePlaceCashOut = Observer<PlaceCashOut> { placeCashOut ->
        cashOutDialog.view?.postDelayed({
            cashOutDialog.setCashOutResult(placeCashOut, balanceUtils)
        }, 2000)
    }

    /**
     * Results from requestCashOutUpdates reach the same dialog method as a direct cash-out.
     */
    private val observeCashOutUpdates = Observer<PlaceCashOut> { placeCashOut ->
        cashOutDialog.view?.postDelayed({
            cashOutDialog.setCashOutResult(placeCashOut, balanceUtils)
        }, 2000)
    }

    private val observePlaceNewOfferCashOut = Observer<PlaceNewOfferCashOut> { placeNewOfferCashOut ->
        cashOutDialog.view?.postDelayed({
            cashOutDialog.setNewOfferResult(placeNewOfferCashOut, balanceUtils)
        }, 2000)
    }

    private val observeUnsettledDetails = Observer<ViewMyBets> {

        // Example: a first response of 100 bets is stored and a second request is sent with its
        // nextToDate; a second response of 37 ends the chain, and setUnsettledDetails stores those
        // 37 and shows the list.
        if (it.betsCount == 100) {

            addAllBets(it)
            requestUnsettledData(it.nextToDate)

        } else {
            setUnsettledDetails(it)
        }

    }
    //endregion

    //region DataBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The binding has to exist before initView and initData, since both read its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unsettle, container, false)

        initView()
        // The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are added again when it is recreated.
        initData()

        return binding.root
    }
    //endregion

    //region Override
    override fun onResume() {
        super.onResume()
        // Clearing first keeps the reloaded batches from being added on top of bets from an
        // earlier visit.
        clearAllBets()
        val toDate = DateTimeUtils.getInstance().getUTCDateTime()
        requestUnsettledData(toDate)
    }
    //endregion

    private fun requestUnsettledData(toDate: String) {
        myBetViewModel.callUnsettledDetails(toDate)
    }

    //region View
    private fun initView() {

        // Starts on the all tab, so getBets and setUnsettledDetails have a selected filter before
        // any tap.
        binding.tvMyBetUnsettledAll.isSelected = true

        isInDialog()

        setOnClickListener()

        initUnsettledBets()

        initCashOutTab()
    }

    private fun initCashOutTab() {
        // Hides the cash-out tab when the operator config turns cash-out off; no click can then
        // select it.
        binding.tvMyBetUnsettledCashOut.visibility =
            if (operatorConfig.isCashOutEnabled) View.VISIBLE else View.GONE
    }

    private fun isInDialog() {
        // Inside a dialog the button that leads to sports is hidden, and the empty message uses
        // the dialog string.
        binding.btnUnsettledNoTicket.visibility = if (isDialog) View.GONE else View.VISIBLE
        binding.tvUnsettledNoTicket.text =
            if (isDialog) context?.getString(R.string.error_msg_no_ticket_in_dialog) else context?.getString(R.string.error_msg_no_ticket)
    }

    private fun initUnsettledBets() {

        mUnsettledAdapter = UnsettledAdapter(operatorConfig, stakeOperator)

        binding.rvMyBetUnsettled.apply {
            layoutManager = LinearLayoutManager(this@UnsettleFragment.context, RecyclerView.VERTICAL, false)
            adapter = mUnsettledAdapter
        }

        mUnsettledAdapter.setEventViewListener(myBetClickListener)
    }

    private fun setOnClickListener() {
        binding.tvMyBetUnsettledAll.setOnClickListener(filterListener)
        binding.tvMyBetUnsettledLive.setOnClickListener(filterListener)
        binding.tvMyBetUnsettledCashOut.setOnClickListener(filterListener)
        // Switches the bottom navigation to sports, only when the host is MainActivity.
        binding.btnUnsettledNoTicket.setOnClickListener {
            if (activity is MainActivity) {
                (activity as MainActivity).setNavigation(BottomNavMenu.SPORTS.ordinal)
            }
        }
    }

    private fun initData() {
        myBetViewModel.getUnsettledDetails().observe(viewLifecycleOwner, observeUnsettledDetails)
        cashOutViewModel.getNewCashOutInfo().observe(viewLifecycleOwner, observeNewCashOutInfo)
        cashOutViewModel.getPlaceCashOut().observe(viewLifecycleOwner, observePlaceCashOut)
        cashOutViewModel.updateCashOut.observe(viewLifecycleOwner, observeCashOutUpdates)
        cashOutViewModel.getPlaceNewOfferCashOut().observe(viewLifecycleOwner, observePlaceNewOfferCashOut)
    }
    //endregion

    //region OnClick
    private val filterListener = View.OnClickListener {

        // Clicks from views other than the three tabs do nothing.
        when (it.id) {
            R.id.tv_my_bet_unsettled_cash_out -> selectedCashOut()
            R.id.tv_my_bet_unsettled_all -> selectedAll()
            R.id.tv_my_bet_unsettled_live -> selectedLive()
        }

    }
    //endregion

    //region Function
    private fun getBets(): List<Bet> {

        // The cash-out tab is checked before live, and all is the fallback when neither is
        // selected.
        return if (binding.tvMyBetUnsettledCashOut.isSelected) {
            unsettledDao.getCashOutBets()
        } else
            if (binding.tvMyBetUnsettledLive.isSelected) {
                unsettledDao.getLiveBets()
            } else {
                unsettledDao.allBets
            }
    }

    private fun setUnsettledDetails(viewMyBets: ViewMyBets?) {

        // Shows the no-ticket panel for a null or unauthorized response, or when this batch and
        // the stored bets are both empty; a last batch of 0 after an earlier batch of 100 still
        // shows the list.
        if (viewMyBets == null || (viewMyBets.bets.isEmpty() && unsettledDao.allBets.isEmpty()) || viewMyBets.unauthorized != null) {

            showNoTickets(viewMyBets)

        } else {

            addAllBets(viewMyBets)

            // Reapplies the current tab so the new bets are filtered the same way; when no tab is
            // selected the list is not redrawn.
            when {
                binding.tvMyBetUnsettledAll.isSelected -> selectedAll()
                binding.tvMyBetUnsettledLive.isSelected -> selectedLive()
                binding.tvMyBetUnsettledCashOut.isSelected -> selectedCashOut()
            }

            // Cash-out info is requested only after the bets are stored, so setCashOutDataToBets
            // has bets to attach it to.
            cashOutViewModel.requestNewCashOut()
        }
    }

    private fun clearAllBets() {
        unsettledDao.clearAllBets()
        unsettledDao.clearLiveBets()
    }

    private fun addAllBets(viewMyBets: ViewMyBets) {
        unsettledDao.addAllBets(viewMyBets.bets)
    }

    private fun showNoTickets(viewMyBets: ViewMyBets?) {
        binding.clUnsettledNoTicket.visibility = View.VISIBLE
        binding.rvMyBetUnsettled.visibility = View.GONE

        // Replaces the message with the server's description when it is non-empty; otherwise the
        // text set in isInDialog stays.
        viewMyBets?.unauthorized?.let {
            if (it.description.isNotEmpty()) {
                binding.tvUnsettledNoTicket.text = it.description
            }
        }
    }

    /**
     * Each tab method sets its flag and clears the other two, so getBets always sees one tab
     * selected; then it shows either the filtered bets or the no-ticket panel.
     */
    private fun selectedLive() {

        binding.tvMyBetUnsettledAll.isSelected = false
        binding.tvMyBetUnsettledLive.isSelected = true
        binding.tvMyBetUnsettledCashOut.isSelected = false

        unsettledDao.getLiveBets()
            .let {
                if (checkBetsEmpty(it)) {
                    showNoTickets(null)
                } else {
                    showBets(it)
                }
            }
    }

    private fun selectedAll() {

        binding.tvMyBetUnsettledAll.isSelected = true
        binding.tvMyBetUnsettledLive.isSelected = false
        binding.tvMyBetUnsettledCashOut.isSelected = false

        unsettledDao.allBets
            .let {
                if (checkBetsEmpty(it)) {
                    showNoTickets(null)
                } else {
                    showBets(it)
                }
            }
    }

    private fun selectedCashOut() {

        binding.tvMyBetUnsettledAll.isSelected = false
        binding.tvMyBetUnsettledLive.isSelected = false
        binding.tvMyBetUnsettledCashOut.isSelected = true

        unsettledDao.getCashOutBets()
            .let {
                if (checkBetsEmpty(it)) {
                    showNoTickets(null)
                } else {
                    showBets(it)
                }
            }
    }

    /**
     * Swaps the no-ticket panel for the list; the panel and the list are never visible at the same
     * time.
     */
    private fun showBets(bets: List<Bet>) {
        binding.clUnsettledNoTicket.visibility = View.GONE
        binding.rvMyBetUnsettled.visibility = View.VISIBLE

        mUnsettledAdapter.setData(bets)
    }

    private fun checkBetsEmpty(bets: List<Bet?>): Boolean {
        return bets.isEmpty()
    }
    //endregion
}
