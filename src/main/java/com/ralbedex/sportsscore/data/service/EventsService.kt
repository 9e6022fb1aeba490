/*
 * Queries sportsdata/v2 for events, leagues and markets. Several methods hit the same path and
 * differ only in the query parameters they send and the model they deserialize. The count variants
 * add count=true and map the reply to a count type instead of a list. Nullable from and until
 * parameters default to null, so Retrofit leaves them out of the URL unless a caller supplies a
 * date window.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.DataCount
import com.ralbedex.sportsscore.model.DataListCount
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.model.Markets
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface EventsService {

    /**
     * includeMarkets defaults to "none", while getBetEvents defaults to "". A plain listing
     * therefore asks for no markets unless the caller overrides it.
     */
    @GET("sportsdata/v2/events")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getEvents(@Header("Authorization") jwt: String,
                  @Query("locale") locale: String,
                  @Query("query") query: String,
                  @Query("includeMarkets") includeMarkets: String = "none",
                  @Query("from") from: String? = null,
                  @Query("until") until: String? = null) : Call<Events>

    /**
     * Same path and filters as getEvents, but count=true is sent by default and the reply is read
     * as DataListCount. getLeagueCount and getMarketCount read theirs as DataCount.
     */
    @GET("sportsdata/v2/events")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getEventCount(@Header("Authorization") jwt: String,
                      @Query("locale") locale: String,
                      @Query("query") query: String,
                      @Query("from") from: String? = null,
                      @Query("until") until: String? = null,
                      @Query("count") count: String = "true") : Call<DataListCount>

    /**
     * Sends only locale and query, with no date window and no includeMarkets, so whatever the
     * server does without those parameters applies.
     */
    @GET("sportsdata/v2/events")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getOutrightEvents(@Header("Authorization") jwt: String,
                         @Query("locale") locale: String,
                         @Query("query") query: String) : Call<Events>

    /**
     * Same as getEvents without includeMarkets, so the server receives no includeMarkets value at
     * all.
     */
    @GET("sportsdata/v2/events")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getFavoriteEvents(@Header("Authorization") jwt: String,
                         @Query("locale") locale: String,
                         @Query("query") query: String,
                         @Query("from") from: String? = null,
                         @Query("until") until: String? = null) : Call<Events>

    /**
     * Declared exactly like BetsService.getBetEvents. The empty-string default means
     * "includeMarkets=" is always sent unless the caller passes something else.
     */
    @GET("sportsdata/v2/events")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getBetEvents(@Header("Authorization") jwt: String,
                         @Query("locale") locale: String,
                         @Query("query") query: String,
                         @Query("includeMarkets") includeMarkets: String = "") : Call<Events>

    /**
     * The league listing takes the same optional from/until window as getEvents, and both are
     * dropped when null.
     */
    @GET("sportsdata/v2/Leagues")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getLeagues(@Header("Authorization") jwt: String,
                   @Query("locale") locale: String,
                   @Query("query") query: String,
                   @Query("from") from: String? = null,
                   @Query("until") until: String? = null) : Call<Leagues>

    @GET("sportsdata/v2/Leagues")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getLeagueCount(@Header("Authorization") jwt: String,
                        @Query("locale") locale: String,
                        @Query("query") query: String,
                        @Query("from") from: String? = null,
                        @Query("until") until: String? = null,
                        @Query("count") count: String = "true") : Call<DataCount>

    /**
     * Markets take no date window, only locale and query.
     */
    @GET("sportsdata/v2/markets")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getMarkets(@Header("Authorization") jwt: String,
                    @Query("locale") locale: String,
                    @Query("query") query: String): Call<Markets>

    /**
     * Same path and filters as getMarkets with count=true by default, returning a DataCount
     * instead of a list.
     */
    @GET("sportsdata/v2/markets")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getMarketCount(@Header("Authorization") jwt: String,
                    @Query("locale") locale: String,
                    @Query("query") query: String,
                    @Query("count") count: String = "true"): Call<DataCount>
}
