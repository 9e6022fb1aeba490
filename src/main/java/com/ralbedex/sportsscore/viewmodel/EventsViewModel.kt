/*
 * EventsViewModel turns UI requests for sports events, markets, leagues, live matches, outrights
 * and favorites into repository calls, and exposes the results as LiveData. Each query or request
 * method builds a query object, or takes an event id, and writes it into a private trigger
 * MutableLiveData. In init, each trigger is piped through switchMap into an IEventsRepository
 * call, and the public getters return those switchMap results. Tab position, sport id and time
 * position are kept here so screens can read them back. For UPCOMING and EARLY tabs, setTimeRange
 * turns a time position into hours or a start day on the query. Trigger values are set with
 * setValue, so every query method must be called on the main thread.
 */
package com.ralbedex.sportsscore.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.ralbedex.sportsscore.data.repo.IEventsRepository
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.BaseDataListQuery
import com.ralbedex.sportsscore.model.DataCount
import com.ralbedex.sportsscore.model.DataListCount
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.FavoriteQuery
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.model.LeaguesQuery
import com.ralbedex.sportsscore.model.Markets
import com.ralbedex.sportsscore.model.MoreEventsQuery
import com.ralbedex.sportsscore.model.MoreLeaguesQuery
import com.ralbedex.sportsscore.model.MoreMarketsQuery
import com.ralbedex.sportsscore.model.OutrightEventsQuery
import com.ralbedex.sportsscore.model.SportsQuery
import com.ralbedex.sportsscore.util.AbsentLiveData
import com.ralbedex.sportsscore.util.SportsTimeMapUtil

