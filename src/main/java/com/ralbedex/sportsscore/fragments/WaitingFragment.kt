/*
 * Shows bets that are waiting for confirmation, polls their status and reports the results.
 * setWaitingList stores entries in the dao, and updateData then requests purchases for every entry
 * that is not yet OPEN or DECLINED. Results from WaitViewModel come back through two LiveData
 * observers into checkPurchases or checkNewOfferResult. Each updates the dao, redraws the list and
 * calls checkStatus, which shows a snack message and asks again after 2 seconds for delayed bets.
 * The shared BettingObserver receives the overall status and is told to collapse or remove the
 * sheet.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.WaitAdapter
import com.ralbedex.sportsscore.adapter.WaitAdapterCallback
import com.ralbedex.sportsscore.adapter.viewholder.WaitViewHolder
import com.ralbedex.sportsscore.data.dao.WaitingDao
import com.ralbedex.sportsscore.data.repo.WaitRepository
import com.ralbedex.sportsscore.databinding.FragmentWaitingBinding
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.enum_.BottomNavMenu
import com.ralbedex.sportsscore.enum_.WaitingResponseStatus
import com.ralbedex.sportsscore.factory.WaitFactory
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.ralbedex.sportsscore.model.PostNewOffer
import com.ralbedex.sportsscore.model.Purchases
import com.ralbedex.sportsscore.model.Waiting
import com.ralbedex.sportsscore.util.WrapContentLinearLayoutManager
import com.ralbedex.sportsscore.view.CustomSnackBar
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.ralbedex.sportsscore.viewmodel.WaitViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements WaitAdapterCallback so the adapter can pass a posted new offer back through
 * onNewOffer.
 */
