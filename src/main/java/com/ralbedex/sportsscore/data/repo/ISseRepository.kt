/*
 * Declares streamed connections for single events, event lists, favorites and markets, each
 * delivering updates into LiveData. The argument-free close() is not tied to any one connection.
 */
package com.ralbedex.sportsscore.data.repo

import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.FavoriteQuery
import com.ralbedex.sportsscore.model.MarketSse
import com.ralbedex.sportsscore.viewmodel.SseQuery

interface ISseRepository {

    fun connectEvent(eventId: String): MutableLiveData<EventsSse>

    fun connectEvents(sportsQuery: SseQuery): MutableLiveData<EventsSse>

    fun connectFavoriteEvents(query: FavoriteQuery): MutableLiveData<EventsSse>

    fun connectMarket(eventId: String): MutableLiveData<MarketSse>

    fun close()
}