class EventsViewModel(
    private val eventsRepository: IEventsRepository
) : ViewModel(){
    companion object {
        val TAG:String = EventsViewModel::class.java.simpleName
    }

    //EventList
    private var eventsCountLiveData = MutableLiveData<DataListCount>()
    /**
     * Each var result holder in these groups is replaced in init by the switchMap of its paired
     * trigger. The MutableLiveData it starts with is dropped before any getter can hand it out.
     */
    private var eventsLiveData = MutableLiveData<Events>()
    private val sportQueryLiveData = MutableLiveData<SportsQuery>()
    private var eventsWith7DaysLiveData = MutableLiveData<Events>()
    private val queryEventsWith7DaysLiveData = MutableLiveData<SportsQuery>()
    private var moreEventsLiveData = MutableLiveData<Events>()
    private val moreQueryLiveData = MutableLiveData<MoreEventsQuery>()
    private var marketGroupEventsLiveData = MutableLiveData<Events>()
    private val marketGroupQueryLiveData = MutableLiveData<String>()

    //EventCard to Market
    private var marketCountLiveData = MutableLiveData<EventWrapper<DataCount>>()
    private val queryMarketCountLiveData = MutableLiveData<String>()
    private var marketsLiveData = MutableLiveData<EventWrapper<Markets>>()
    private val queryMarketLiveData = MutableLiveData<String>()
    private var moreMarketsLiveData = MutableLiveData<EventWrapper<Markets>>()
    private val queryMoreMarketLiveData = MutableLiveData<MoreMarketsQuery>()

    //League
    private var leagueCountLiveData = MutableLiveData<DataCount>()
    private val leagueCountQueryLiveData = MutableLiveData<LeaguesQuery>()
    private var leaguesLiveData = MutableLiveData<EventWrapper<Leagues>>()
    private val leagueQueryLiveData = MutableLiveData<LeaguesQuery>()
    private var moreLeaguesLiveData = MutableLiveData<EventWrapper<Leagues>>()
    private val moreLeagueQueryLiveData = MutableLiveData<MoreLeaguesQuery>()

    //LIVE
    private var liveMatchesEventCountLiveData = MutableLiveData<EventWrapper<DataListCount>>()
    private val liveMatchesCountQueryLiveData = MutableLiveData<SportsQuery>()
    private var liveMatchesEventsLiveData = MutableLiveData<Events>()
    private val liveMatchesQueryLiveData = MutableLiveData<SportsQuery>()
    private var moreLiveMatchesEventsLiveData = MutableLiveData<Events>()
    private val moreLiveMatchesQueryLiveData = MutableLiveData<MoreEventsQuery>()

    //Outright
    private var outrightEventsLiveData = MutableLiveData<Events>()
    private val outrightQueryLiveData = MutableLiveData<OutrightEventsQuery>()

    //Favorite
    private var favoriteEventsCountLiveData = MutableLiveData<Events>()
    private val favoriteCountQueryLiveData = MutableLiveData<FavoriteQuery>()
    private var favoriteEventsLiveData = MutableLiveData<Events>()
    private val favoriteQueryLiveData = MutableLiveData<FavoriteQuery>()

    /**
     * Shared selection state read back through getTabPosition, getSportId and getTagTimePosition.
     * Nothing in this class derives it from the queries except tagTimePosition.
     */
    private val sportTabPosition:MutableLiveData<Int> = MutableLiveData()
    private val sportId:MutableLiveData<String> = MutableLiveData()
    private val tagTimePosition:MutableLiveData<Int> = MutableLiveData()
    /**
     * Filter signals that are toggled rather than set. See notifyEventListFilterChanged and
     * notifyEventListFilterRestore.
     */
    var notifyFilterApply:MutableLiveData<Boolean> = MutableLiveData()
    var notifyFilterRestore:MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Maps a time position to the hours and from-day values that setTimeRange writes onto queries.
     */
    private val mSportsTimeMapUtil: SportsTimeMapUtil = SportsTimeMapUtil.newInstance()

    /**
     * switchMap in androidx lifecycle returns a MediatorLiveData, which extends MutableLiveData,
     * so the casts below succeed. A new trigger value drops the previous repository source, so
     * only the latest query's result reaches observers.
     */
    init {
        // eventsCountLiveData and eventsLiveData both switch on sportQueryLiveData, so one
        // queryEvents call triggers both getEventsCount and getEvents. A null trigger value yields
        // an AbsentLiveData and no repository call.
        eventsCountLiveData = sportQueryLiveData.switchMap {
           if(it == null)
               AbsentLiveData.create()
            else
                eventsRepository.getEventsCount(it)
        }  as MutableLiveData<DataListCount>

        eventsLiveData = sportQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getEvents(it)
        } as MutableLiveData<Events>

        // Separate trigger from sportQueryLiveData, so the fixed-range list can load without
        // replacing the main events or their count.
        eventsWith7DaysLiveData = queryEventsWith7DaysLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getEvents(it)
        } as MutableLiveData<Events>

        moreEventsLiveData = moreQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getMoreEvents(it)
        } as MutableLiveData<Events>

        marketGroupEventsLiveData = marketGroupQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getMarketGroupEvents(it)
        } as MutableLiveData<Events>

        // Market count, markets and more markets are each keyed by their own trigger. Querying one
        // for an event id does not refresh the others.
        marketCountLiveData = queryMarketCountLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getMarketsCount(it)
        } as MutableLiveData<EventWrapper<DataCount>>

        marketsLiveData = queryMarketLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getMarkets(it)
        } as MutableLiveData<EventWrapper<Markets>>

        moreMarketsLiveData = queryMoreMarketLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getMoreMarkets(it)
        } as MutableLiveData<EventWrapper<Markets>>

        leagueCountLiveData = leagueCountQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getLeagueCount(it)
        } as MutableLiveData<DataCount>

        leaguesLiveData = leagueQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getLeagues(it)
        } as MutableLiveData<EventWrapper<Leagues>>

        moreLeaguesLiveData = moreLeagueQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getMoreLeagues(it)
        } as MutableLiveData<EventWrapper<Leagues>>

        liveMatchesEventCountLiveData = liveMatchesCountQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getLiveMatchesEventCount(it)
        } as MutableLiveData<EventWrapper<DataListCount>>

        liveMatchesEventsLiveData = liveMatchesQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getLiveMatchesEvents(it)
        } as MutableLiveData<Events>

        moreLiveMatchesEventsLiveData = moreLiveMatchesQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getMoreLiveMatchesEvents(it)
        } as MutableLiveData<Events>

        outrightEventsLiveData = outrightQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getOutrightEvents(it)
        } as MutableLiveData<Events>

        favoriteEventsLiveData = favoriteQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getFavoriteEvents(it)
        } as MutableLiveData<Events>

        // The count result is typed as Events, unlike the DataCount or DataListCount used by the
        // other count streams.
        favoriteEventsCountLiveData = favoriteCountQueryLiveData.switchMap {
            if(it == null)
                AbsentLiveData.create()
            else
                eventsRepository.getFavoriteEventsCount(it)
        } as MutableLiveData<Events>
    }

    /**
     * A non-null timePos is stored for getTagTimePosition. A null one leaves the stored value
     * unchanged, while the query itself falls back to the default in setTimeRange. For example,
     * calling with tabPos = UPCOMING and timePos = null sends a query with timePos 4, and
     * tagTimePosition keeps whatever it held before.
     */
    fun queryEvents(tabPos:Int, sportId:String, timePos:Int? = null) {
        var sportsQuery = SportsQuery(tabPos)
        sportsQuery.sportId = sportId
        if(timePos != null) tagTimePosition.value = timePos
        this.setTimeRange(tabPos, timePos, sportsQuery)
        sportQueryLiveData.value = sportsQuery
    }
    val events:LiveData<Events> get() = eventsLiveData

    /**
     * Uses a fixed time position of 8 through setTimeRange. Unlike queryEvents, it does not write
     * that position into tagTimePosition.
     */
    fun queryEventsWith7Days(tabPos:Int, sportId:String) {
        val sportsQuery = SportsQuery(tabPos)
        sportsQuery.sportId = sportId
        this.setTimeRange(tabPos, 8, sportsQuery)
        queryEventsWith7DaysLiveData.value = sportsQuery
    }

    val eventsWith7Days:LiveData<Events> get() = eventsWith7DaysLiveData


    /**
     * Only UPCOMING and EARLY tab ordinals get time fields. Any other tab leaves hours, fromDay
     * and timePos as the query was built. UPCOMING defaults a null timePos to 4 and sets hours =
     * getHours(4). EARLY defaults it to 0 and sets fromDay = getFromDay(0).
     */
    private fun setTimeRange(tabPos: Int, timePos: Int?, sportsQuery: BaseDataListQuery) {
        if (tabPos == TabType.UPCOMING.ordinal) {
            sportsQuery.hours = mSportsTimeMapUtil.getHours(timePos ?: 4)
            sportsQuery.timePos = timePos ?: 4
        } else if (tabPos == TabType.EARLY.ordinal) {
            sportsQuery.fromDay = mSportsTimeMapUtil.getFromDay(timePos ?: 0)
            sportsQuery.timePos = timePos ?: 0
        }
    }

    /**
     * Builds the same time range as queryEvents, plus a skip offset. Results go to moreEvents, so
     * the first page in events is not replaced.
     */
    fun queryMoreEvents(tabPos:Int, sportId:String, timePos:Int? = null, skip:Int) {
        Log.d(TAG, "more events skip $skip")
        val moreEventsQuery = MoreEventsQuery(tabPos)
        moreEventsQuery.sportId = sportId
        moreEventsQuery.skip = skip
        if(timePos != null) tagTimePosition.value = timePos
        this.setTimeRange(tabPos, timePos, moreEventsQuery)
        moreQueryLiveData.value = moreEventsQuery
    }

    val moreEvents:LiveData<Events> get() = moreEventsLiveData

    val eventsCount:LiveData<DataListCount> get() = eventsCountLiveData

    val marketGroupEvent:LiveData<Events> get() = marketGroupEventsLiveData

    /**
     * Each call replaces the market-group source. If the same event id is set twice, switchMap
     * still calls the repository again.
     */
    fun queryMarketGroupEvents(eventId: String) {
        marketGroupQueryLiveData.value = eventId
    }

    val marketsCount:LiveData<EventWrapper<DataCount>> get() = marketCountLiveData

    val markets:LiveData<EventWrapper<Markets>> get() = marketsLiveData

    fun queryMarketsCount(eventId: String) {
        queryMarketCountLiveData.value = eventId
    }

    fun queryMarkets(eventId: String) {
        queryMarketLiveData.value = eventId
    }

    val moreMarkets: LiveData<EventWrapper<Markets>> get() = moreMarketsLiveData

    /**
     * Pairs the event id with a skip offset in one MoreMarketsQuery, so the trigger changes even
     * when only the skip differs.
     */
    fun queryMoreMarkets(eventId: String, skip: Int) {
        queryMoreMarketLiveData.value = MoreMarketsQuery(eventId, skip)
    }

    /**
     * queryLeagues and queryLeagueCount build identical LeaguesQuery objects but feed different
     * triggers. Callers that want both the list and its count must call both.
     */
    fun queryLeagues(tabPos: Int, sportId: String, isFromFilter: Boolean, timePos:Int? = null) {
        if(timePos != null) tagTimePosition.value = timePos

        val leaguesQuery = LeaguesQuery(tabPos).apply {
            this.sportId = sportId
            this.isFromFilter = isFromFilter
        }
        this.setTimeRange(tabPos, timePos, leaguesQuery)
        leagueQueryLiveData.value = leaguesQuery
    }

    fun queryLeagueCount(tabPos: Int, sportId: String, isFromFilter:Boolean, timePos: Int? = null) {
        if(timePos != null) tagTimePosition.value = timePos
        val leaguesQuery = LeaguesQuery(tabPos).apply {
            this.sportId = sportId
            this.isFromFilter = isFromFilter
        }

        this.setTimeRange(tabPos, timePos, leaguesQuery)
        leagueCountQueryLiveData.value = leaguesQuery
    }

    val leagues:LiveData<EventWrapper<Leagues>> get() = leaguesLiveData

    /**
     * MoreLeaguesQuery carries the same fields as LeaguesQuery plus skip, and its time range comes
     * from the same setTimeRange defaults.
     */
    fun queryMoreLeagues(tabPos: Int, sportId: String, isFromFilter: Boolean, timePos:Int? = null, skip:Int) {
        if(timePos != null) tagTimePosition.value = timePos
        val leaguesQuery = MoreLeaguesQuery(tabPos).apply {
            this.sportId = sportId
            this.isFromFilter = isFromFilter
            this.skip = skip
        }
        this.setTimeRange(tabPos, timePos, leaguesQuery)
        moreLeagueQueryLiveData.value = leaguesQuery
    }

    val moreLeagues: LiveData<EventWrapper<Leagues>> get()= moreLeaguesLiveData

    val leagueCount: LiveData<DataCount>get()= leagueCountLiveData

    /**
     * Live-match queries skip setTimeRange and never touch tagTimePosition, so they carry only the
     * tab and the sport id.
     */
    fun requestLiveMatchesCount(tabPos:Int, sportId: String) {
        val sportsQuery = SportsQuery(tabPos)
        sportsQuery.sportId = sportId
        liveMatchesCountQueryLiveData.value = sportsQuery
    }

    val liveMatchesEventCount: LiveData<EventWrapper<DataListCount>> get() = liveMatchesEventCountLiveData

    fun requestLiveMatches(tabPos: Int, sportId: String) {
        val sportsQuery = SportsQuery(tabPos)
        sportsQuery.sportId = sportId
        liveMatchesQueryLiveData.value = sportsQuery
    }

    val liveMatchesEvents: LiveData<Events> get() = liveMatchesEventsLiveData

    /**
     * Paging for live matches. The skip offset goes into a MoreEventsQuery on its own trigger,
     * separate from moreQueryLiveData.
     */
    fun requestMoreLiveMatches(tabPos: Int, sportId: String, skip: Int) {
        val moreEventsQuery = MoreEventsQuery(tabPos)
        moreEventsQuery.sportId = sportId
        moreEventsQuery.skip = skip
        moreLiveMatchesQueryLiveData.value = moreEventsQuery
    }

    val moreLiveMatchesEvents: LiveData<Events> get() = moreLiveMatchesEventsLiveData

    /**
     * The sport and league ids are passed straight into the query constructor. No time range or
     * skip is applied.
     */
    fun requestOutrightEvents(tabPos: Int, sportId:String, leagueId:String) {
        val eventsQuery = OutrightEventsQuery(tabPos, sportId, leagueId)
        outrightQueryLiveData.value = eventsQuery
    }

    val outrightEvents: LiveData<Events> get() = outrightEventsLiveData

    /**
     * Only the map's values are sent. The keys play no part in the query.
     */
    fun requestFavoriteEventsCount(favoriteMap: Map<String, Event>) {
        favoriteCountQueryLiveData.value = FavoriteQuery(events = favoriteMap.values)
    }

    val favoriteEventsCount: LiveData<Events> get() = favoriteEventsCountLiveData

    /**
     * Unlike the count request, this one also scopes the query to curSportId.
     */
    fun requestFavoriteEvents(favoriteMap: Map<String, Event>, curSportId: String) {
        val favoriteQuery = FavoriteQuery(events = favoriteMap.values)
        favoriteQuery.sportId = curSportId
        favoriteQuery.events = favoriteMap.values
        favoriteQueryLiveData.value = favoriteQuery
    }

    val favoriteEvents: LiveData<Events> get()= favoriteEventsLiveData

    /**
     * Only stores the value. It does not issue a query, and it is the sole source for
     * getTabPosition and getTagTimePosition.
     */
    fun setTabPosition(tabPos: Int) {
        sportTabPosition.value = tabPos
    }

    fun setSportId(sportId: String) {
        this.sportId.value = sportId
    }

    /**
     * Falls back to 0 when no tab has been set.
     */
    fun getTabPosition() = sportTabPosition.value?: 0

    /**
     * Falls back to an empty string when no sport id has been set.
     */
    fun getSportId() = sportId.value?: ""

    /**
     * Branches on the stored tab value. Tab 1 returns the stored time position or 4, tab 2 returns
     * it or 0, and these are the same fallbacks setTimeRange uses. Any other tab, including unset
     * (treated as 0), returns -1.
     */
    fun getTagTimePosition(): Int = when (sportTabPosition.value ?: 0) {
        1 -> tagTimePosition.value ?: 4

        2 -> tagTimePosition.value ?: 0

        else -> -1
    }

    /**
     * Flips the stored boolean, treating unset as false, so the first call posts true, the next
     * false, and so on. Observers should react to each emission rather than to the value.
     */
    fun notifyEventListFilterChanged() {
        val tempValue = notifyFilterApply.value ?: false
        notifyFilterApply.value = !tempValue
    }

    /**
     * Same toggle scheme as notifyEventListFilterChanged, but on notifyFilterRestore, so apply and
     * restore signals can be told apart.
     */
    fun notifyEventListFilterRestore() {
        val tempValue = notifyFilterRestore.value ?: false
        notifyFilterRestore.value = !tempValue
    }
}
