/*
 * Endpoints for fetching events, calculating a bet slip and placing bets. Each call sends the jwt
 * argument as given in the Authorization header, with nothing added to it here.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.CalculateBetBody
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.PlaceBetBody
import com.ralbedex.sportsscore.model.PlaceBetResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface BetsService {

    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    @GET("sportsdata/v2/events")
    fun getBetEvents(@Header("Authorization") jwt: String,
                     @Query("locale") locale: String,
                     @Query("query") query: String,
                     @Query("includeMarkets") includeMarkets: String = "") : Call<Events>

    /**
     * Calculation asks for an event-stream Accept header, while placebets sends the MobileApp
     * user-agent instead.
     */
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    @POST("betting/v2/calculatebets")
    fun postCalculateBet(@Header("Authorization") jwt:String,
                         @Body body: CalculateBetBody) : Call<CalculateBet>

    @POST("betting/v2/placebets")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun postPlaceBet(@Header("Authorization") jwt: String,
                      @Body body: PlaceBetBody) : Call<PlaceBetResponse>

}
