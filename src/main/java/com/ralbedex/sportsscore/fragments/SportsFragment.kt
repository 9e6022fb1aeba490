/*
 * Drives the betting screen's sports tab: a toolbar of tabs, a horizontal sports strip with pinned
 * copies of the selected sport, date chips, a game-part selector and one list that shows either
 * events or, on the outright tab, leagues. Choosing a tab asks SportsViewModel for sports; the
 * sports observer picks the current sport, copies saved filters from SharedHelper into the global
 * Config maps and calls getEventsOrLeaguesData. That call either queries events directly or goes
 * through league count, then leagues, then events, with each LiveData observer issuing the next
 * query. Every query is keyed by the shared state mCurTabPosition, curSport.id and
 * curTagTimePosition. Event results fill EventsAdapter and open an SSE stream, and the
 * streaming-list reply is what ends the loading spinner.
 */
package com.ralbedex.sportsscore.fragments

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.EventsAdapter
import com.ralbedex.sportsscore.adapter.GamePartAdapter
import com.ralbedex.sportsscore.adapter.LeaguesAdapter
import com.ralbedex.sportsscore.adapter.OnSportsListener
import com.ralbedex.sportsscore.adapter.SportsAdapter
import com.ralbedex.sportsscore.adapter.TagTimeAdapter
import com.ralbedex.sportsscore.adapter.helper.ItemSnapHelper
import com.ralbedex.sportsscore.adapter.viewholder.EventViewListener
import com.ralbedex.sportsscore.adapter.viewholder.GamePartPositionListener
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.dao.EventsDao
import com.ralbedex.sportsscore.data.dao.FavoriteDAO
import com.ralbedex.sportsscore.data.dao.MarketDao
import com.ralbedex.sportsscore.data.dao.SportDao
import com.ralbedex.sportsscore.databinding.CellSportBinding
import com.ralbedex.sportsscore.databinding.FragmentSportsBinding
import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.DataCount
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.GamePart
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.model.OutrightEventsQuery
import com.ralbedex.sportsscore.model.Sport
import com.ralbedex.sportsscore.model.SportList
import com.ralbedex.sportsscore.model.TagTimeData
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.FragmentOperateUtil
import com.ralbedex.sportsscore.util.LanguageUtil
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.StreamingUtils
import com.ralbedex.sportsscore.util.TagTimeRepository
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.util.WrapContentLinearLayoutManager
import com.ralbedex.sportsscore.view.AppBarStateChangeListener
import com.ralbedex.sportsscore.view.CustomToast
import com.ralbedex.sportsscore.view.LeaguesCollapse
import com.ralbedex.sportsscore.view.ScrollLoadDataListener
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.ralbedex.sportsscore.viewmodel.EventListObserver
import com.ralbedex.sportsscore.viewmodel.EventWrapper
import com.ralbedex.sportsscore.viewmodel.EventsViewModel
import com.ralbedex.sportsscore.viewmodel.SportsViewModel
import com.ralbedex.sportsscore.viewmodel.SseViewModel
import com.ralbedex.sportsscore.viewmodel.StatusBarObserver
import com.ralbedex.sportsscore.viewmodel.StreamingViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the sports, date chip and game-part listener interfaces so its adapters call back
 * into it for selection changes.
 */
class SportsFragment : Fragment(), OnSportsListener, TagTimeAdapter.OnTagTimeSelectListener, GamePartPositionListener, GamePartAdapter.OnGamePartListener {
    private lateinit var binding: FragmentSportsBinding

    /**
     * Index of the selected toolbar tab, compared against TabType ordinals, sent with every query
     * and used as the first key into Config.LEAGUES and Config.FEATURES.
     */
    private var mCurTabPosition: Int = TabType.LIVE.ordinal
    private var mCurTabName: String = ""

    /**
     * Starts with id "0" until the sports adapter reports a selection; setCurrentSportId changes
     * only its id in place, while the sports observer and onSportSelect replace the whole object.
     */
    private var curSport: Sport = Sport(id = "0")
    /**
     * Chip label shown in the collapsed selection bar.
     */
    private var mCurTagTime: String = ""
    /**
     * Index of the selected date chip, passed to event and league queries; nullable because it is
     * copied from TagTimeData.position.
     */
    private var curTagTimePosition: Int? = 0

    private lateinit var mGamePartAdapter: GamePartAdapter
    /**
     * Pinned copies of the selected sport cell, shown at the left or right edge when the selected
     * sport scrolls out of view; assigned in initSportStickViews, which has to run before
     * setStateDefault or the scroll listener touches them.
     */
    private lateinit var includeLeftView: View
    private lateinit var includeRightView: View

    private lateinit var mSportsAdapter: SportsAdapter
    private lateinit var mTagTimeAdapter: TagTimeAdapter
    /**
     * Nullable because setLeaguesToAdapter drops it when the outright leagues list takes over;
     * eventsObserver creates it again through initEventList.
     */
    private var eventAdapter: EventsAdapter? = null

    private var leaguesCollapse: LeaguesCollapse? = null
    /**
     * Uses the LeaguesAdapter singleton instance, so league data and loaded state persist across
     * calls to initLeaguesAdapter.
     */
    private val leaguesAdapter by lazy { LeaguesAdapter.instance }

    /**
     * Koin viewModel() scopes these two to this fragment, while the sharedViewModel() ones below
     * come from the host activity and share their LiveData with anything else in that activity.
     */
    private val sseViewModel: SseViewModel by viewModel()
    private val mSportsViewModel: SportsViewModel by viewModel()
    private val mEventsViewModel: EventsViewModel by sharedViewModel()
    private val accountViewModel: AccountViewModel by sharedViewModel()
    private val streamingViewModel: StreamingViewModel by sharedViewModel()
    private val bettingObserver: BettingObserver by sharedViewModel()
    private val statusBarObserver: StatusBarObserver by sharedViewModel()

    private val balanceUtils = BalanceUtils.getInstance()
    private val streamingUtils = StreamingUtils.getInstance()

    private val eventsDao = EventsDao.getInstance()
    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    private val favoriteDAO by lazy { FavoriteDAO.getInstance(requireContext()) }

    /**
     * Remains null if no context was available in initPreferenceHelper; most callers go through it
     * with safe calls.
     */
    private var sharedHelper: SharedHelper? = null

    private var eventListObserver: EventListObserver? = null

