/*
 * Drives a single event's detail screen. It loads the event, its market groups and its betting
 * markets through shared view models, keeps them current through server-sent updates, and switches
 * the header between a scoreboard and an embedded stream. Loading is a chain started in
 * onCreateView: the market-group query sets the held event and mDao's groups, a market count is
 * fetched next, then the first page of markets, then further pages until mDao.checkAllLoaded()
 * holds or a page comes back empty; only then are markets grouped, sorted and shown and the SSE
 * connection opened. mDao is the model behind both RecyclerView adapters, so changes to it are
 * followed by notify calls on them. A main-looper Handler runs the game-part timer, and static
 * Observables for collapse, empty and selection events are joined in initViews and left in
 * onDestroyView.
 */
package com.ralbedex.sportsscore.fragments

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.EventViewClickListener
import com.ralbedex.sportsscore.adapter.EventViewMarketsAdapter
import com.ralbedex.sportsscore.adapter.MarketGroupAdapter
import com.ralbedex.sportsscore.adapter.runnable.CounterTimeRunnable
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.data.dao.EventViewDao
import com.ralbedex.sportsscore.data.dao.EventViewSseResult
import com.ralbedex.sportsscore.data.dao.SseAction
import com.ralbedex.sportsscore.data.observable.EventListCollapsed
import com.ralbedex.sportsscore.data.observable.EventListEmpty
import com.ralbedex.sportsscore.data.observable.EventViewItemListener
import com.ralbedex.sportsscore.databinding.FragmentEventViewBinding
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.DataCount
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.Markets
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.model.Sport
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.EventViewUtils
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.StreamingUtils
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.view.AppBarStateChangeListener
import com.ralbedex.sportsscore.view.Scoreboard
import com.ralbedex.sportsscore.view.ScoreboardBaseSetBaseball
import com.ralbedex.sportsscore.view.ScoreboardBasketball
import com.ralbedex.sportsscore.view.ScoreboardFootball
import com.ralbedex.sportsscore.view.ScoreboardPreMatch
import com.ralbedex.sportsscore.view.ScoreboardSoccer
import com.ralbedex.sportsscore.view.ScoreboardTennis
import com.ralbedex.sportsscore.view.ScoreboardThreeSets
import com.ralbedex.sportsscore.view.ScoreboardVolleyball
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.ralbedex.sportsscore.viewmodel.EventListObserver
import com.ralbedex.sportsscore.viewmodel.EventWrapper
import com.ralbedex.sportsscore.viewmodel.EventsViewModel
import com.ralbedex.sportsscore.viewmodel.SseViewModel
import com.ralbedex.sportsscore.viewmodel.StatusBarObserver
import com.ralbedex.sportsscore.viewmodel.StreamingViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Observable
import java.util.Observer

/**
 * Shows one event's markets, scoreboard and stream. isLive gates streaming, and isFromMatches
 * decides how back navigation returns. The three go into the arguments, so a fragment recreated
 * with the screen shows the same event.
 */
class EventViewFragment() : Fragment(), MarketGroupAdapter.OnMarketGroupListener, Observer {

    /**
     * Packs the three values into the arguments bundle under the fixed keys that the getters below
     * read back.
     */
    constructor(eventId: String, isLive: Boolean, isFromMatches: Boolean) : this() {
        arguments = Bundle().apply {
            putString("eventId", eventId)
            putBoolean("isLive", isLive)
            putBoolean("isFromMatches", isFromMatches)
        }
    }
    /**
     * Reads the arguments on every access; requireArguments throws when the fragment was built
     * with the no-argument constructor and no bundle was set, and the !! throws if the key is
     * absent.
     */
    val eventId: String get() = requireArguments().getString("eventId")!!
    val isLive: Boolean get() = requireArguments().getBoolean("isLive")
    private val isFromMatches: Boolean get() = requireArguments().getBoolean("isFromMatches")

    /**
     * Koin's viewModel scopes the SSE model to this fragment, while the sharedViewModel properties
     * are activity-scoped and shared with other screens.
     */
    private val sseViewModel: SseViewModel by viewModel()
    private val eventsViewModel: EventsViewModel by sharedViewModel()

    private val accountViewModel: AccountViewModel by sharedViewModel()
    /**
     * Registers all LiveData observers, and the whole block is skipped when no activity is
     * attached. It must run after initViews, because the observers write to binding and to the
     * lateinit adapters.
     */
    private fun initData() {
        activity?.let {
            initMarketGroupData()
            initMarketsData()
            initEventViewSse()
            initAccountData()
            initStreamingData()
        }
    }

    private val streamingViewModel: StreamingViewModel by sharedViewModel()
    /**
     * URL last loaded into the WebView from streamingInfo, kept so the same URL is not reloaded;
     * the streaming button also reloads it.
     */
    private var streamingUrl: String? = null

