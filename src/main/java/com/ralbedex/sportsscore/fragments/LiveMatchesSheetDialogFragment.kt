/*
 * Shows a bottom sheet of live matches that can be filtered by sport, with more pages loaded as
 * the user scrolls. onCreateView sets up the sport and event lists, registers the observers and
 * asks for sports. Each step then starts the next: a sport list triggers a count request, a count
 * triggers the first page, and scrolling near the end triggers further pages. The two adapters and
 * this fragment all read and change the same LiveMatchesDao, so every change to it is followed by
 * the matching adapter notify call. Tapping a match closes the sheet and opens that match's view
 * in MainActivity.
 */
package com.ralbedex.sportsscore.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.LiveMatchesEventsAdapter
import com.ralbedex.sportsscore.adapter.OnSportOptionsListener
import com.ralbedex.sportsscore.adapter.SportOptionsAdapter
import com.ralbedex.sportsscore.data.dao.LiveMatchesDao
import com.ralbedex.sportsscore.databinding.FragmentLiveMatchesBinding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.view.RecyclerViewOnTouchListener
import com.ralbedex.sportsscore.view.ScrollLoadDataListener
import com.ralbedex.sportsscore.viewmodel.EventsViewModel
import com.ralbedex.sportsscore.viewmodel.SportsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LiveMatchesSheetDialogFragment : BottomSheetDialogFragment(), View.OnClickListener,
    OnSportOptionsListener {

    companion object {
        val TAG: String = LiveMatchesSheetDialogFragment::class.java.simpleName

        private const val ARG_EVENT_ID = "arg_event_id"

        /**
         * The id is stored in the arguments and read back in onAttach, so it survives the fragment
         * being recreated; the event with this id is flagged as selected when a page of events
         * arrives.
         */
        fun newInstance(eventId: String) =
            LiveMatchesSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EVENT_ID, eventId)
                }
            }
    }

    private val sportsViewModel by sharedViewModel<SportsViewModel>()
    private val eventsViewModel by sharedViewModel<EventsViewModel>()
    /**
     * The single backing store for sport options and events; both adapters read from it, so an
     * item count taken before a change to it differs from one taken after.
     */
    private val liveMatchesDao = LiveMatchesDao()

    private lateinit var binding: FragmentLiveMatchesBinding
    private lateinit var sportOptionsAdapter: SportOptionsAdapter
    private lateinit var eventsAdapter: LiveMatchesEventsAdapter

    /**
     * Set only when the argument is present, but setSelectedEvent reads it on every first page, so
     * the fragment must be created through newInstance.
     */
    private lateinit var selectedEventId: String
    /**
     * Stays null until sports arrive or an option is picked; while it is null, getEventsCount,
     * getEventsData and requestMoreData do nothing.
     */
    private var requestSportId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString(ARG_EVENT_ID)?.let {
            selectedEventId = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val super_: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up when the dialog is shown, because it can only be found
        // after the dialog's content is in place.
        super_.setOnShowListener {
            setupBottomSheet(it)
        }
        return super_
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The peek height is the measured height of the content, which is 0 if the root has not
        // been measured yet.
        val peekHeight = binding.root.measuredHeight
        bottomSheetBehavior.peekHeight = peekHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_matches, container, false)
        binding.btnLiveMatchesDismiss.setOnClickListener(this)
        initView()
        initData()
        requestSportOptions()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This repeats the expand and peek setup from setupBottomSheet for the times onStart runs
        // again, and returns early if the dialog or sheet is not there yet.
        val dialog = dialog ?: return
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val peekHeight = binding.root.measuredHeight
        bottomSheetBehavior.peekHeight = peekHeight
    }

    private fun requestSportOptions() {
        sportsViewModel.requestSports(0)
    }

    private fun initView() {
        initSportOptions()
        initEvents()
    }

    private fun initData() {
        initSportsData()
        initEventsData()
    }

    private fun initEventsData() {
        eventsViewModel.liveMatchesEventCount.observe(viewLifecycleOwner) {
            val dataCount = it.getContentIfNotHandled()
            Log.d(TAG, "live matches count ${dataCount?.data?.events}")
            // A new count is stored in the dao before the first page is requested, so the dao can
            // later decide whether all events are loaded.
            dataCount?.let { data ->
                liveMatchesDao.setDataCount(data.data.events)
                Log.d("LiveDebug", "getLiveMatchesEventCount getEventsData")
                getEventsData()
            }
        }
        eventsViewModel.liveMatchesEvents.observe(viewLifecycleOwner, eventsObserver)
        eventsViewModel.moreLiveMatchesEvents.observe(viewLifecycleOwner, moreEventsObserver)
    }

    private val eventsObserver = Observer<Events> {
        // Both observers show the error dialog for an empty result as well as a null one.
        if (it == null || it.data.events.isEmpty()) {
            showErrorMessage()
        } else {
            // Events are flagged before being stored. The old rows are removed and notified before
            // the new ones are inserted, so the adapter never sees counts that do not match its
            // data.
            setSelectedEvent(it.data.events)
            clearEvents()
            liveMatchesDao.setEvents(it.data.events)
            eventsAdapter.notifyItemRangeInserted(0, eventsAdapter.itemCount)
            notifyFooter()
        }
    }

    private val moreEventsObserver = Observer<Events> {
        if (it == null || it.data.events.isEmpty()) {
            showErrorMessage()
        } else {
            // New rows go in just before the last row, which notifyFooter treats as the footer.
            // For example, 10 events plus the footer make 11 rows, so startIndex is 10; adding 5
            // events notifies rows 10 to 14, and the footer moves to row 15.
            val startIndex = eventsAdapter.itemCount - 1
            liveMatchesDao.addEvents(it.data.events)
            eventsAdapter.notifyItemRangeInserted(startIndex, it.data.events.size)
            notifyFooter()
        }
    }

    private fun clearEvents() {
        // The count is read before clearing, because once the dao is empty the adapter reports the
        // new, smaller count.
        val itemCount = eventsAdapter.itemCount
        liveMatchesDao.clearEvents()
        eventsAdapter.notifyItemRangeRemoved(0, itemCount)
    }

    private fun notifyFooter() {
        if (liveMatchesDao.getEventsWithFooter().size > 0) {
            // This updates the dao's loaded flag, then rebinds only the last row so the footer
            // shows the current state.
            liveMatchesDao.checkDataIsAllLoaded()
            eventsAdapter.notifyItemChanged(eventsAdapter.itemCount - 1)
        }
    }

    private fun setSelectedEvent(events: MutableList<Event>) {
        events.forEach {
            // Every event is reset, so at most the events whose id equals selectedEventId stay
            // flagged.
            it.isLiveMatchSelected = it.id == selectedEventId
        }
    }

    private fun initSportsData() {
        sportsViewModel.sports.observe(viewLifecycleOwner) {
            val sportList = it.getContentIfNotHandled()
            sportList?.let {
                // The removal is notified with the old count and the insertion with the new one,
                // around the call that replaces the options.
                sportOptionsAdapter.notifyItemRangeRemoved(0, sportOptionsAdapter.itemCount)
                liveMatchesDao.setSportOptions(
                    sportList,
                    sportsViewModel.liveMatchesSportId.value
                )
                sportOptionsAdapter.notifyItemRangeInserted(0, sportOptionsAdapter.itemCount)
                if (liveMatchesDao.sportOptions.isNotEmpty()) {
                    // The sport comes from the shared view model, which is also written when a
                    // match is tapped, so reopening the sheet starts on that sport.
                    requestSportId = sportsViewModel.liveMatchesSportId.value
                    getEventsCount()
                }
            }
        }
    }

    private fun getEventsCount() {
        requestSportId?.let {
            eventsViewModel.requestLiveMatchesCount(0, it)
        }
    }

    private fun getEventsData() {
        requestSportId?.let {
            eventsViewModel.requestLiveMatches(0, it)
        }
    }

    private fun initSportOptions() {
        binding.rvSportOptions.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        sportOptionsAdapter = SportOptionsAdapter(liveMatchesDao, this)
        binding.rvSportOptions.adapter = sportOptionsAdapter
    }

    private fun initEvents() {
        binding.rvLiveMatchesEvents.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        eventsAdapter = LiveMatchesEventsAdapter(liveMatchesDao)
        binding.rvLiveMatchesEvents.adapter = eventsAdapter

        // Keep the sheet from intercepting touches and forward them to the scrolling child
        binding.rvLiveMatchesEvents.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // If no view at or below the touched one has nested scrolling turned on, the event
            // goes to the touched view itself; returning true consumes it.
            val scrollView = findScrollingChild(view) ?: view
            scrollView.onTouchEvent(event)
            scrollView.performClick()
            true
        }

        binding.rvLiveMatchesEvents.addOnItemTouchListener(
            RecyclerViewOnTouchListener(
                requireContext(), object :
                    RecyclerViewOnTouchListener.OnTouchListener() {
                    override fun onSingleClick(p: Int) {
                        // The tap position indexes the same list, footer included, that the
                        // adapter shows.
                        val event = liveMatchesDao.getEventsWithFooter()[p] as Event
                        if (activity is MainActivity) {
                            // The sport id is saved before dismiss so that it is kept in the view
                            // model shared with the activity after the sheet is gone.
                            sportsViewModel.liveMatchesSportId.value = event.sportId
                            dismiss()
                            (activity as MainActivity).mFgOpUtil.replaceEventViewToStack(
                                EventViewFragment(
                                    event.id,
                                    event.isLive,
                                    true
                                )
                            )
                        }
                    }
                })
        )
        binding.rvLiveMatchesEvents.addOnLoadDataListener(rvLiveMatchesScrollListener)
    }

    private val rvLiveMatchesScrollListener = object : ScrollLoadDataListener() {
        // Called by ScrollLoadDataListener; it only leads to a request when the dao says that more
        // events remain.
        override fun checkAllLoaded() {//load more data
            checkEventsAllLoadAndCollapse()
        }
    }

    private fun checkEventsAllLoadAndCollapse() {
        // Once the dao reports that all events are loaded, no further page is requested, even if
        // this keeps being called while scrolling.
        if (liveMatchesDao.isAllLoaded) return
        val isAllLoaded = liveMatchesDao.checkDataIsAllLoaded()
        if (!isAllLoaded) {
            requestMoreData()
        }
    }

    private fun requestMoreData() {
        requestSportId?.let {
            val events = liveMatchesDao.events
            // The offset is the number of events already held; with 20 loaded, the next page is
            // requested from 20.
            eventsViewModel.requestMoreLiveMatches(
                0, it, events.size
            )
        }
    }

    /**
     * A depth-first search that returns the first view with nested scrolling turned on, checking
     * the view itself before its children, or null if none is found.
     */
    private fun findScrollingChild(view: View): View? {
        if (ViewCompat.isNestedScrollingEnabled(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val scrollingChild = findScrollingChild(view.getChildAt(i))
                if (scrollingChild != null) return scrollingChild
            }
        }
        return null
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_live_matches_dismiss) {
            dismiss()
        }
    }

    override fun selectOption(id: String, position: Int) {
        // Every option row is rebound because the selection flag changes on both the old row and
        // the new one.
        liveMatchesDao.setItemSelected(position)
        sportOptionsAdapter.notifyItemRangeChanged(0, sportOptionsAdapter.itemCount)
        showSelectedSportOption(position)
        // Changing the sport restarts the chain: a new count, then a first page that replaces the
        // current list.
        requestSportId = id
        Log.d("LiveDebug", "selectOption getEventsCount")
        getEventsCount()
    }

    private fun showSelectedSportOption(position: Int) {
        val layoutManager = binding.rvSportOptions.layoutManager as LinearLayoutManager
        layoutManager.scrollToPosition(position)
    }

    private fun showErrorMessage() {
        val msg = getString(R.string.error_msg_get_data_failed)
        val fragment = AlertErrorDialogFragment.newInstance(msg)
        // The error dialog is shown through childFragmentManager, so it belongs to this sheet
        // rather than to the activity.
        fragment.show(childFragmentManager, AlertErrorDialogFragment.TAG)
    }
}