class WaitingFragment : Fragment(), WaitAdapterCallback {
    companion object {
        val TAG: String = WaitingFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): WaitingFragment {
            return WaitingFragment()
        }
    }
    private lateinit var binding: FragmentWaitingBinding
    private lateinit var dao: WaitingDao
    private lateinit var mWaitViewModel: WaitViewModel
    private lateinit var mWaitAdapter: WaitAdapter
    /**
     * Koin's sharedViewModel scopes this to the activity, so other screens observe the same
     * waiting status and sheet commands.
     */
    private val bettingObserver: BettingObserver by sharedViewModel()
    private var isStop = false
    /**
     * Holds the time the last snack message was shown. closeSnackBarRunnable measures its 3-second
     * lifetime from this value.
     */
    private var mStartTime: Long = 0

    /**
     * Calls dao.removeOpenDecline and then redraws the whole list, because the removed positions
     * are not reported one by one.
     */
    fun clearOpenOrDecline() {
        dao.removeOpenDecline()
        mWaitAdapter.notifyDataSetChanged()
    }

    /**
     * Finished entries are cleared first, so the new-offer check sees only what remains. The sheet
     * only collapses while a new offer still waits, and the fragment is removed otherwise.
     */
    fun closeOrCollapseWaitFragment() {
        clearOpenOrDecline()
        if (dao.checkHasWaitingNewOffer()) {
            bettingObserver.setSheetCollapsed()
        } else {
            bettingObserver.removeWaitFragment()
        }
    }

    private val dismissListener = View.OnClickListener {
        closeOrCollapseWaitFragment()
    }

    /**
     * Closes or collapses the sheet first. On the event screen it then opens the bet dialog in
     * place, and anywhere else it switches bottom navigation to the my-bet tab.
     */
    private val viewMyBetListener = View.OnClickListener {
        closeOrCollapseWaitFragment()
        activity?.let {
            when (it) {
                is MainActivity -> {
                    if (it.getTopFragmentName() == EventViewFragment::class.java.simpleName) {
                        val dialogFragment = ViewMyBetDialogFragment()
                        dialogFragment.show(childFragmentManager, ViewMyBetDialogFragment.TAG)
                    } else {
                        it.setNavigation(BottomNavMenu.MY_BET.menu.toInt())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaitingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: initViews creates the lateinit dao and adapter, and initWaitData creates the
     * view model. updateData needs all three.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initWaitData()
        updateData()
    }

    private fun initViews() {
        binding.btnWaitDismiss.setOnClickListener(dismissListener)
        binding.clViewMyBetBg.setOnClickListener(viewMyBetListener)
        context?.let {
            dao = WaitingDao.newInstance(requireContext())
            mWaitAdapter = WaitAdapter(this, dao, this)
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be resolved.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rv_wait_line_divider)!!)
            // Keep the parent from intercepting the list's touch gestures
            binding.rvWait.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // The list handles the event itself, and returning true consumes it so nothing
                // else receives it.
                v.onTouchEvent(event)
                true
            }
            binding.rvWait.addItemDecoration(dividerItemDecoration)
            binding.rvWait.layoutManager =
                WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvWait.adapter = mWaitAdapter
            (binding.rvWait.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        }
    }

    override fun onStop() {
        super.onStop()
        isStop = true
    }

    override fun onDestroyView() {
        // Drops pending polls and snack-close callbacks so they cannot run against a destroyed
        // view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initWaitData() {
        val waitRepository = WaitRepository()
        val waitFactory = WaitFactory(waitRepository)
        // Scoped to the activity, so the same view model and its LiveData outlive a recreated view
        // of this fragment.
        mWaitViewModel = ViewModelProvider(requireActivity(), waitFactory).get(WaitViewModel::class.java)
        mWaitViewModel.purchases.observe(viewLifecycleOwner) { purchasesWrapper ->
            purchasesWrapper.getContentIfNotHandled()?.let {
                purchasesWrapper.content?.let { purchases ->
                    checkPurchases(purchases)
                }
            }
        }
        mWaitViewModel.getNewOfferResult().observe(viewLifecycleOwner) { purchasesWrapper ->
            purchasesWrapper.getContentIfNotHandled()?.let {
                purchasesWrapper.content?.let { purchases ->
                    checkNewOfferResult(purchases)
                }
            }
        }
    }

    /**
     * A null response, or an empty list while rvWait is attached to a parent, is replaced by a
     * synthetic DECLINED purchase. Example: purchases = [] with rvWait in the layout gives one
     * DECLINED purchase; if rvWait has no parent, the empty Purchases passes through unchanged.
     */
    private fun checkPurchases(purchases: Purchases?) {
        val tempPurchases = when (purchases) {
            null -> {
                getDeclinePurchases()
            }
            else -> {
                if (purchases.purchases.isEmpty()) {
                    if (binding.rvWait.parent != null) {
                        getDeclinePurchases()
                    } else {
                        purchases
                    }
                } else {
                    purchases
                }
            }
        }
        // The dao is updated before the redraw, so bound rows read the new status. checkStatus
        // then reports it.
        dao.updateStatus(tempPurchases)
        mWaitAdapter.notifyItemRangeChanged(0, mWaitAdapter.itemCount)
        checkStatus(tempPurchases)
    }

    private fun getDeclinePurchases(): Purchases {
        // The bet type is taken from the first visible row: a WaitViewHolder gives SINGLE, and no
        // child or any other holder type gives COMBO.
        val bet: PlaceBetResponse.Bet = when (binding.rvWait.getChildAt(0)?.let { binding.rvWait.getChildViewHolder(it) }) {
            is WaitViewHolder -> {
                PlaceBetResponse.Bet().apply {
                    type = BetType.SINGLE.type
                }
            }
            else -> {
                PlaceBetResponse.Bet().apply {
                    type = BetType.COMBO.type
                }
            }
        }

       val purchase = Purchases.Purchase(
           listOf(bet),
           status = WaitingResponseStatus.DECLINED.status
       )
        return Purchases(listOf(purchase))
    }

    private fun checkNewOfferResult(purchases: Purchases?) {
        // A null result is ignored, with no dao change or redraw.
        purchases ?: return

        dao.checkNewOfferResult(purchases)
        mWaitAdapter.notifyItemRangeChanged(0, mWaitAdapter.itemCount)
        checkStatus(purchases)
    }

    private fun checkStatus(purchases: Purchases?) {
        purchases ?: return

        // Each purchase is handled separately, so a response with several purchases can show
        // several snack messages in a row.
        purchases.purchases.forEach { purchase ->
            setSnackMsg(purchase)
            checkDelay(purchase)
        }
    }

    /**
     * A no-argument Handler binds to the looper of the creating thread. It is shared by status
     * polls and snack closing, and cleared in onDestroyView.
     */
    private val mHandler = Handler()
    private fun checkDelay(
        purchase: Purchases.Purchase
    ) {
        // Only the two delay states poll again. Example: LIVE_DELAY triggers
        // requestPurchases(waitingBetId) after 2000 ms, and the answer returns through the
        // purchases observer. This repeats until the status leaves a delay state.
        if (
            purchase.status == WaitingResponseStatus.LIVE_DELAY.status ||
            purchase.status == WaitingResponseStatus.TRADER_DELAY.status
        ) {
            mHandler.postDelayed({
                mWaitViewModel.requestPurchases(purchase.waitingBetId)
            }, 2000)
        }
    }

    private fun setSnackMsg(purchase: Purchases.Purchase) {
        context ?: return

        // While a bet is still delayed the aggregate status is not pushed, so observers keep the
        // previous value.
        if (purchase.status == WaitingResponseStatus.LIVE_DELAY.status || purchase.status == WaitingResponseStatus.TRADER_DELAY.status) {
            // do nothing
        } else {
            val status = dao.itemsStatus
            bettingObserver.setWaitingStatus(status)
        }

        // Any status other than these three yields an empty message, and no snack is shown.
        val msg = when (purchase.status) {
            WaitingResponseStatus.OPEN.status -> {
                getString(R.string.snack_msg_accept)
            }
            WaitingResponseStatus.DECLINED.status -> {
                getString(R.string.snack_msg_reject)
            }
            WaitingResponseStatus.NEW_OFFER.status -> {
                getString(R.string.snack_msg_new_offer)
            }
            else -> {
                ""
            }
        }
        (activity as MainActivity).let {
            // No snack is shown while ViewMyBetFragment is the top fragment.
            if (msg.isNotEmpty() && it.getTopFragmentName() != ViewMyBetFragment::class.java.simpleName) {
                CustomSnackBar.getInstance().setMessage(msg).show()
                mStartTime = System.currentTimeMillis()
                // Each shown message resets mStartTime and posts another close callback.
                mHandler.postDelayed(closeSnackBarRunnable, 3000)
            }
        }
    }

    /**
     * Re-checks every 1000 ms while a newer message is under 3000 ms old. Example: messages at t=0
     * and t=2000; the first check at 3000 sees 1000 ms elapsed and reposts, and the check at 5000
     * sees 3000 ms and closes.
     */
    private val closeSnackBarRunnable = object: Runnable {
        override fun run() {
            if (System.currentTimeMillis() - mStartTime < 3000) {
                mHandler.postDelayed(this, 1000)
            } else {
                CustomSnackBar.getInstance().close()
            }
        }
    }

    /**
     * Adds the entries, redraws, then starts polling and publishes the status.
     */
    fun setWaitingList(waitDataList: List<Waiting>) {
        dao.addWaitingList(waitDataList.toMutableList())
        mWaitAdapter.notifyDataSetChanged()
        updateData()
    }

    fun getWaitingList(): List<Waiting> = dao.getItems()

    private fun updateData() {
        queryWaitingDelay()
        val status = dao.itemsStatus
        bettingObserver.setWaitingStatus(status)
    }

    /**
     * Every entry that is neither OPEN nor DECLINED gets a request, including delayed and
     * new-offer entries.
     */
    private fun queryWaitingDelay() {
        val waitingList = dao.getItems()
        waitingList.forEach {
            if (it.betStatus != WaitingResponseStatus.OPEN.status &&
                it.betStatus != WaitingResponseStatus.DECLINED.status
            ) {
                mWaitViewModel.requestPurchases(it.waitId)
            }
        }
    }

    /**
     * The view model posts the offer, and its answer comes back through getNewOfferResult into
     * checkNewOfferResult. The current snack is closed right away.
     */
    override fun onNewOffer(postNewOffer: PostNewOffer) {
        mWaitViewModel.setNewOffer(postNewOffer)
        CustomSnackBar.getInstance().close()
    }
}