    private fun initStreamingData() {
        // The stream controls appear only when this eventId is among the listed ids and the event
        // is live. For example, ids [a, b] with eventId b and isLive true show them and request
        // the stream URL; any other combination hides them.
        streamingViewModel.streamingList.observe(viewLifecycleOwner, { streamingList ->
            if (streamingList == null) return@observe
            val filterIdArray = streamingList.eventId
            val filterId = filterIdArray.find { it == eventId }

            if ((filterId != null) && (isLive == true)) {
                binding.llEventViewToolFeaturesContainer.visibility = View.VISIBLE
                binding.imEventViewVisualization.visibility = View.GONE
                requestStreamingInfo()
            } else {
                binding.llEventViewToolFeaturesContainer.visibility = View.GONE
            }

            // Remembers the chosen visibility so that onOffsetListener can restore it when the app
            // bar expands again.
            toolFeaturesVisibility = binding.llEventViewToolFeaturesContainer.visibility
        })

        // Ignores null or empty URLs, and reconfigures and loads the WebView only when the URL
        // differs from streamingUrl, so a repeated emission of the same URL does not restart
        // playback.
        streamingViewModel.streamingInfo.observe(viewLifecycleOwner, {
            if ((it != null) && (it.streamURL.length > 0)) {
                if ((streamingUrl == null) || (streamingUrl!! != it.streamURL)) {
                    binding.webStreaming.webViewClient = WebViewClient()
                    binding.webStreaming.settings.javaScriptEnabled = true
                    binding.webStreaming.webChromeClient = WebChromeClient()
                    binding.webStreaming.loadUrl(it.streamURL)
                    streamingUrl = it.streamURL
                }
            }
        })
    }

    /**
     * Requests only while the WebView has no URL yet. It reads the account JSON stored in
     * auth_preferences, skips the request when that string is empty, and otherwise parses it with
     * Gson and sends the customer id together with eventId.
     */
    private fun requestStreamingInfo() {
        if (binding.webStreaming.url == null) {
            val preferences = SharedHelper().create(requireContext(), "auth_preferences")
            val accountJson = preferences.account

            accountJson.let {
                if (it.isNotEmpty()) {
                    val account = Gson().fromJson(it, Account::class.java)
                    streamingUtils.requestStreamingInfo(
                        account.customerId.toString(),
                        eventId
                    )
                }
            }
        }
    }

    private fun initAccountData() {
        accountViewModel.balance.observe(viewLifecycleOwner, {
            binding.balanceViewEventView.setBalance(it)
        })

        accountViewModel.getAccountLogin().observe(viewLifecycleOwner, {
            binding.balanceViewEventView.setLoginData(it)
        })
    }

    private fun initMarketGroupData() {
        eventsViewModel.marketGroupEvent.observe(viewLifecycleOwner, marketGroupObserver)

    }

    /**
     * The three observers form a chain: the count observer asks for the first page, the markets
     * observer starts paging, and the more-markets observer finishes it.
     */
    private fun initMarketsData() {
        eventsViewModel.marketsCount.observe(viewLifecycleOwner, marketCountObserver)
        eventsViewModel.moreMarkets.observe(viewLifecycleOwner, moreMarkersObserver)
        eventsViewModel.markets.observe(viewLifecycleOwner, marketsObserver)
    }

    /**
     * Final step of paged loading: it hides the spinner, lets mDao number the groups, bucket
     * markets by group and sort them, and replaces the list rows. Only after that is SSE opened,
     * so updates are applied to a complete list.
     */
    private fun allDataLoaded() {
        showData()
        mDao.setAllMarketsGroupNumber()
        mDao.setMarketsByGroup()
        mDao.groupAndSortMarkets()
        notifyGroupsAndMarkets()
        connectSse()
    }

    /**
     * Passes mDao's current market size as the second argument, so each page request continues
     * from what is already held.
     */
    private fun requestMoreMarkets() {
        eventsViewModel.queryMoreMarkets(eventId, mDao.getMarketSize())
    }

    /**
     * True when the first response already holds as many markets as the count reported. A count of
     * 30 with 30 items loads directly; with 20 items, paging starts.
     */
    private fun checkAllLoaded(markets: Markets): Boolean {
        return mDao.dataCount == markets.data.size
    }

    /**
     * Market SSE messages are applied to mDao, which returns the action and indices that
     * updateListViewBySse turns into adapter notifications; event SSE messages refresh the header.
     */
    private fun initEventViewSse() {
        sseViewModel.marketSse.observe(viewLifecycleOwner, {
            it?.let {
                updateListViewBySse(mDao.updateMarkersBySSE(it))
            }
        })

        sseViewModel.anEventSse.observe(viewLifecycleOwner, {
            it?.let {
                updateEventBySse(it)
            }
        })
    }

    /**
     * A change message copies only its first event into the held event and redraws the header, and
     * nothing happens until setMarketGroupEvent has set event. A remove message drops every
     * pending handler callback, the game-part timer included. A message with both lists empty is
     * ignored.
     */
    private fun updateEventBySse(sse: EventsSse) {
        if (sse.data.change.events.isNotEmpty()) {
            val changedEvent = sse.data.change.events[0]
            event?.let {
                updateEvent(changedEvent)
                setEventUI(it)
            }
        } else if (sse.data.remove.events.isNotEmpty()) {
            clearTimer()
        }
    }

    /**
     * Copies only these fields, so values such as participants, names and sport id stay as first
     * loaded.
     */
    private fun updateEvent(changedEvent: Event) {
        event?.apply {
            totalMarketsCount = changedEvent.totalMarketsCount
            totalActiveMarketsCount = changedEvent.totalActiveMarketsCount
            status = changedEvent.status
            score = changedEvent.score
            liveGameState = changedEvent.liveGameState
            isSuspended = changedEvent.isSuspended
            marketGroups = changedEvent.marketGroups
        }
    }

    /**
     * Entry point of the loading chain; null emissions are dropped.
     */
    private val marketGroupObserver = androidx.lifecycle.Observer<Events> {
        it?.let {
            setMarketGroupEvent(it)
        }
    }

    private fun requestMarketGroupData() {
        eventsViewModel.queryMarketGroupEvents(eventId)
    }

