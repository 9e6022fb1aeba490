/*
 * Lists settled bets for a chosen time window, fetched page by page through the activity-shared
 * MyBetViewModel. Picking a filter chip clears the SettledBetDaoImp store, works out fromDate and
 * toDate, and requests details. Resuming the screen replays the selected chip the same way. The
 * LiveData observer appends each page to the store and, while checkMoreBets reports more, asks
 * again with that page's nextToDate. When paging stops, the whole store goes to SettledAdapter or
 * the no-ticket panel shows. Touch listeners on both lists share scrolling with parent views and
 * the optional ViewPager2.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.GamePartAdapter
import com.ralbedex.sportsscore.adapter.SettledAdapter
import com.ralbedex.sportsscore.data.dao.SettledBetDaoImp
import com.ralbedex.sportsscore.databinding.FragmentSettledBinding
import com.ralbedex.sportsscore.enum_.BottomNavMenu
import com.ralbedex.sportsscore.model.GamePart
import com.ralbedex.sportsscore.model.ViewMyBets
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.StakeOperator
import com.ralbedex.sportsscore.viewmodel.MyBetViewModel

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A null vpMyBet is the dialog case: the no-ticket button is hidden, the dialog message is used,
 * and pager swipe toggling is skipped. The default gives the no-argument constructor that the
 * framework recreates the fragment with.
 */
