/*
 * Keeps favourite events in a map persisted by SharedHelper under "user_preferences". EVENT rows
 * are keyed by event id, and other rows by league id. Every add, remove and has call reads the
 * stored map again, changes it and writes it back, so no copy is cached here. It also prunes old
 * favourites, reports when 70 are stored, and summarises events per sport into a SportList.
 */
package com.ralbedex.sportsscore.data.dao

import android.content.Context
import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.Sport
import com.ralbedex.sportsscore.model.SportList
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.SharedHelper
import java.util.Calendar

class FavoriteDAO private constructor(context: Context) {

    private val sharedHelper: SharedHelper =
        SharedHelper().create(context, "user_preferences")

    private val dateTimeUtils by lazy { DateTimeUtils.getInstance() }

    companion object {
        @JvmStatic
        private var INSTANCE: FavoriteDAO? = null

        @JvmStatic
        fun destroyInstance() {
            INSTANCE = null
        }

        /**
         * The Context of the first call builds the SharedHelper, and later contexts are ignored
         * until destroyInstance runs.
         */
        @JvmStatic
        fun getInstance(context: Context): FavoriteDAO =
            INSTANCE ?: synchronized(FavoriteDAO::class.java) {
                INSTANCE ?: FavoriteDAO(context).also { INSTANCE = it }
            }
    }

    /**
     * A second add with the same key replaces the stored event, and the 70-entry cap is not
     * checked here.
     */
    fun addFavorite(event: Event) {
        val map = sharedHelper.favorite
        val id =
            if (event.rvType == EventItemType.EVENT.type) event.id else event.leagueId
        map[id] = event

        sharedHelper.addFavorite(map)
    }

    fun removeFavorite(event: Event) {
        val map = sharedHelper.favorite
        val id =
            if (event.rvType == EventItemType.EVENT.type) event.id else event.leagueId
        map.remove(id)

        sharedHelper.updateFavorite(map)
    }

    fun hasFavorite(event: Event): Boolean {
        val map = sharedHelper.favorite
        val id =
            if (event.rvType == EventItemType.EVENT.type) event.id else event.leagueId
        return map[id] != null
    }

    /**
     * Removing through the iterator allows deletion while looping. The caller's map is changed in
     * place and then saved as the new favourites.
     */
    fun checkEventTime(favoriteMap: MutableMap<String, Event>) {
        val it = favoriteMap.entries.iterator()
        while (it.hasNext()) {
            val map = it.next()
            if (smallerThanToday(map.value))
                it.remove()
        }

        sharedHelper.updateFavorite(favoriteMap)
    }

    /**
     * The start date moved forward three calendar days is what DateTimeUtils compares with today.
     */
    private fun smallerThanToday(event: Event): Boolean {
        val addDays =
            dateTimeUtils.addDateTime(event.startEventDate, 3, Calendar.DATE)
        return dateTimeUtils.smallerThanToday(addDays)
    }

    /**
     * Returns true once 70 or more favourites are stored.
     */
    fun hasExceeded(): Boolean {
        val map = sharedHelper.favorite
        return map.size >= 70
    }

    /**
     * Sport ids 1, 1, 5 give two Sports with counts 2 and 1, each named after its first matching
     * event. mappedEvents[0] always exists because every id comes from these events. The list is
     * then ordered by Sport id.
     */
    fun getSportListFromEvents(events: Events): SportList {
        val sportsSet = getNonRepetitiveSports(events)

        val sportList = SportList(arrayListOf())

        for (sportId in sportsSet) {
            val mappedEvents = events.data.events.filter {
                it.sportId == sportId
            }

            val sport = Sport(
                0,
                0,
                0,
                sportId,
                mappedEvents.size,
                0,
                mappedEvents[0].sportName,
                0,
                0,
                listOf()
            )

            sportList.data.add(sport)
        }

        sportList.data.also {
            if (it.size > 1) it.sortBy { item -> item.id }
        }

        return sportList
    }

    /**
     * mutableSetOf keeps insertion order, so duplicates collapse to their first appearance.
     */
    private fun getNonRepetitiveSports(events: Events): Set<String> {
        val sportsSet = mutableSetOf<String>()

        for (it in events.data.events) {
            sportsSet.add(it.sportId)
        }

        return sportsSet
    }
}