    /**
     * Takes the count once through the wrapper, stores it in mDao as the target size, and then
     * requests the first page of markets.
     */
    private val marketCountObserver = androidx.lifecycle.Observer<EventWrapper<DataCount>> {
        val count = it?.getContentIfNotHandled()
        count?.let {
            mDao.setDataCount(it)
            eventsViewModel.queryMarkets(eventId)
        }
    }

    /**
     * Each non-empty page is checked against the stored pinned markets and appended. Loading
     * finishes when mDao reports everything loaded, or when a page is empty or missing; in that
     * case whatever was gathered is shown and the reason is logged.
     */
    private val moreMarkersObserver = androidx.lifecycle.Observer<EventWrapper<Markets>> {
        val moreMarkets = it?.getContentIfNotHandled()

        if ((moreMarkets != null) && (moreMarkets.data.isNotEmpty())) {
            mDao.checkPinMarkets(moreMarkets, userPreferences.getPinnedMarkets())
            mDao.addMarkets(moreMarkets)
            if (mDao.checkAllLoaded()) {
                allDataLoaded()
            } else {
                requestMoreMarkets()
            }
        } else {
            allDataLoaded()

            if (moreMarkets == null) {
                Log.e(TAG, "get more markets failed")
            } else {
                Log.e(TAG, "no more markets")
            }

        }
    }

    /**
     * Used when one response held every market: replaces mDao's markets with it and refreshes both
     * lists.
     */
    private fun updateMarkets(markets: Markets) {
        showData()
        mDao.setMarketsData(markets)
        notifyGroupsAndMarkets()
    }

    /**
     * Group rows are rebound in place. Market rows are reported as fully removed and then
     * reinserted with mDao's new size, because the number of markets may have changed and a plain
     * range change would leave the adapter's count out of step.
     */
    private fun notifyGroupsAndMarkets() {
        mMarketGroupAdapter.notifyItemRangeChanged(0, mMarketGroupAdapter.itemCount)
        mMarketsAdapter.notifyItemRangeRemoved(0, mMarketsAdapter.itemCount)
        mMarketsAdapter.notifyItemRangeInserted(0, mDao.getMarketSize())
    }

    /**
     * Hides the loading spinner and sets the shared EventListCollapsed.isReset flag, as
     * onMarketGroupSelect does when the shown list changes.
     */
    private fun showData() {
        binding.clProgressBar.visibility = View.GONE
        EventListCollapsed.isReset = true
    }

    private fun connectSse() {
        sseViewModel.requestEventViewSse(eventId)
    }

    /**
     * When the wrapper itself is null, handled is null, so the block runs and, with no content,
     * shows the empty state. A wrapper that yields content either loads directly when
     * checkAllLoaded holds, or clears mDao, stores this first page and starts paging.
     */
    private val marketsObserver = androidx.lifecycle.Observer<EventWrapper<Markets>> {
        val isHandled = it?.getContentIfNotHandled()
        val handled = it?.hasBeenHandled()

        // Skip re-deliveries of an already consumed wrapper
        if ((handled != true) || (isHandled != null)) {
            // Pins from user_preferences are applied before either path, so the stored markets
            // already carry the user's pin state.
            if ((isHandled != null) && (isHandled.data.isNotEmpty())) {
                mDao.checkPinMarkets(isHandled, userPreferences.getPinnedMarkets())
                showMarkets()
                if (checkAllLoaded(isHandled)) {
                    updateMarkets(isHandled)
                    connectSse()
                } else {
                    // Starts mDao's list from this page alone before later pages are appended to
                    // it.
                    mDao.clearMarkets()
                    mDao.addMarkets(isHandled)
                    requestMoreMarkets()
                }
            } else {
                showMarketEmpty()
            }
        }
    }

    /**
     * Header event. It is set from the first market-group result and updated in place by SSE
     * change messages.
     */
    private var event: Event? = null
    /**
     * Groups are shown only when the result holds at least one event. The first event becomes the
     * held event and gives mDao its groups, with the localized event_view_market_group_all label,
     * and its participants; it then triggers the market count query that continues the loading
     * chain. Null or empty results show the empty state.
     */
    private fun setMarketGroupEvent(events: Events?) {
        val isShowMarketGroups = events != null && events.data.events.isNotEmpty()
        if (isShowMarketGroups) {
            Log.d("Rowan", "setMarketGroupEvent isShowMarketGroups")
            binding.clEventViewMarketGroupContainer.visibility = View.VISIBLE

            // Old group rows are reported as removed before mDao's groups are replaced, and the
            // new count is inserted afterwards, so the adapter stays consistent when a result
            // arrives a second time.
            if (mMarketGroupAdapter.itemCount != 0) {
                mMarketGroupAdapter.notifyItemRangeRemoved(0, mMarketGroupAdapter.itemCount)
            }
            event = events!!.data.events[0]
            val eventMarketGroupText =
                requireContext().getString(R.string.event_view_market_group_all)
            mDao.setMarketGroups(events.data.events[0], eventMarketGroupText)
            mDao.setParticipants(events.data.events[0].participants)
            mMarketGroupAdapter.notifyItemRangeInserted(0, mMarketGroupAdapter.itemCount)

            eventsViewModel.queryMarketsCount(eventId)
            setEventUI(event = events.data.events[0])
            setBackStackData(events.data.events[0])
        } else {
            showMarketEmpty()
        }
    }

