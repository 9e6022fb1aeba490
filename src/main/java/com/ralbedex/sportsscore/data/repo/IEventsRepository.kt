/*
 * Declares the event, league and market queries of the repository layer. Each returns LiveData for
 * the caller to observe instead of a direct value. Some results are wrapped in EventWrapper and
 * others are bare models, and a few are typed as read-only LiveData, so a caller must match the
 * wrapper and mutability of each method.
 */
package com.ralbedex.sportsscore.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.model.DataCount
import com.ralbedex.sportsscore.model.DataListCount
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
import com.ralbedex.sportsscore.viewmodel.EventWrapper

interface IEventsRepository {

    fun getEvents(sportsQuery: SportsQuery): MutableLiveData<Events>

    fun getEventsCount(sportsQuery: SportsQuery): MutableLiveData<DataListCount>

    /**
     * Unlike getEventsCount, the count here arrives wrapped in EventWrapper.
     */
    fun getLiveMatchesEventCount(
        sportsQuery: SportsQuery
    ): MutableLiveData<EventWrapper<DataListCount>>

    fun getLiveMatchesEvents(sportsQuery: SportsQuery): MutableLiveData<Events>

    /**
     * Returns read-only LiveData, unlike getLiveMatchesEvents, so callers cannot post into it.
     */
    fun getMoreLiveMatchesEvents(query: MoreEventsQuery): LiveData<Events>

    fun getLeagues(query: LeaguesQuery): MutableLiveData<EventWrapper<Leagues>>

    fun getFavoriteEvents(query: FavoriteQuery): MutableLiveData<Events>

    fun getFavoriteEventsCount(query: FavoriteQuery): MutableLiveData<Events>

    fun getLeagueCount(query: LeaguesQuery): MutableLiveData<DataCount>

    /**
     * Keyed by a bare event id string rather than a query object, the same as getMarkets and
     * getMarketGroupEvents.
     */
    fun getMarketsCount(eventId: String): LiveData<EventWrapper<DataCount>>

    fun getMoreLeagues(query: MoreLeaguesQuery): MutableLiveData<EventWrapper<Leagues>>

    fun getMoreEvents(moreEventsQuery: MoreEventsQuery): MutableLiveData<Events>

    fun getMarkets(eventId: String): MutableLiveData<EventWrapper<Markets>>

    /**
     * Paging for markets also returns read-only LiveData, unlike getMarkets.
     */
    fun getMoreMarkets(query: MoreMarketsQuery): LiveData<EventWrapper<Markets>>

    fun getMarketGroupEvents(eventId: String): MutableLiveData<Events>

    fun getOutrightEvents(query: OutrightEventsQuery): MutableLiveData<Events>
}
