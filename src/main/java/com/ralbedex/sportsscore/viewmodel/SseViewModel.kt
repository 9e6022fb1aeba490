/*
 * Opens server-sent event streams for list tabs, for favorites and for a single event view. Each
 * request method writes a query into its own MutableLiveData, and switchMap connects the
 * repository for that query, dropping the previous source so only the newest query's stream is
 * exposed. One event id feeds both the market and the event streams. close hands teardown to the
 * repository.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.ralbedex.sportsscore.data.repo.SseRepository
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.FavoriteQuery
import com.ralbedex.sportsscore.model.MarketSse
import com.ralbedex.sportsscore.util.AbsentLiveData
import com.ralbedex.sportsscore.util.SportsTimeMapUtil

class SseViewModel(val repo: SseRepository) : ViewModel() {

    companion object {
        val TAG = SseViewModel::class.java.simpleName
    }

    private val sseQuery = MutableLiveData<SseQuery>()
    private val favoriteSseQuery = MutableLiveData<FavoriteQuery>()
    private val eventViewQuery = MutableLiveData<String>()

    private var eventsSse: LiveData<EventsSse> =
        sseQuery.switchMap { if (it == null) AbsentLiveData.create() else repo.connectEvents(it) }

    private var favoriteEventsSse: LiveData<EventsSse> =
        favoriteSseQuery.switchMap { if (it == null) AbsentLiveData.create() else repo.connectFavoriteEvents(it) }

    /**
     * marketSse and anEventSse share eventViewQuery, so one requestEventViewSse call opens both
     * connections for the same event.
     */
    val marketSse: LiveData<MarketSse> =
        eventViewQuery.switchMap { if (it == null) AbsentLiveData.create() else repo.connectMarket(it) }

    val anEventSse: LiveData<EventsSse> =
            eventViewQuery.switchMap { if (it == null) AbsentLiveData.create() else repo.connectEvent(it) }

    private var mSportsTimeMapUtil = SportsTimeMapUtil.newInstance()


    fun requestEventsSse(tabPos: Int, sportId: String, eventIds: List<String>, timePos: Int? = null) {
        val sportsQuery = SseQuery(tabPos)
        sportsQuery.sportId = sportId
        sportsQuery.eventIds = eventIds
        // Only tabs 1 and 2 get time fields. For example, tab 1 with a null timePos uses position
        // 4, storing getHours(4) as hours and 4 as timePos.
        when (tabPos) {
            1 -> {

                val hours = mSportsTimeMapUtil.getHours(timePos?:4)
                sportsQuery.hours = hours
                sportsQuery.timePos=timePos?:4

            }
            2 -> {

                val fromDay = mSportsTimeMapUtil.getFromDay(timePos?:0)
                sportsQuery.fromDay = fromDay
                sportsQuery.timePos=timePos?:0

            }
        }

        sseQuery.value = sportsQuery
    }

    fun requestEventsSse(favoriteMap: MutableMap<String,Event>) {

        // Favorites are always sent as tab 0 with the map's values, and the keys are not passed
        // on.
        val query = FavoriteQuery(0,favoriteMap.values)

        favoriteSseQuery.value=query
    }

    val data: LiveData<EventsSse>
        get() = eventsSse

    val favoriteData: LiveData<EventsSse>
        get() = favoriteEventsSse

    fun requestEventViewSse(eventId: String){
        eventViewQuery.value=eventId
    }

    fun close(){
        repo.close()
    }
}