    private var sportData: Sport? = null
    /**
     * Kept so that back navigation can reselect this event's sport on the sports screen.
     */
    private fun setBackStackData(event: Event) {
        sportData = Sport(id = event.sportId, name = event.sportName)
    }

    private fun showMarkets() {
        binding.clProgressBar.visibility = View.GONE
        binding.clMarketsEmpty.visibility = View.GONE
    }

    private fun showMarketEmpty() {
        binding.clProgressBar.visibility = View.GONE
        binding.clMarketsEmpty.visibility = View.VISIBLE
    }

    /**
     * Redraws every header part from one event; called on first load and after each SSE change.
     */
    private fun setEventUI(event: Event) {
        setFeatures(event)
        setSportImage(event)
        setLeagueName(event)
        setCollapsedScore(event)
        setTeamName(event)
        setScoreboard(event)
        setGamePart(event)
        setTotalScore(event)
    }

    private fun setTotalScore(event: Event) {
        val totalScores = "${event.score?.homeScore} - ${event.score?.awayScore}"
        binding.tvEventViewTotalScore.text = totalScores
    }


    /**
     * For live events, the game-part text comes from eventListCellDao, which also receives the
     * handler and timerRunnable. The watcher copies each change of that text into the collapsed
     * toolbar. Pre-match events show the start time there instead.
     */
    private fun setGamePart(event: Event) {
        if (event.isLive) {
            binding.tvEventViewGamePart.text =
                eventListCellDao.setGamePart(
                    context,
                    event,
                    handler,
                    timerRunnable
                )
            binding.tvEventViewGamePart.addTextChangedListener(gamePartWatcher)
        } else {
            setCollapsedTime(event)
        }
    }

    /**
     * Converts the start date with the pattern below, giving the day, short month name, hour and
     * minute.
     */
    private fun setCollapsedTime(event: Event) {
        if (!event.isLive) {
            val startDateTime = event.startEventDate
            val format = "dd MMM, HH:mm"
            val dateTime = DateTimeUtils.getInstance().convertToCustomFormat(startDateTime, format)
            binding.tvEventViewToolGamePart.text = dateTime
        }
    }

    /**
     * Returns without changes when sportId is empty. The expanded name row and the league-name
     * arrow appear only for live events. The int overload takes resource ids with 0 meaning none,
     * while the null overload clears every drawable.
     */
    private fun setTeamName(event: Event) {
        if (event.sportId.isEmpty()) return
        binding.rlEventViewTeamNameContainer.visibility = if (event.isLive) View.VISIBLE else View.GONE
        binding.tvEventViewLeagueName.isEnabled = event.isLive

        val (homeName, awayName) = mEventListCellDao.setTeamName(event)

        binding.tvEventViewToolHomeName.text = homeName
        binding.tvEventViewToolAwayName.text = awayName

        if (event.isLive) {
            binding.tvEventViewHomeNameB.text = homeName
            binding.tvEventViewAwayNameB.text = awayName
            setServe(event)
            binding.tvEventViewLeagueName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_more_live_matches,
                0
            )
        } else {
            binding.tvEventViewLeagueName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * onServe "1" lights the home icon and dims the away icon, and "2" does the reverse. Any other
     * non-empty value dims both, and a null or empty value leaves the icons untouched.
     */
    private fun setServe(event: Event) {
        if (event.score?.additionalScores?.onServe.isNullOrEmpty()) return
        val homeIc =
            if (event.score?.additionalScores?.onServe == "1") R.drawable.ic_home_active_b else R.drawable.ic_home_disactive_b
        binding.tvEventViewHomeNameB.setCompoundDrawablesWithIntrinsicBounds(
            homeIc,
            0,
            0,
            0
        )
        val awayIc =
            if (event.score?.additionalScores?.onServe == "2") R.drawable.ic_away_active_b else R.drawable.ic_away_disactive_b
        binding.tvEventViewAwayNameB.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            awayIc,
            0
        )
    }

    private fun setCollapsedScore(event: Event) {
        if (event.isLive) {
            binding.tvEventViewToolHomeScore.visibility = View.VISIBLE
            binding.tvEventViewToolAwayScore.visibility = View.VISIBLE
            binding.tvEventViewToolHomeScore.text = event.score?.homeScore
            binding.tvEventViewToolAwayScore.text = event.score?.awayScore
        } else {
            binding.tvEventViewToolHomeScore.visibility = View.GONE
            binding.tvEventViewToolAwayScore.visibility = View.GONE
        }
    }

    private fun setFeatures(event: Event) {}
    /**
     * The scoreboard, visualization and streaming buttons share one listener that moves the
     * selection between them.
     */
    private fun setFeaturesOnClickListener() {
        binding.imEventViewScoreboard.setOnClickListener(featuresListener)
        binding.imEventViewVisualization.setOnClickListener(featuresListener)
        binding.imEventViewStreaming.setOnClickListener(featuresListener)
    }

    /**
     * Feature button currently selected, which is deselected on the next tap; initFeatures points
     * it at the scoreboard button.
     */
    private var imUnselected: ImageView? = null
    /**
     * Scoreboard hides the stream, loads about:blank to stop playback, clears the history and lets
     * the app bar collapse again. Streaming shows the container, reloads the known URL and holds
     * the app bar open. Any other button only changes the selection.
     */
    private val featuresListener = View.OnClickListener {
        imUnselected?.isSelected = false
        setSelectedFeature(it as ImageView)

        when (it.id) {
            R.id.im_event_view_scoreboard -> {
                binding.clStreamingContainer.visibility = View.GONE
                binding.webStreaming.loadUrl("about:blank")
                binding.webStreaming.clearHistory()
                appbarEnableScroll()
            }

            R.id.im_event_view_streaming -> {
                binding.clStreamingContainer.visibility = View.VISIBLE
                streamingUrl?.let {
                    binding.webStreaming.loadUrl(it)
                }
                appbarDisableScroll()
            }
        }
    }