class SettledFragment(
    val vpMyBet: ViewPager2? = null
) : Fragment(), GamePartAdapter.OnGamePartListener {

    private lateinit var binding: FragmentSettledBinding

    /**
     * Set in onCreateView; onResume reads its gameParts, so it must run after the view is created.
     */
    private lateinit var mFilterTimeAdapter: GamePartAdapter

    /**
     * sharedViewModel scopes the view model to the host activity, so other fragments there see the
     * same instance and LiveData.
     */
    private val mMyBetViewModel: MyBetViewModel by sharedViewModel()
    private lateinit var mSettledAdapter: SettledAdapter

    /**
     * Kept between page requests so every follow-up page reuses the window start chosen by the
     * last updateTimeRange call.
     */
    private var fromDate: String? = null
    private var mCalendar = Calendar.getInstance(Locale.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settled, container, false)
        initView()
        initData()
        return binding.root
    }

    /**
     * initData only observes, so this is where the first fetch starts: it replays the selected
     * chip, which refreshes the list each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        clearAllBets()
        val selectedPart =
            mFilterTimeAdapter.gameParts.find { gamePart -> gamePart.isSelected }
        selectedPart?.let {
            onGamePartSelect(
                selectedPart.resId,
                mFilterTimeAdapter.gameParts.indexOf(selectedPart)
            )
        }
    }

    private fun clearAllBets() = settledDao.clearAllBets()

    /**
     * Accumulates every page of the current request; it is emptied before each new time window so
     * pages from different filters never mix.
     */
    private val settledDao = SettledBetDaoImp()

    private fun requestData(fromDate: String? = null, toDate: String? = null) {
        mMyBetViewModel.requestSettledDetails(fromDate, toDate)
    }

    private fun initView() {
        isInDialog()
        initTimeOptions()
        initSettledBets()
        setOnClickListener()
    }

    private fun isInDialog() {
        binding.btnSettledNoTicket.visibility = if (vpMyBet == null) View.GONE else View.VISIBLE
        binding.tvSettledNoTicket.text = if (vpMyBet == null) {
            context?.getString(R.string.error_msg_no_ticket_in_dialog)
        } else {
            context?.getString(R.string.error_msg_no_ticket)
        }
    }

    private fun setOnClickListener() {
        binding.btnSettledNoTicket.setOnClickListener {
            (activity as? MainActivity)?.setNavigation(BottomNavMenu.SPORTS.ordinal)
        }
    }

    private fun initSettledBets() {
        mSettledAdapter = SettledAdapter(stakeOperator)
        binding.rvSettled.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvSettled.adapter = mSettledAdapter

        // Keep the parent from intercepting and forward the touch to the nested scrolling child
        binding.rvSettled.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            val scrollViewChild = findScrollingChild(view)
            (scrollViewChild ?: view).apply {
                onTouchEvent(motionEvent)
                performClick()
            }
            true
        }
    }

    /**
     * Depth-first, pre-order search that returns the first view, the given one included, whose
     * nested scrolling is enabled; null input or no match gives null.
     */
    private fun findScrollingChild(view: View?): View? {
        view?.let {
            if (ViewCompat.isNestedScrollingEnabled(it)) return it
            if (it is ViewGroup) {
                for (i in 0.until(it.childCount)) {
                    val potential = findScrollingChild(it.getChildAt(i))
                    if (potential != null) return potential
                }
            }
        }
        return null
    }

    private fun initTimeOptions() {
        val times = getFilterTimes()
        mFilterTimeAdapter = GamePartAdapter(times, this)
        binding.rvSettledTimeContainer.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSettledTimeContainer.addItemDecoration(MarginItemDecoration(8))
        binding.rvSettledTimeContainer.adapter = mFilterTimeAdapter
        binding.rvSettledTimeContainer.addOnItemTouchListener(itemTouchListener)
    }

    private fun initData() {
        // Each page is stored before the paging check, so it is kept whether or not another
        // request follows. Follow-ups keep fromDate and move toDate back to the page's nextToDate.
        mMyBetViewModel.getSettledDetails().observe(viewLifecycleOwner, { bets ->
            addAllBets(bets)
            if (settledDao.checkMoreBets(bets)) requestData(fromDate, bets.nextToDate)
            else setSettledDetails(bets)
        })
    }

    private fun addAllBets(bets: ViewMyBets) {
        settledDao.addAllBets(bets.bets)
    }

    private fun setSettledDetails(bets: ViewMyBets?) {
        // An empty page with no stored bets, or any unauthorized value, shows the no-ticket panel.
        // Its text is replaced only by a non-empty description; otherwise the text set by
        // isInDialog stays.
        if ((bets?.bets.isNullOrEmpty() && settledDao.allBets.isEmpty()) || bets?.unauthorized != null) {
            binding.clSettledNoTicket.visibility = View.VISIBLE
            mSettledAdapter.clear()
            bets?.unauthorized?.let {
                if (0 < it.description.length)
                    binding.tvSettledNoTicket.text = it.description
            }
        } else {
            binding.clSettledNoTicket.visibility = View.GONE
            // Shows the full accumulated store, not just the last page received.
            mSettledAdapter.setData(settledDao.allBets)
        }
    }

    // Lets the pager take swipes only when the time filter row is scrolled to its edge
    private val itemTouchListener = object : RecyclerView.OnItemTouchListener {
        // X of the last ACTION_DOWN; it is not updated during moves, so direction is measured from
        // where the touch began.
        private var lastX = 0
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = e.x.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val isScrollRight = e.x < lastX
                    val layoutManager =
                        binding.rvSettledTimeContainer.layoutManager as LinearLayoutManager
                    val childCount = binding.rvSettledTimeContainer.adapter?.itemCount ?: 0
                    vpMyBet?.isUserInputEnabled = if (isScrollRight) {
                        layoutManager.findLastCompletelyVisibleItemPosition() == childCount - 1
                    } else {
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    }
                }
                MotionEvent.ACTION_UP -> {
                    lastX = 0
                    // Every lifted finger restores pager swiping, whatever a move step set.
                    vpMyBet?.isUserInputEnabled = true
                }
            }
            // Never intercepts, so the filter row still scrolls itself and onTouchEvent below is
            // never called.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

    /**
     * Seven options; only the first starts selected, so onResume finds a selection on first show
     * and loads recent bets.
     */
    private fun getFilterTimes(): MutableList<GamePart> {
        val list: MutableList<GamePart> = ArrayList()
        list.add(GamePart(R.string.settled_time_recent_bets).apply {
            this.isSelected = true
        })
        list.add(GamePart(R.string.settled_time_last_24))
        list.add(GamePart(R.string.settled_time_last_48))
        list.add(GamePart(R.string.settled_time_last_week))
        list.add(GamePart(R.string.settled_time_last_month))
        list.add(GamePart(R.string.settled_time_last_2_months))
        list.add(GamePart(R.string.settled_time_last_3_months))
        return list
    }

    override fun onGamePartSelect(resId: Int, position: Int) {
        // Rebinds every item from 0 to itemCount so each chip redraws from its current state.
        mFilterTimeAdapter.notifyItemRangeChanged(0, mFilterTimeAdapter.itemCount)
        val layoutManager = binding.rvSettledTimeContainer.layoutManager as LinearLayoutManager
        // Scrolls the chosen chip into view with a 20-pixel offset from the row's start.
        layoutManager.scrollToPositionWithOffset(position, 20)
        updateTimeRange(resId)
    }

    private fun updateTimeRange(resId: Int) {
        val utils = DateTimeUtils.getInstance()
        mCalendar = Calendar.getInstance(Locale.getDefault())
        clearAllBets()
        // Each dated option passes a Calendar field and a negative amount to calculateFromUTC. The
        // recent option requests with no dates and returns early, leaving fromDate at its previous
        // value. An unknown resId sets fromDate to null but still sends a toDate.
        when (resId) {
            R.string.settled_time_recent_bets -> {
                requestData()
                return
            }
            R.string.settled_time_last_24 -> fromDate = utils.calculateFromUTC(Calendar.DATE, -1)
            R.string.settled_time_last_48 -> fromDate = utils.calculateFromUTC(Calendar.DATE, -2)
            R.string.settled_time_last_week -> fromDate = utils.calculateFromUTC(Calendar.WEEK_OF_MONTH, -1)
            R.string.settled_time_last_month -> fromDate = utils.calculateFromUTC(Calendar.MONTH, -1)
            R.string.settled_time_last_2_months -> fromDate = utils.calculateFromUTC(Calendar.MONTH, -2)
            R.string.settled_time_last_3_months -> fromDate = utils.calculateFromUTC(Calendar.MONTH, -3)
            else -> fromDate = null
        }
        // Computed fresh for every dated request, so the window always ends at the moment of
        // selection.
        val toDate = DateTimeUtils.getInstance().getUTCDateTime()
        requestData(fromDate, toDate)
    }

    /**
     * Property initializers run at construction, so this is ready before initSettledBets uses it
     * in onCreateView despite being declared last.
     */
    private val stakeOperator = StakeOperator.getInstance()

    companion object {
        val TAG: String = SettledFragment::class.java.simpleName
    }
}