    /**
     * Has to be assigned by whoever hosts this fragment before an event or outright league is
     * tapped; otherwise the click throws an uninitialized-property error.
     */
    lateinit var fgOpUtil: FragmentOperateUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks this screen to portrait while it is shown.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sports, container, false)

        // Runs first because the filter and favorite lookups that follow read sharedHelper.
        initPreferenceHelper()

        // Has to run before initView, because initEventList passes eventListObserver into the
        // EventsAdapter constructor.
        initObserves()
        // Views and adapters are built before initData registers observers, since those observers
        // write to mSportsAdapter, mTagTimeAdapter and the list.
        initView()
        initData()
        // Requests go out last, so the replies find every observer registered.
        requestData()
        return binding.root
    }

    private fun requestData() {
        mSportsViewModel.requestSports(mCurTabPosition)
        balanceUtils.requestBalance()
    }

    private fun initData() {
        initSportsData()
        initEventsData()
        initEventsSseData()
        initLeaguesData()
        setTagTimeData()
        initBalanceData()
        initStreamingData()
    }

    private fun initStreamingData() {
        streamingUtils.setViewModel(streamingViewModel)
        // Streaming data is merged into the event rows. Because eventsObserver always ends by
        // requesting this list, this observer is where a visible spinner is swapped for the list
        // or the empty view, depending on whether the adapter holds any rows.
        streamingViewModel.streamingList.observe(viewLifecycleOwner) { data ->
            data?.let { eventAdapter?.setStreamingList(it) }
            if (binding.clProgressBar.isVisible) {
                if (eventAdapter?.hasData() == true) showEventList() else showNoData()
            }
        }
    }

    private fun initBalanceData() {
        accountViewModel.balance.observe(viewLifecycleOwner) {
            binding.balanceViewSports.setBalance(it)
        }

        // Each login state change also requests a fresh balance, so the balance view follows the
        // account.
        accountViewModel.getAccountLogin().observe(viewLifecycleOwner) {
            binding.balanceViewSports.setLoginData(it)
            balanceUtils.requestBalance()
        }
    }

    private fun initPreferenceHelper() {
        // The "user_preferences" store holds the favorites map, the league and feature filters and
        // the sort order read elsewhere in this class.
        context?.let { sharedHelper = SharedHelper().create(requireContext(), "user_preferences") }
    }

    private fun initView() {
        // Order matters: initRVSports assigns mSportsAdapter and the pinned views, and
        // initEventList creates eventAdapter, before later setup or data code uses them.
        ViewUtils.getInstance().setTopPadding(binding.appbar)
        showBottomNav()
        setStatusBarColor()
        initRVSports()
        initTopSwitcher()
        initAllCollapse()
        initTagTime()
        initGameParts()
        initSelectedBar()
        initAppBar()
        initEventList()
        initBalance()
        setClickListener()
    }

    private fun initBalance() {
        binding.balanceViewSports.setBalanceColor(false)
    }

    private fun showBottomNav() {
        if (activity is MainActivity) (activity as MainActivity).showBottomNavBar(true)
    }

    private fun setClickListener() {
        // The filter sheet is added as a child fragment; while it is present, league replies are
        // ignored (see checkFragmentsHaveFilter).
        binding.imFilter.setOnClickListener {
            val dialog = FilterSheetDialogFragment.newInstance()
            dialog.show(childFragmentManager, FilterSheetDialogFragment.TAG)
        }

        binding.balanceViewSports.setOnClickListener {
            binding.balanceViewSports.showAnimation()
            balanceUtils.requestBalance()
        }

        // Opens the cashier page in a browser only when a URL could be built; an empty string
        // means no stored account.
        binding.btnSportsDeposit.setOnClickListener {
            val url = getCashUrl()
            if (url.isNotEmpty()) openBrowser(url)
        }

        // Shows the spinner and switches to the first tab, whose selection listener then reloads
        // sports and events.
        binding.btnRedirectToLive.setOnClickListener {
            loadingData()
            binding.toolbarTabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * Reads the account JSON saved in "auth_preferences", parses it into Account with Gson and
     * returns its cashierURL with the app language appended as an ISO code, e.g. "...&lang=xx".
     * Returns "" when nothing is stored; malformed JSON makes Gson throw.
     */
    private fun getCashUrl(): String {
        val account = SharedHelper().create(requireContext(), "auth_preferences").account
        if (account.isNotEmpty()) {
            val accountData = Gson().fromJson(account, Account::class.java)
            return if ("w88" == "w88") {
                val lang = LanguageUtil.getInstance().transformLanguageISO4Code(Config.LANGUAGE)
                "${accountData.cashierURL}&lang=${lang}"
            } else {
                accountData.cashierURL
            }
        }

        return ""
    }

    private fun openBrowser(url: String) {
        // A plain ACTION_VIEW intent, so whichever app handles the URL opens it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity?.startActivity(intent)
    }

    private fun setListBottomPadding() {
        // Padding above 200 means it was already set, so this runs at most once per real
        // measurement. A fallback of exactly 200 does not pass the guard, so a later call tries
        // again with the measured height.
        if (binding.rvEvents.paddingBottom > 200) return

        if (requireActivity() is MainActivity) {
            // 90% of the bottom bar height, e.g. a 140 px bar gives 126 px, which keeps the last
            // rows from being hidden behind the bar.
            var padding = ((requireActivity() as MainActivity).getBottomNavBarHeight() * 0.9).toInt()
            if (padding == 0) padding = 200
            binding.rvEvents.setPadding(0, 0, 0, padding)
        }
    }

    private fun setStatusBarColor() {
        statusBarObserver.updateStatusBarColor(R.attr.toolbarBackground)
    }

    private fun initObserves() {
        // Taken from the activity's ViewModelProvider, so this instance is the one shared with the
        // event rows and other screens in the activity; the !! calls below assume the fragment is
        // attached when this runs.
        eventListObserver = activity?.run{ ViewModelProvider(this)[EventListObserver::class.java] }
        eventListObserver!!.isNotify().observe(viewLifecycleOwner) {
            // A notify signal redraws every row of the event list.
            eventAdapter?.notifyDataSetChanged()
        }
        eventListObserver!!.isClear().observe(viewLifecycleOwner) {
            eventAdapter?.clearPressedSelections()
            eventAdapter?.notifyDataSetChanged()
        }
        // Rows can ask for the next page through this signal; it pages the same way as the scroll
        // listener.
        eventListObserver!!.isMoreEvents().observe(viewLifecycleOwner) {
            requestMoreEvents()
        }
        // Keeps the collapse-all button in step when collapsing is changed from inside the list.
        eventListObserver!!.isAllCollapsing().observe(viewLifecycleOwner) { isAllCollapse ->
            binding.imbAllCollapse.isSelected = isAllCollapse
        }
        eventListObserver!!.getFavoritesExceed().observe(viewLifecycleOwner) {
            val message = getString(R.string.msg_favorite_is_full)
            CustomToast.makeText(requireContext(), message, false, 1)
        }
        // getContentIfNotHandled hands back each follow or unfollow result only once, so a
        // re-delivered LiveData value does not show the toast again.
        eventListObserver!!.getUnFollowFavorite().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { type ->
                followFavoriteToast(type, false)
            }
        }
        eventListObserver!!.getFollowFavorite().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { type ->
                followFavoriteToast(type, true)
            }
        }
    }

    /**
     * Builds a string resource name and resolves it by name, e.g. an event follow becomes
     * "msg_follow_event" and a league unfollow becomes "msg_unfollow_league"; follows add a second
     * line pointing to the favorites view.
     */
    private fun followFavoriteToast(type: Int, isFollow: Boolean) {
        val msg = if (type == EventItemType.EVENT.type) {
            "msg_${if (isFollow) "follow" else "unfollow"}_event"
        } else {
            "msg_${if (isFollow) "follow" else "unfollow"}_league"
        }
        val msgResId = Utils.getResId(msg, R.string::class.java)
        val text = if (isFollow) getString(msgResId) + "\n" + getString(R.string.msg_view_your_favorite) else getString(msgResId)
        CustomToast.makeText(requireContext(), text, false, 1)
    }

    /**
     * Picks the filter icon for the current tab and sport. Any saved league ids mark the filter as
     * applied. Without them, only a features list of size 5 (a missing entry also counts as 5)
     * together with a sort other than "time" gives the default icon. Examples: 3 league ids gives
     * applied; no leagues with 4 features gives applied; no entries and sort "time" gives applied.
     */
    private fun checkFilterApplied() {
        val leaguesFilterSize = if (Config.LEAGUES[mCurTabPosition]?.get(curSport.id) != null) {
            Config.LEAGUES[mCurTabPosition]?.get(curSport.id)?.size ?: 0
        } else {
            0
        }

        val resId: Int
        if (leaguesFilterSize > 0) {
            resId = R.drawable.ic_toolbar_filter_applied
        } else {
            val featuresSize = Config.FEATURES[mCurTabPosition]?.get(curSport.id)?.size ?: 5
            resId = if (featuresSize == 5 && Config.EVENTS_SORT != "time") R.drawable.ic_toolbar_filter
                    else R.drawable.ic_toolbar_filter_applied
        }
        binding.imFilter.setImageResource(resId)
    }

    override fun onStop() {
        super.onStop()
        // The live stream and streaming counter stop whenever the screen stops; the next events
        // reply (for example after resumeEvents) opens the stream again.
        sseViewModel.close()
        streamingUtils.stopCounter()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventAdapter?.onDestroy()
    }

    /**
     * Toggles the list between all events and the hot subset (live favorites on the favorite tab),
     * showing a toast for the new mode. Collapse-all is reset first, and isTopLeagues reports
     * whether any rows remain, which decides between the list and the empty view.
     */
    private fun initTopSwitcher() {
        val tvSwitchLabel = binding.tvSwitchLabel
        binding.clSwitcher.setOnClickListener {
            setAllCollapseDefault()
            binding.clSwitcher.isSelected = !binding.clSwitcher.isSelected
            val label: CharSequence = if (binding.clSwitcher.isSelected) {
                if (mCurTabPosition == TabType.FAVORITE.ordinal) {
                    val message = getString(R.string.msg_display_live_favorite)
                    CustomToast.makeText(requireContext(), message, false, 0)
                    getString(R.string.my_bet_live)
                } else {
                    val message = getString(R.string.toast_hot)
                    CustomToast.makeText(requireContext(), message, false, 0)
                    getString(R.string.tag_hot)
                }
            } else {
                if (mCurTabPosition == TabType.FAVORITE.ordinal) {
                    val message = getString(R.string.msg_display_all_favorite)
                    CustomToast.makeText(requireContext(), message, false, 0)
                } else {
                    val message = getString(R.string.toast_all)
                    CustomToast.makeText(requireContext(), message, false, 0)
                }
                getString(R.string.tag_all)
            }
            tvSwitchLabel.text = label
            eventAdapter?.let {
                if (it.isTopLeagues(binding.clSwitcher.isSelected)) showEventList()
                else showNoData()
            }
        }
    }

    private fun setAllTopDefault() {
        binding.tvSwitchLabel.text = getString(R.string.tag_all)
        binding.clSwitcher.isSelected = false
    }

    private fun initAllCollapse() {
        binding.imbAllCollapse.setOnClickListener {
            binding.imbAllCollapse.isSelected = !binding.imbAllCollapse.isSelected
            // Passes the sport id along with the new state, so the adapter collapses the leagues
            // of that sport.
            eventAdapter?.allCollapse(binding.imbAllCollapse.isSelected, curSport.id)
        }
    }

    private fun setAllCollapseDefault() {
        binding.imbAllCollapse.isSelected = false
    }

    private fun initEventList() {
        // Uses the project's WrapContentLinearLayoutManager; the divider gets the line_divider
        // drawable when that resource resolves.
        binding.rvEvents.layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)?.let {
            divider.setDrawable(it)
        }
        binding.rvEvents.addItemDecoration(divider)

        // Also reached again from eventsObserver after the outright tab dropped the adapter, which
        // puts the events adapter back on the RecyclerView.
        eventAdapter = EventsAdapter(
            eventListObserver,
            this,
            bettingObserver,
            mSportsViewModel)
        binding.rvEvents.adapter = eventAdapter
        (binding.rvEvents.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvEvents.addOnLoadDataListener(rvLoadDataListener)

        eventAdapter?.setEventViewListener(object : EventViewListener {
            override fun onEventClick(event: Event) {
                // Opening an event replaces this screen on the back stack, so the list's SSE
                // stream is closed since its rows leave the screen.
                fgOpUtil.replaceEventViewToStack(
                    EventViewFragment(event.id, event.isLive, false)
                )
                sseViewModel.close()
            }
        })
    }

    /**
     * One listener serves both lists; on each trigger it picks league or event paging by the
     * current tab.
     */
    private val rvLoadDataListener = object : ScrollLoadDataListener() {
        override fun checkAllLoaded() {
            if (mCurTabPosition == TabType.OUTRIGHT.ordinal) checkLeaguesAllLoad() else checkEventsAllLoadAndCollapse()
        }
    }

    /**
     * Returns early when the adapter already reports all leagues loaded, or when
     * checkDataIsAllLoaded finds nothing left; otherwise it asks for another page.
     */
    private fun checkLeaguesAllLoad() {
        if (leaguesAdapter.isAllLoaded) return

        val allLoaded = leaguesAdapter.checkDataIsAllLoaded()
        if (allLoaded) return

        requestMoreLeagues()
    }

    private fun requestMoreLeagues() {
        val data = leaguesAdapter.data
        // The number of leagues already held is the offset, e.g. 20 loaded leagues ask for the
        // page that starts at 20.
        mEventsViewModel.queryMoreLeagues(mCurTabPosition, curSport.id, false, curTagTimePosition, data.size)
    }

    private fun checkEventsAllLoadAndCollapse() {
        // No paging happens once everything is loaded or while every league is collapsed.
        if (eventAdapter?.isAllLoaded == true || eventAdapter?.isAllCollapsed == true) return

        // A missing adapter counts as fully loaded, so nothing is requested.
        val allLoaded = eventAdapter?.checkDataIsAllLoaded() ?: true
        if (allLoaded) return

        requestMoreEvents()
    }

    private fun requestMoreEvents() {
        // The size of the already loaded events is the page offset for the next query.
        val data = eventAdapter?.hasLoadedData ?: arrayListOf()
        mEventsViewModel.queryMoreEvents(mCurTabPosition, curSport.id, curTagTimePosition, data.size)
    }

    /**
     * True only on the early tab for any sport id other than the three listed; for those sports
     * the events query is preceded by a 7-day lookup that moves the date chip to the first date
     * that has events.
     */
    private fun checkToFindFirstEventDate(): Boolean {
        return (mCurTabPosition == TabType.EARLY.ordinal
                && curSport.id != "1"
                && curSport.id != "2"
                && curSport.id != "6")
    }

    private fun showErrorMessage() {
        val text = getString(R.string.error_msg_get_data_failed)
        val dialog = AlertErrorDialogFragment.newInstance(text)
        dialog.show(childFragmentManager, AlertErrorDialogFragment.TAG)
    }

    /**
     * Looks for a child fragment whose simple class name equals FilterSheetDialogFragment.TAG, so
     * this only matches while that TAG equals the class's simple name.
     */
    private fun checkFragmentsHaveFilter(): Boolean {
        return childFragmentManager.fragments.find {
            it.javaClass.simpleName == FilterSheetDialogFragment.TAG
        }  != null
    }

    private fun initLeaguesData() {
        mEventsViewModel.leagues.observe(viewLifecycleOwner, leaguesObserver)
        mEventsViewModel.moreLeagues.observe(viewLifecycleOwner, moreLeaguesObserver)
        mEventsViewModel.leagueCount.observe(viewLifecycleOwner, leagueCountObserver)
    }

    /**
     * League replies are dropped while the filter sheet is open, and a null payload shows the
     * error dialog. On the outright tab the leagues go into the list, unless a saved filter
     * matched a returned league and the filter size differs from the reply size (e.g. 3 saved ids
     * against 5 returned), in which case leagues are queried again. On other tabs this reply only
     * starts the events query.
     */
    private val leaguesObserver = Observer<EventWrapper<Leagues>> {
        val data = it.content
        if (checkFragmentsHaveFilter()) return@Observer

        if (data == null) {
            showErrorMessage()
            return@Observer
        }

        checkPreferenceLeagues(data)
        if (mCurTabPosition == TabType.OUTRIGHT.ordinal) {
            // The !! holds because checkPreferenceLeagues, called just before, sets
            // HAVE_FILTER_LEAGUES only after finding a match inside that same list.
            if (Config.HAVE_FILTER_LEAGUES && Config.LEAGUES[mCurTabPosition]?.get(curSport.id)!!.size != data.data.size) {
                getLeaguesData()
                return@Observer
            }
            setLeaguesToAdapter(data)
        } else {
            if (checkToFindFirstEventDate()) {
                getEventsWith7Days()
            } else {
                getEventsData()
            }
        }
    }

    /**
     * Appends a page of leagues, but only while the outright tab is active; a null page shows the
     * error dialog.
     */
    private val moreLeaguesObserver = Observer<EventWrapper<Leagues>> {
        val data = it.content
        if (checkFragmentsHaveFilter()) return@Observer

        if (mCurTabPosition == TabType.OUTRIGHT.ordinal) {
            if (data == null) showErrorMessage()
            else leaguesAdapter.addData(data, mCurTabPosition)
        }
    }

    /**
     * Clears the global flag, then sets it if any returned league id is among the ids saved as the
     * filter for this tab and sport.
     */
    private fun checkPreferenceLeagues(leagues: Leagues?) {
        Config.HAVE_FILTER_LEAGUES = false
        leagues?.data?.forEach { data ->
            val item = Config.LEAGUES[mCurTabPosition]?.get(curSport.id)?.find { id ->
                id == data.id
            }
            if (item != null) Config.HAVE_FILTER_LEAGUES = true
        }
    }

    /**
     * A null or zero count shows the empty view. A non-null count, even zero, is still stored on
     * the leagues adapter and still triggers the leagues query.
     */
    private val leagueCountObserver = Observer<DataCount> {
        if (it == null || it.data == 0) showNoData()
        it?.let {
            leaguesAdapter.setDataCount(it.data)
            getLeaguesData()
        }
    }

    /**
     * Swaps the shared RecyclerView over to the leagues adapter for the outright tab, wraps it in
     * LeaguesCollapse for expand and click handling, and lets the footer request the next page.
     */
    private fun initLeaguesAdapter() {
        leaguesAdapter.isOutrightTab = true
        leaguesCollapse = LeaguesCollapse(leaguesAdapter)
        binding.rvEvents.adapter = leaguesAdapter
        binding.rvEvents.addOnLoadDataListener(rvLoadDataListener)
        leaguesAdapter.setFooterListener {
            requestMoreLeagues()
        }
    }

    private fun setLeaguesToAdapter(data: Leagues?) {
        if (childFragmentManager.fragments.any {
            it.javaClass.simpleName == FilterSheetDialogFragment.TAG
        }) return

        // Dropping eventAdapter makes event-only callbacks (SSE updates, game-part changes,
        // streaming) no-ops until eventsObserver rebuilds it.
        eventAdapter = null
        data?.let {
            leaguesAdapter.setData(it, mCurTabPosition)
            setLeaguesClick()
            leaguesCollapse?.leaguesListener?.let { listener ->
                leaguesAdapter.setItemsListener(listener)
            }
        }
    }

    private fun setLeaguesClick() {
        leaguesCollapse?.setClickListener { data ->
            if (activity is MainActivity) {
                // The tab, sport and league are serialized to JSON and passed to
                // OutrightDetailFragment, which is added to the back stack on top of this screen,
                // whereas event clicks replace it.
                val query = OutrightEventsQuery(mCurTabPosition, curSport.id, data.id, data.name)
                val gson = Gson()
                val query2Json = gson.toJson(query)
                val fragment = OutrightDetailFragment.newInstance(query2Json)
                fgOpUtil.addFragmentToStack(fragment)
            }
        }
    }

    private fun initEventsData() {
        // Returns when the fragment has no activity, so none of the event observers below are
        // registered.
        if (activity == null)  return

        mEventsViewModel.events.observe(viewLifecycleOwner, eventsObserver)

        mEventsViewModel.eventsWith7Days.observe(viewLifecycleOwner, eventsWith7DaysObserver)

        mEventsViewModel.moreEvents.observe(viewLifecycleOwner, moreEventsObserver)

        mEventsViewModel.eventsCount.observe(viewLifecycleOwner) {
            // A missing count is treated as 0; the bottom padding is applied once counts arrive.
            val count =  it?.data?.events ?: 0
            eventAdapter?.setDataCount(count)
            setListBottomPadding()
        }

        // Applying a filter recomputes the icon from Config and reloads; restoring puts the
        // default icon back and reloads.
        mEventsViewModel.notifyFilterApply.observe(viewLifecycleOwner) {
            checkFilterApplied()
            getEventsOrLeaguesData()
        }

        mEventsViewModel.notifyFilterRestore.observe(viewLifecycleOwner) {
            binding.imFilter.setImageResource(R.drawable.ic_toolbar_filter)
            getEventsOrLeaguesData()
        }

        // A non-empty favorites count rebuilds the sports strip from the favorite events and then
        // loads them; otherwise the favorite empty state replaces the list.
        mEventsViewModel.favoriteEventsCount.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.data.events.isNullOrEmpty()) {
                setSportsAdapter(event)
                getEventsOrLeaguesData()
            } else {
                favoriteNoAvailable()
                showNoData()
            }
        }

        // Favorite events go through the same observer as normal events.
        mEventsViewModel.favoriteEvents.observe(viewLifecycleOwner, eventsObserver)
    }

    /**
     * Runs for every fresh event list. The old SSE stream closes first so stale updates stop, the
     * switcher, collapse state and row timers reset, and the adapter is rebuilt if the outright
     * tab dropped it. A non-empty reply fills the rows and opens a stream for the same query; an
     * empty one clears the list. The final streaming request is what later leaves the loading
     * state.
     */
    private val eventsObserver = Observer<Events> {
        sseViewModel.close()

        setEventsViewDefault()
        clearTimer()

        val data = if (it != null && it.data.events.isNotEmpty()) true else false
        if (data) {
            if (eventAdapter == null) initEventList()
            val events = it!!.isFavoriteTab()
            eventAdapter?.setData(events, mCurTabPosition, curSport.id)
            requestSse(it)
        } else {
            eventAdapter?.clearItemsAndData()
        }

        streamingUtils.requestStreamingList()
    }

    /**
     * On the favorite tab the data passes through getFavoriteEventsWithSportId before reaching the
     * adapter; other tabs use it unchanged.
     */
    private fun Events.isFavoriteTab() = if (mCurTabPosition == TabType.FAVORITE.ordinal) {
        getFavoriteEventsWithSportId(this)
    } else {
        this
    }

    /**
     * Sets the adapter total to the number of favorite events received, e.g. 7 events gives a
     * count of 7, because no separate count query runs for favorites.
     */
    private fun getFavoriteEventsWithSportId(data: Events): Events {
        val count = data.data.events.size
        eventAdapter?.setDataCount(count)
        return data
    }

    private fun setSportsAdapter(data: Events) {
        val sportList = favoriteDAO.getSportListFromEvents(data)
        setCurrentSportId(sportList)
        mSportsAdapter.setData(sportList, mCurTabPosition)
    }

    /**
     * Keeps the previously selected sport only when it is still in the list and the
     * updateSportsCount flag is set, and clears the flag when it does so; otherwise the first
     * sport is selected. Precondition: sportList.data must be non-empty, since the fallback reads
     * index 0.
     */
    private fun setCurrentSportId(sportList: SportList) {
        val selectedSportId = mSportsAdapter.selectedSport.id
        val item = sportList.data.find {
            it.id == selectedSportId
        }
        if (item != null && mSportsViewModel.updateSportsCount.value == true) {
            mSportsViewModel.updateSportsCount.value = false
            item.isSelected = true
            curSport.id = item.id
        } else {
            sportList.data[0].isSelected = true
            curSport.id = sportList.data[0].id
        }
    }

    /**
     * Favorite streams are keyed by the stored favorites map; the !! relies on favorite events
     * being requested only after that map was found non-null. Other tabs stream by tab, sport and
     * date chip.
     */
    private fun requestSse(it: Events) {
        if (it.data.events.isNotEmpty()) {
            if (mCurTabPosition == TabType.FAVORITE.ordinal) {
                val eventMap = sharedHelper?.favorite
                sseViewModel.requestEventsSse(eventMap!!)
            } else {
                sseViewModel.requestEventsSse(mCurTabPosition, curSport.id, emptyList(), curTagTimePosition)
            }
        }
    }

    /**
     * Appends a page of events; empty pages are ignored.
     */
    private val moreEventsObserver = Observer<Events> {
        Log.d(TAG, "more events size ${it.data.events.size}")

        if (it.data.events.isEmpty()) return@Observer
        eventAdapter?.addData(it)
    }

    private fun initEventsSseData() {
        // Live updates from both streams are merged into existing rows for the current sport.
        sseViewModel.data.observe(viewLifecycleOwner) {
            eventAdapter?.updateData(it, curSport.id)
        }

        sseViewModel.favoriteData.observe(viewLifecycleOwner) {
            eventAdapter?.updateData(it, curSport.id)
        }
    }

    /**
     * Maps the first event's date to a chip, selects it, copies its label and position into the
     * fragment state and then queries events with that position, e.g. events starting on the third
     * chip query with position 2.
     */
    private val eventsWith7DaysObserver = Observer<Events> {
        val date = eventsDao.getDateFromFirstEvent(it)
        mTagTimeAdapter.setSelectedPosition(date)
        mCurTagTime = mTagTimeAdapter.curTagTime
        curTagTimePosition = mTagTimeAdapter.selectedPosition
        getEventsData()
    }

    /**
     * Shows the spinner, then chooses the route: the favorite tab asks for favorites with the
     * stored map and returns.
     */
    private fun getEventsOrLeaguesData() {
        loadingData()
        if (mCurTabPosition == TabType.FAVORITE.ordinal) {
            requestFavorite()
            return
        }

        // Events are queried directly only when an empty league filter exists for this sport
        val leagues = Config.LEAGUES[mCurTabPosition]?.get(curSport.id)
        if (mCurTabPosition != TabType.OUTRIGHT.ordinal && Config.LEAGUES[mCurTabPosition] != null && leagues != null && leagues.isEmpty()) {
            if (checkToFindFirstEventDate()) {
                getEventsWith7Days()
            } else {
                getEventsData()
            }
        } else {
            // Covers the outright tab, tabs with no saved filter map, and sports with non-empty
            // filters: the league count reply starts the leagues query, and leaguesObserver then
            // fills the outright list or queries events.
            getLeaguesCount()
        }
    }

    private fun getLeaguesCount() {
        mEventsViewModel.queryLeagueCount(mCurTabPosition, curSport.id, false, curTagTimePosition)
    }

    private fun getLeaguesData() {
        mEventsViewModel.queryLeagues(mCurTabPosition, curSport.id, false, curTagTimePosition)
    }

    private fun getEventsData() {
        mEventsViewModel.queryEvents(mCurTabPosition, curSport.id, curTagTimePosition)
    }

    private fun getEventsWith7Days() {
        mEventsViewModel.queryEventsWith7Days(mCurTabPosition, curSport.id)
    }

    private fun clearTimer() {
        eventAdapter?.clearTimer()
    }

    private fun initRVSports() {
        // The pinned views are bound before the scroll listener is created, because the listener
        // captures their bindings.
        val stickBindViews = initSportStickViews()
        val bindingLeftView = stickBindViews.first
        val bindingRightView = stickBindViews.second

        binding.rvSports.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            addOnScrollListener(rvSportsScrollListener(bindingLeftView, bindingRightView))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mSportsAdapter = SportsAdapter(this@SportsFragment)
            adapter = mSportsAdapter
        }
    }

    private fun rvSportsScrollListener(
        bindingLeftView: CellSportBinding,
        bindingRightView: CellSportBinding
    ) = object : RecyclerView.OnScrollListener() {
        // On scrolls with dx > 0, the left pin shows when the selected position is at or before
        // the first visible one (e.g. selected 2, first visible 3), and the right pin hides once
        // the selection is before the last visible position. Scrolls with dx of zero or less,
        // including layout passes with dx 0, mirror this: the right pin shows when the selection
        // lies past the last fully visible item, and the left pin hides once the selection is
        // after the first visible one.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val selectedItem = mSportsAdapter.selectedSport
            val selectedPosition = mSportsAdapter.selectedPosition
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()

            if (dx > 0) {
                if (selectedPosition <= firstVisible) {
                    showLeftSportView(selectedItem, bindingLeftView)
                } else {
                    includeLeftView.visibility = View.GONE
                }

                if (selectedPosition < lastVisible) {
                    includeRightView.visibility = View.GONE
                }
            } else {
                if (selectedPosition > lastCompletelyVisible) {
                    showRightSportView(selectedItem, bindingRightView)
                } else {
                    includeRightView.visibility = View.GONE
                }

                if (selectedPosition > firstVisible) {
                    includeLeftView.visibility = View.GONE
                }
            }
        }
    }

    private fun initSportStickViews(): Pair<CellSportBinding, CellSportBinding> {
        // Binds the included cell layouts; the !! expects them to be data-binding layouts. Both
        // are styled as selected and start hidden.
        val bindingLeftView = DataBindingUtil.bind<CellSportBinding>(binding.includeLeft.root)!!
        includeLeftView = bindingLeftView.root
        includeLeftView.isSelected = true
        includeLeftView.visibility = View.GONE

        val bindingRightView = DataBindingUtil.bind<CellSportBinding>(binding.includeRight.root)!!
        includeRightView = bindingRightView.root
        includeRightView.isSelected = true
        includeRightView.visibility = View.GONE

        return Pair(bindingLeftView, bindingRightView)
    }

    private fun showLeftSportView(sport: Sport, binding: CellSportBinding) {
        includeLeftView.visibility = View.VISIBLE
        // The pinned cell's content comes from SportDao.getStickyData for the current tab.
        binding.stickySport = SportDao.getStickyData(sport, mCurTabPosition)
    }

    private fun showRightSportView(sport: Sport, binding: CellSportBinding) {
        includeRightView.visibility = View.VISIBLE
        binding.stickySport = SportDao.getStickyData(sport, mCurTabPosition)
    }

    private fun initTagTime() {
        binding.rvTagTimes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the RecyclerView itself as well as this fragment as its selection
        // listener.
        mTagTimeAdapter = TagTimeAdapter(binding.rvTagTimes, this)
        binding.rvTagTimes.adapter = mTagTimeAdapter

        if (binding.rvTagTimes.itemAnimator is SimpleItemAnimator)
            (binding.rvTagTimes.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun initSportsData() {
        // getContentIfNotHandled consumes each sports reply once. When the updateSportsCount flag
        // is set, the reply only refreshes the strip and clears the flag. Otherwise the view state
        // resets, and a non-empty list makes the selected sport current, loads its saved filters
        // and starts the data chain.
        mSportsViewModel.sports.observe(viewLifecycleOwner) { event ->
            val data = event.getContentIfNotHandled()
            val finalData = SportDao.addAllIfLive(requireContext(), data, mCurTabPosition)
            mSportsAdapter.setData(finalData, mCurTabPosition)
            curSport = mSportsAdapter.selectedSport
            if (mSportsViewModel.updateSportsCount.value == true) {
                mSportsViewModel.updateSportsCount.value = false
            } else {
                setStateDefault()
                defaultNoAvailableView()
                if (data?.data != null && data.data.isNotEmpty()) {
                    mEventsViewModel.setSportId(mSportsAdapter.selectedSport.id)
                    getFilterFromPreferences()
                    getEventsOrLeaguesData()
                }
            }
        }

        // Favorite tab path: with favorites stored it shows the favorite switcher, shows the
        // spinner and requests counts, whose observer continues the chain; with none it shows the
        // favorite empty state.
        mSportsViewModel.queryFavoriteLivedata.observe(viewLifecycleOwner) {
            if (checkHasFavorite()) {
                setFavoriteView()
                loadingData()
                requestFavoriteCount()
            } else {
                favoriteNoAvailable()
                showNoData()
            }
        }
    }

    private fun requestFavoriteCount() {
        val eventMap = sharedHelper?.favorite
        eventMap?.let { mEventsViewModel.requestFavoriteEventsCount(it) }
    }

    /**
     * True only when the helper exists and its favorites map is non-null and non-empty.
     */
    private fun checkHasFavorite(): Boolean {
        return sharedHelper?.favorite?.let { sharedHelper!!.favorite.isNotEmpty() } ?: false
    }

    /**
     * Copies the saved league filter and sort order for this tab and sport into the global Config
     * and refreshes the icon. The outright tab returns before loading features, so Config.FEATURES
     * keeps its previous value there.
     */
    private fun getFilterFromPreferences() {
        sharedHelper?.let {
            Config.LEAGUES = it.getFilterLeagues(mCurTabPosition, curSport.id)
            Config.EVENTS_SORT = it.eventsSortingBy
        }
        checkFilterApplied()
        if (mCurTabPosition == TabType.OUTRIGHT.ordinal)  return

        sharedHelper?.let { Config.FEATURES = it.getFilterFeatures(mCurTabPosition, curSport.id) }
    }

    private fun initSelectedBar() {
        // The fragment starts on the live tab, so the bar shows the live tab name and the "all
        // sports" label as the current sport name.
        mCurTabName = getString(R.string.live)
        curSport.name = getString(R.string.sport_all)
        binding.tvSelectedTab.text = mCurTabName
        binding.tvSelectedSport.text = curSport.name
        if (mCurTabPosition == TabType.UPCOMING.ordinal || mCurTabPosition == TabType.EARLY.ordinal) {
            binding.tvSelectedTime.visibility = View.VISIBLE
        } else {
            binding.tvSelectedTime.visibility = View.GONE
        }

        // Tapping the collapsed summary bar expands the app bar again.
        binding.llSelectedItem.setOnClickListener {
            binding.appbar.setExpanded(true, true)
        }
    }

    private fun initAppBar() {
        // When the app bar is fully collapsed, the tabs are replaced by a one-line summary of tab,
        // sport and date; fully expanded brings the tabs back. States in between are ignored.
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when(state) {
                    State.COLLAPSED -> setAppBarCollapsed()
                    State.EXPANDED -> setAppBarExpand()
                    else -> {}
                }
            }
        })
    }

    private fun setAppBarExpand() {
        binding.llSelectedItem.visibility = View.GONE
        binding.toolbarTabLayout.visibility = View.VISIBLE
    }

    private fun setAppBarCollapsed() {
        binding.tvSelectedTab.text = mCurTabName
        binding.tvSelectedSport.text = curSport.name
        if (mCurTabPosition == TabType.UPCOMING.ordinal || mCurTabPosition == TabType.EARLY.ordinal) {
            binding.tvSelectedTime.text = mCurTagTime
            binding.tvSelectedTime.visibility = View.VISIBLE
        } else {
            binding.tvSelectedTime.visibility = View.GONE
        }
        binding.llSelectedItem.visibility = View.VISIBLE
        binding.toolbarTabLayout.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
            // Hides the view of the tab at index 4 but keeps the tab itself, so tab positions
            // still line up with TabType ordinals.
            binding.toolbarTabLayout.getTabAt(4)?.view?.visibility = View.GONE
            binding.toolbarTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A tab change records the position in this fragment and in the shared events view
                // model, switches the list mode and requests sports; the sports observer then
                // drives the data load. Reselecting a tab does nothing.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.position?.let {
                        mCurTabPosition = it
                        mEventsViewModel.setTabPosition(it)
                    }
                    tab?.text?.let { mCurTabName = it.toString() }
                    setViewByTabPosition()
                    mSportsViewModel.requestSports(mCurTabPosition)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * The outright tab hides the chips and game parts and swaps in the leagues adapter. Other tabs
     * restore the options, and their events adapter returns through eventsObserver.
     */
    private fun setViewByTabPosition() {
        if (mCurTabPosition == TabType.OUTRIGHT.ordinal) {
            hideGamePartTimeOptions()
            initLeaguesAdapter()
        } else {
            setTagTimeData()
            showGamePartTimeOptions()
        }
    }

    private fun hideGamePartTimeOptions() {
        binding.llOptionsContainer.visibility = View.GONE
    }

    private fun showGamePartTimeOptions() {
        binding.llOptionsContainer.visibility = View.VISIBLE
    }

    /**
     * Date chips exist only on the upcoming and early tabs. A non-empty chip list from
     * TagTimeRepository resets the selected label and position; an empty one leaves the previous
     * values in place.
     */
    private fun setTagTimeData() {
        if (mCurTabPosition == TabType.UPCOMING.ordinal || mCurTabPosition == TabType.EARLY.ordinal) {
            binding.rvTagTimes.visibility = View.VISIBLE
            val list = TagTimeRepository.getTagTime(requireContext(), mCurTabPosition)
            if (list.isNotEmpty()) {
                mTagTimeAdapter.setTagTimeData(list, mCurTabPosition)
                mCurTagTime = mTagTimeAdapter.curTagTime
                curTagTimePosition = mTagTimeAdapter.selectedPosition
            }
        } else {
            binding.rvTagTimes.visibility = View.GONE
        }
    }

    /**
     * The snap helper settles the horizontal game-part strip on one item after each fling.
     */
    private fun initGameParts() {
        binding.rvGamePartContainer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mGamePartAdapter = GamePartAdapter(arrayListOf(), this)
        binding.rvGamePartContainer.adapter = mGamePartAdapter
        val itemSnapHelper = ItemSnapHelper()
        itemSnapHelper.attachToRecyclerView(binding.rvGamePartContainer)
        setGameParts()
    }

    /**
     * Game parts are string resource ids from MarketDao for this tab and sport; the full-time part
     * starts selected.
     */
    private fun setGameParts() {
        val ids = MarketDao.getGameParts(mCurTabPosition, curSport.id)
        val data: ArrayList<GamePart> = arrayListOf()
        ids.forEach {
            val gamePart = GamePart(it)
            if (it == R.string.market_full_time) gamePart.isSelected = true
            data.add(gamePart)
        }
        mGamePartAdapter.setData(data)
        mGamePartAdapter.notifyDataSetChanged()
    }

    private fun setEventMarketDefault() {
        // Resets the event rows to the first game part, so at least one game part is required
        // here.
        val gamePart = mGamePartAdapter.gameParts[0]
        eventAdapter?.setGamePart(gamePart.resId)
        eventAdapter?.notifyDataSetChanged()
    }

    /**
     * Reloads the current tab, sport and date from the top of the chain.
     */
    fun resumeEvents() {
        getEventsOrLeaguesData()
    }

    fun setSportSelected(sportId: String)  {
        mSportsAdapter.setItemSelectedBySportId(sportId)
    }

    /**
     * Changing sport resets the game parts and pins, closes the stream, loads that sport's filters
     * and date chips, then fetches data.
     */
    override fun onSportSelect(sport: Sport, position: Int) {
        curSport = sport
        mEventsViewModel.setSportId(curSport.id)
        setStateDefault()
        getFilterFromPreferences()
        setTagTimeData()
        getEventsOrLeaguesData()
    }

    private fun requestFavorite() {
        val eventMap = sharedHelper?.favorite
        eventMap?.let { mEventsViewModel.requestFavoriteEvents(it, curSport.id) }
    }

    /**
     * A new date chip closes the stream and queries events directly, skipping the league count
     * step; the chip is scrolled into view, which requires a non-null position.
     */
    override fun onTagTimeSelect(data: TagTimeData) {
        sseViewModel.close()
        mCurTagTime = data.name.toString()
        curTagTimePosition = data.position
        loadingData()
        getEventsData()
        val rvTagTimeLayoutManager = binding.rvTagTimes.layoutManager as LinearLayoutManager
        rvTagTimeLayoutManager.scrollToPosition(data.position!!)
    }

    /**
     * Needs initRVSports and initGameParts to have run, since it uses the pinned views and the
     * game-part list.
     */
    private fun setStateDefault() {
        setGameParts()
        setEventMarketDefault()
        includeLeftView.visibility = View.GONE
        includeRightView.visibility = View.GONE
        sseViewModel.close()
    }

    private fun setEventsViewDefault() {
        setAllTopDefault()
        setAllCollapseDefault()
    }

    override fun onGamePartPosition(position: Int) {
        // Negative positions are ignored, for example when the snap helper finds no item.
        if (position < 0) return

        mGamePartAdapter.setItemSelected(position)
        mGamePartAdapter.notifyItemRangeChanged(0, mGamePartAdapter.itemCount)
        val selectedGamePart = mGamePartAdapter.gameParts[position]
        eventAdapter?.setGamePart(selectedGamePart.resId)
        // If eventAdapter is null the safe call skips the whole call, so the !! argument is never
        // evaluated.
        eventAdapter?.notifyItemRangeChanged(0, eventAdapter!!.itemCount)
        val rvGamePartsLayoutManager = binding.rvGamePartContainer.layoutManager as LinearLayoutManager
        // Scrolls the chosen part to the start of the strip, inset by 20 px.
        rvGamePartsLayoutManager.scrollToPositionWithOffset(position, 20)
    }

    /**
     * The game-part adapter has already changed its own selection; here the event rows and all
     * chips are redrawn, and the strip is scrolled to the chosen part.
     */
    override fun onGamePartSelect(resId: Int, position: Int) {
        eventAdapter?.setGamePart(resId)
        eventAdapter?.notifyItemRangeChanged(0, eventAdapter!!.itemCount)
        mGamePartAdapter.notifyItemRangeChanged(0, mGamePartAdapter.itemCount)
        val rvGamePartsLayoutManager = binding.rvGamePartContainer.layoutManager as LinearLayoutManager
        rvGamePartsLayoutManager.scrollToPositionWithOffset(position, 20)
    }

    /**
     * showEventList, showNoData and loadingData each make exactly one of the list, spinner or
     * empty view visible.
     */
    private fun showEventList() {
        binding.apply {
            rvEvents.visibility = View.VISIBLE
            clProgressBar.visibility = View.GONE
            clEventsEmpty.visibility = View.GONE
        }
    }

    private fun showNoData() {
        binding.apply {
            rvEvents.visibility = View.GONE
            clProgressBar.visibility = View.GONE
            clEventsEmpty.visibility = View.VISIBLE
        }
    }

    private fun loadingData() {
        binding.apply {
            clProgressBar.visibility = View.VISIBLE
            clEventsEmpty.visibility = View.GONE
            rvEvents.visibility = View.GONE
        }
    }

    private fun setFavoriteView() {
        binding.imSwitcherIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.all_live_states))
        setStateDefault()
    }

    /**
     * The favorite empty state hides the sports strip, pins, chips and options, and offers a
     * button back to the first tab.
     */
    private fun favoriteNoAvailable() {
        binding.llOptionsContainer.visibility = View.GONE
        binding.rvSports.visibility = View.GONE
        binding.rlLeft.visibility = View.GONE
        binding.rlRight.visibility = View.GONE
        binding.rvTagTimes.visibility = View.GONE
        binding.btnRedirectToLive.visibility = View.VISIBLE
        binding.tvEventsEmpty.text = getString(R.string.msg_favorite_no_available)
        binding.imEventsEmpty.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite_no_events))
    }

    /**
     * Brings back the normal empty text, the image and the hot switcher icon; the date chips are
     * left for setTagTimeData to show.
     */
    private fun defaultNoAvailableView() {
        binding.llOptionsContainer.visibility = View.VISIBLE
        binding.rvSports.visibility = View.VISIBLE
        binding.rlLeft.visibility = View.VISIBLE
        binding.rlRight.visibility = View.VISIBLE
        binding.btnRedirectToLive.visibility = View.GONE
        binding.tvEventsEmpty.text = getString(R.string.error_msg_events_are_empty)
        binding.imEventsEmpty.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_events))
        binding.imSwitcherIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.all_hot_states))
    }

    companion object {
        val TAG: String = SportsFragment::class.java.simpleName
    }
}