    /**
     * SCROLL combined with EXIT_UNTIL_COLLAPSED lets the bar scroll away down to its collapsed
     * height; reassigning layoutParams makes the new flags take effect.
     */
    private fun appbarEnableScroll() {
        val params = (binding.collapsing.layoutParams as AppBarLayout.LayoutParams)
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        binding.collapsing.layoutParams = params
    }

    /**
     * Flags of 0 stop the app bar from scrolling, so the header and stream stay fully in view.
     */
    private fun appbarDisableScroll() {
        val params = (binding.collapsing.layoutParams as AppBarLayout.LayoutParams)
        params.scrollFlags = 0
        binding.collapsing.layoutParams = params
    }

    private fun setSelectedFeature(featureView: ImageView) {
        featureView.isSelected = true
        imUnselected = featureView
    }

    /**
     * Swaps the expanded and collapsed header views only on a full EXPANDED or COLLAPSED state;
     * intermediate states leave them as they are.
     */
    private val onOffsetListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
            when (state) {
                State.EXPANDED -> {
                    showCollapsedToolView(false)
                    showExpandedToolView(true)
                    showScores(true)
                }
                State.COLLAPSED -> {
                    showCollapsedToolView(true)
                    showExpandedToolView(false)
                    showScores(false)
                }
                else -> {
                }
            }
        }

        // INVISIBLE rather than GONE keeps the score row's space in the layout.
        private fun showScores(isShow: Boolean) {
            binding.llEventViewCollapsingContainer.visibility =
                if (isShow) View.VISIBLE else View.INVISIBLE
        }

        private fun showExpandedToolView(isShow: Boolean) {
            binding.rlEventViewFunctionsContainer.visibility =
                if (isShow) View.VISIBLE else View.GONE
            // Restores the visibility chosen from the streaming list instead of forcing VISIBLE,
            // so the stream controls stay hidden for events without a stream.
            binding.llEventViewToolFeaturesContainer.visibility =
                if (isShow) toolFeaturesVisibility else View.GONE
        }

        private fun showCollapsedToolView(isShow: Boolean) {
            binding.rlEventViewToolCollapsed.visibility =
                if (isShow) View.VISIBLE else View.GONE
        }

    }

    /**
     * Only onTextChanged acts; it mirrors the live game-part text into the collapsed toolbar.
     */
    private val gamePartWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.tvEventViewToolGamePart.text = s
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * An empty league name leaves the previous text in place.
     */
    private fun setLeagueName(event: Event) {
        if (event.leagueName.isNotEmpty()) {
            binding.tvEventViewLeagueName.text = event.leagueName
        }
    }

    /**
     * Chooses the app bar background from the sport id through EventViewUtils; skipped when there
     * is no sport id or no context.
     */
    private fun setSportImage(event: Event) {
        if (event.sportId.isEmpty()) return

        val image = EventViewUtils.newInstance().mapBackgroundResId(event.sportId)
        context?.let {
            binding.appbarEventView.background = ContextCompat.getDrawable(it, image)
        }
    }

    private fun setFeaturesView(event: Event) {

    }

    /**
     * Shared click handler for the header buttons, dispatched by view id.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.im_event_view_my_bet -> showMyBet()
            R.id.imb_event_view_all_collapse -> collapsedListener(it)
            R.id.tv_event_view_league_name -> {
                val bottomSheetDialog = LiveMatchesSheetDialogFragment.newInstance(eventId)
                bottomSheetDialog.show(childFragmentManager, LiveMatchesSheetDialogFragment.TAG)
            }
            R.id.balance_view_event_view -> {
                binding.balanceViewEventView.showAnimation()
                balanceUtils.requestBalance()
            }
            R.id.im_event_view_pin_stream -> {
                // Flips the pin state: pinned holds the app bar still, and unpinned lets it
                // collapse again.
                binding.imEventViewPinStream.isSelected = !binding.imEventViewPinStream.isSelected
                if (binding.imEventViewPinStream.isSelected) {
                    appbarDisableScroll()
                } else {
                    appbarEnableScroll()
                }
            }
            R.id.im_event_view_close_stream -> {
                // Reuses the scoreboard branch of featuresListener, which closes the stream and
                // resets the selection.
                binding.imEventViewScoreboard.performClick()
            }
            R.id.im_event_view_expand_stream -> {
                // Forces the activity into landscape orientation.
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * Stores or removes the pin for this sport and market, updates mDao's markets, then regroups
     * and re-sorts them. Every row is rebound because positions may have moved.
     */
    private val clickListener = object : EventViewClickListener {
        override fun onPin(sportId: String, marketId: String, pinned: Boolean) {
            if (pinned) {
                userPreferences.savePinnedMarket(sportId, marketId)
            } else {
                userPreferences.removePinnedMarket(sportId, marketId)
            }

            mDao.updateMarketsByPin(marketId, pinned)
            mDao.setMarketsByGroup()
            mDao.groupAndSortMarkets()
            mMarketsAdapter.notifyItemRangeChanged(0, mMarketsAdapter.itemCount)
        }
    }
    private var eventListObserver: EventListObserver? = null
    private val bettingObserver: BettingObserver by sharedViewModel()

    private val statusBarObserver: StatusBarObserver by sharedViewModel()

    companion object {
        val TAG: String = EventViewFragment::class.java.simpleName
    }
    private lateinit var binding: FragmentEventViewBinding
    private lateinit var mContext: Context
    private lateinit var mMarketsAdapter: EventViewMarketsAdapter
    private lateinit var mMarketGroupAdapter: MarketGroupAdapter

    /**
     * Created in initViews, and taken off the handler in onStop.
     */
    private lateinit var timerRunnable: CounterTimeRunnable
    private var scoreboard: Scoreboard? = null
    /**
     * Two separate instances: mEventListCellDao serves team names and scoreboards, and
     * eventListCellDao serves the game-part timer.
     */
    private val mEventListCellDao = EventListCellDao.newInstance()
    private val eventListCellDao = EventListCellDao.newInstance()
    /**
     * Starts INVISIBLE until the streaming list decides; read by onOffsetListener.
     */
    private var toolFeaturesVisibility = View.INVISIBLE
    private var balanceUtils = BalanceUtils.getInstance()
    private var streamingUtils = StreamingUtils.getInstance()

    /**
     * Main-looper handler shared with the timer runnable; clearTimer drops everything queued on
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Backing model for both adapters; created in onCreateView before initViews builds them.
     */
    private lateinit var mDao: EventViewDao

    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached.
     */
    private val userPreferences by  lazy {
        SharedHelper().create(requireContext(), "user_preferences")
    }

    /**
     * Toolbar height in dp; setToolBarHeight converts it to pixels.
     */
    private var mToolBarHeight = 33f

    /**
     * Order matters here: the timer and both adapters must exist before the observers in initData
     * and initObserveEventList run, and the static observers are registered last.
     */
    private fun initViews() {
        showProgressBar()
        setStatusTransparent()
        setPaddingEqualStatusBar()
        setToolBarHeight()
        showBackButton()
        setBackStackListener()
        initGamePartTimer()
        initMarketGroup()
        initMarketList()
        intiBalance()
        initFeatures()
        setOffsetListener()
        setOnClickListener()
        addObserver()
    }

    private fun showProgressBar() {
        binding.clProgressBar.visibility = View.VISIBLE
        binding.clMarketsEmpty.visibility = View.GONE
    }

    private fun initFeatures() {
        binding.imEventViewStreaming.isSelected = false
        binding.imEventViewScoreboard.isSelected = true
        imUnselected = binding.imEventViewScoreboard
        setFeaturesOnClickListener()
    }

    private fun intiBalance() {
        binding.balanceViewEventView.setBalanceColor(false)
    }

    /**
     * Built with an empty Event and the expanded game-part view; setGamePart later passes the
     * actual event together with this runnable.
     */
    private fun initGamePartTimer() {
        val event = Event()
        timerRunnable = CounterTimeRunnable(handler, event, binding.tvEventViewGamePart)
    }

    private fun setStatusTransparent() {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).setStatusBarTransparent()
        }
    }

    /**
     * Removes any previous scoreboard before adding the new one, so redraws after SSE changes do
     * not stack views. When no scoreboard matches, a spacer takes its place.
     */
    private fun setScoreboard(event: Event) {
        if (event.sportId.isEmpty()) return
        if (binding.flScoreboard.childCount > 0) {
            binding.flScoreboard.removeAllViews()
        }

        scoreboard = getScoreboardBySportId(event)
        if (scoreboard == null) {
            binding.spaceScoreboard.visibility = View.VISIBLE
        } else {
            binding.flScoreboard.addView(scoreboard as View)
            (scoreboard as Scoreboard).setEvent(event)
            binding.spaceScoreboard.visibility = View.GONE

        }
    }

    /**
     * Live events choose by sport id; for example "6" gives ScoreboardTennis, and "8", "11", "31"
     * and "35" share ScoreboardThreeSets. Live ids not listed return null. Every pre-match event
     * gets ScoreboardPreMatch.
     */
    private fun getScoreboardBySportId(event: Event): Scoreboard? {
        var scoreboard: Scoreboard? = null
        if (event.isLive) {
            when (event.sportId) {
                "1" -> scoreboard = ScoreboardSoccer(mContext, mEventListCellDao)
                "2" -> scoreboard = ScoreboardBasketball(mContext, mEventListCellDao)
                "3" -> scoreboard = ScoreboardFootball(mContext, mEventListCellDao)
                "6" -> scoreboard = ScoreboardTennis(mContext, mEventListCellDao)
                "7" -> scoreboard = ScoreboardBaseSetBaseball(mContext, mEventListCellDao)
                "19" -> scoreboard = ScoreboardVolleyball(mContext, mEventListCellDao)
                "8", "11", "31", "35" -> scoreboard = ScoreboardThreeSets(mContext, mEventListCellDao)
            }
        } else {
            scoreboard = ScoreboardPreMatch(mContext, mEventListCellDao)
        }
        return scoreboard
    }

    private fun setOffsetListener() {
        binding.appbarEventView.addOnOffsetChangedListener(onOffsetListener)
    }

    private fun setOnClickListener() {
        binding.imEventViewStatics.setOnClickListener(onClickListener)
        binding.tvEventViewLeagueName.setOnClickListener(onClickListener)
        binding.imEventViewMyBet.setOnClickListener(onClickListener)
        binding.imbEventViewAllCollapse.setOnClickListener(onClickListener)
        binding.balanceViewEventView.setOnClickListener(onClickListener)
        binding.imEventViewCloseStream.setOnClickListener(onClickListener)
        binding.imEventViewPinStream.setOnClickListener(onClickListener)
    }

    /**
     * Registers with the static Observables; update() receives their notifications, and
     * closeObservable removes the registrations.
     */
    private fun addObserver() {
        EventListCollapsed.addObserver(this)
        EventListEmpty.addObserver(this)
        EventViewItemListener.addObserver(this)
    }

    private fun showBackButton() {
        binding.toolbarEventView.setNavigationIcon(R.drawable.ic_back_white)
        binding.toolbarEventView.setNavigationOnClickListener {
            backToSportsFragment()
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it goes away with the view, and it is created
     * enabled, so system back goes through backToSportsFragment while the view exists.
     */
    private fun setBackStackListener() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backToSportsFragment()
                }
            })
    }

    /**
     * When opened from matches, it clears all back stacks and reselects this sport on the sports
     * screen; otherwise it removes only the top fragment and lets the sports screen resume its
     * events. Nothing happens unless the activity is MainActivity.
     */
    private fun backToSportsFragment() {
        if (activity is MainActivity) {
            if (isFromMatches) {
                (activity as MainActivity).mFgOpUtil.clearAllBackStacks()
                setSportOfSportsFragment()
            } else {
                (activity as MainActivity).mFgOpUtil.removeTopFragment()
                setSportsFragmentResume()
            }
        }
    }

    private fun setSportsFragmentResume() {
        val fragment = (activity as MainActivity).supportFragmentManager.findFragmentByTag(
            SportsFragment.TAG)
        if (fragment != null && fragment is SportsFragment) {
            fragment.resumeEvents()
        }
    }

    /**
     * Needs sportData from a loaded event, and does nothing without it. It finds the sports
     * fragment by class simple name in parentFragmentManager. If found, it selects the sport
     * through a TAG lookup in the activity's fragment manager; if not, it removes the top
     * fragment.
     */
    private fun setSportOfSportsFragment() {
        if (sportData != null) {
            val fragments = parentFragmentManager.fragments
            val fragment = fragments.find {
                it.javaClass.simpleName == SportsFragment::class.java.simpleName
            }

            if (fragment != null) {
                ((activity as MainActivity).supportFragmentManager.findFragmentByTag(
                    SportsFragment.TAG) as SportsFragment).setSportSelected(
                    sportData!!.id)
            } else {
                (activity as MainActivity).mFgOpUtil.removeTopFragment()
            }
        }
    }

    private fun showMyBet() {
        val myBet = ViewMyBetDialogFragment()
        myBet.show(childFragmentManager, ViewMyBetDialogFragment.TAG)
    }

    /**
     * The button's selected state also serves as the all-collapsed flag read by
     * checkAllMarketsCollapsedAndSetMarkets.
     */
    private fun collapsedListener(view: View) {
        view.isSelected = !view.isSelected
        mMarketsAdapter.setAllCollapsed(view.isSelected)
    }

    /**
     * Toolbar and spacer get the same pixel height; for example, 33 dp at density 2.0 becomes 66
     * px.
     */
    private fun setToolBarHeight() {
        var params = binding.toolbarEventView.layoutParams
        params.height = Utils.dpToPx(mContext, mToolBarHeight).toInt()
        binding.toolbarEventView.layoutParams = params

        params = binding.spaceEventView.layoutParams
        params.height = Utils.dpToPx(mContext, mToolBarHeight).toInt()
        binding.spaceEventView.layoutParams = params
    }

    /**
     * Change animations are turned off so that notifyItemChanged from SSE updates rebinds rows
     * without the default cross-fade.
     */
    private fun initMarketList() {
        val rvMarketList = binding.rvEventViewMarkets
        rvMarketList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val itemDecor = DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(mContext, R.drawable.line_divider)
        if (dividerDrawable != null) {
            itemDecor.setDrawable(dividerDrawable)
        }
        rvMarketList.addItemDecoration(itemDecor)

        mMarketsAdapter = EventViewMarketsAdapter(mContext, mDao, bettingObserver, clickListener)
        rvMarketList.adapter = mMarketsAdapter
        val animator = rvMarketList.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun initMarketGroup() {
        binding.rvEventViewMarketGroup.layoutManager =
            LinearLayoutManager(
                mContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        mMarketGroupAdapter = MarketGroupAdapter(mContext, mDao, this)
        binding.rvEventViewMarketGroup.adapter = mMarketGroupAdapter
    }

    /**
     * Rebinds all group rows so the highlight moves, scrolls the chosen group into view, sets the
     * reset flag, then filters markets to that group and expands them all.
     */
    override fun onMarketGroupSelect(groupId: String, position: Int) {
        mMarketGroupAdapter.notifyItemRangeChanged(0, mMarketGroupAdapter.itemCount)
        moveSelectedGroupItem(position)
        EventListCollapsed.isReset = true
        showMarketsByGroup(groupId)
    }

    private fun showMarketsByGroup(groupId: String) {
        mMarketsAdapter.updateDataByGroupId(groupId)
        mMarketsAdapter.setAllCollapsed(false)
    }

    private fun moveSelectedGroupItem(position: Int) {
        val layoutManager = binding.rvEventViewMarketGroup.layoutManager as LinearLayoutManager
        layoutManager.scrollToPosition(position)
    }

    /**
     * Binding, mContext and mDao are created before initViews builds the adapters on them; the
     * market-group request comes last, once every observer is in place.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_view, container, false)
        mContext = binding.root.context
        mDao = EventViewDao()

        initViews()
        initData()
        initObserveEventList()
        requestMarketGroupData()
        return binding.root
    }

    /**
     * Tells MainActivity the event view is showing before super.onStart runs.
     */
    override fun onStart() {
        if (activity is MainActivity) {
            (activity as MainActivity).showEventView(true)
        }
        super.onStart()
    }

    /**
     * Removes only the timer runnable; other queued callbacks stay until clearTimer.
     */
    override fun onStop() {
        if (activity is MainActivity) {
            (activity as MainActivity).showEventView(false)
        }
        handler.removeCallbacks(timerRunnable)
        super.onStop()
    }

    /**
     * Restores the status bar colour, empties the adapter, drops all handler callbacks, closes SSE
     * and unregisters from the static Observables, which would otherwise keep referencing this
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setStatusColor()
        setEventViewEmpty()
        clearTimer()
        closeSse()
        closeObservable()
    }

    private fun setStatusColor() {
        statusBarObserver.updateStatusBarColor(R.attr.toolbarBackground)
    }

    private fun setEventViewEmpty() {
        mMarketsAdapter.itemsEmpty()
    }

    private fun closeObservable() {
        EventListCollapsed.deleteObserver(this)
        EventListEmpty.deleteObserver(this)
        EventViewItemListener.deleteObserver(this)
    }

    private fun clearTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun closeSse() {
        sseViewModel.close()
    }

    /**
     * Dispatches on which Observable fired. The collapse flag sets the button state. An empty flag
     * of true shows the empty view and hides the group strip, and false does the reverse. A
     * Selection from the item listener goes to bettingObserver, and other arguments are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o == EventListCollapsed) {
            binding.imbEventViewAllCollapse.isSelected = arg == true
        } else if (o == EventListEmpty) {
            binding.clMarketsEmpty.visibility = if (arg == true) View.VISIBLE else View.GONE
            binding.clEventViewMarketGroupContainer.visibility =
                if (arg == true) View.GONE else View.VISIBLE
        } else if ((o == EventViewItemListener) && (arg is Selection)) {
            bettingObserver.updateBettingSelections(arg)
        }
    }

    /**
     * Looks up an activity-scoped model, so an attached activity is required. A notify emission
     * rebinds every market row; a clear emission first drops pressed selections and then rebinds.
     */
    private fun initObserveEventList() {
        eventListObserver = activity?.run {
            ViewModelProvider(this).get(EventListObserver::class.java)
        }

        eventListObserver!!.apply {
            isNotify().observe(viewLifecycleOwner, {
                mMarketsAdapter.notifyDataSetChanged()
            })

            isClear().observe(viewLifecycleOwner, {
                mMarketsAdapter.clearPressedSelections()
                mMarketsAdapter.notifyDataSetChanged()
            })
        }
    }

    /**
     * The status bar is made transparent, so the app bar is padded down by the status bar's height
     * to keep its content below it.
     */
    private fun setPaddingEqualStatusBar() {
        if (activity != null && activity is MainActivity) {
            binding.appbarEventView.setPadding(0, (activity as MainActivity).getStatusBarHeight(), 0, 0)
        }
    }

    /**
     * Add marks new markets collapsed when all-collapse is on, then notifies each index below the
     * adapter's item count and logs any larger index. Change and Remove notify the given indices,
     * and a Remove that leaves mDao empty shows the empty state and drops the group. Other actions
     * are ignored.
     */
    private fun updateListViewBySse(updatedResults: EventViewSseResult) {
        when (updatedResults.action) {
            SseAction.Add -> {
                checkAllMarketsCollapsedAndSetMarkets(updatedResults)
                updatedResults.index.forEach {
                    if (it < mMarketsAdapter.itemCount) {
                        mMarketsAdapter.notifyItemInserted(it)
                    } else {
                        Log.e(TAG, "event view notify IOOB: index $it, item size ${mMarketsAdapter.itemCount}")
                    }
                }
            }
            SseAction.Change -> {
                updatedResults.index.forEach {
                    mMarketsAdapter.notifyItemChanged(it)
                }
            }
            SseAction.Remove -> {
                updatedResults.index.forEach {
                    mMarketsAdapter.notifyItemRemoved(it)
                }

                if (mDao.isMarketsEmpty()) {
                    showMarketEmpty()
                    removeMarketGroup()
                }
            }
            else -> {

            }
        }
    }

    /**
     * A selected group at position 0 hides the strip and removes every group row; any other
     * position removes only that row.
     */
    private fun removeMarketGroup() {
        val position = mDao.getSelectedPositionOfMarketGroups()

        if (position == 0) {
            Log.d("Rowan", "removeMarketGroup position == 0")
            binding.clEventViewMarketGroupContainer.visibility = View.GONE
            mMarketGroupAdapter.notifyItemRangeRemoved(0, mMarketGroupAdapter.itemCount)
        } else {
            mMarketGroupAdapter.notifyItemRemoved(position)
        }
    }

    /**
     * Acts only while the all-collapse button is selected, collapsing the markets at the newly
     * added indices.
     */
    private fun checkAllMarketsCollapsedAndSetMarkets(updatedResults: EventViewSseResult) {
        val isAllCollapsed = binding.imbEventViewAllCollapse.isSelected
        if (isAllCollapsed) {
            mDao.setMarketsCollapsed(updatedResults.index)
        }
    }
}
