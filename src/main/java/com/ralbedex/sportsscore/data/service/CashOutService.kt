/*
 * Cash-out endpoints to fetch info, poll updates, place a cash-out and place against a new offer.
 * Every call sends the user-agent MobileApp and the caller's jwt in Authorization.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.PlaceCashOut
import com.ralbedex.sportsscore.model.PlaceNewOfferCashOut
import com.ralbedex.sportsscore.model.PostCashOutBody
import com.ralbedex.sportsscore.model.PostNewOfferCashOutBody
import com.ralbedex.sportsscore.model.UpdateCashOutArray
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface CashOutService {

    /**
     * The response is typed as plain String rather than a model class, so any structure in it is
     * left for callers to parse.
     */
    @GET("getInfo")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun getNewCashOut(@Header("Authorization") jwt: String) : Call<String>

    @GET("getUpdates")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun getUpdates(@Header("Authorization") jwt: String) : Call<UpdateCashOutArray>

    /**
     * These paths have no prefix, so the full URL depends on the base URL of the Retrofit instance
     * that creates this service.
     */
    @POST("place")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun placeCashOut(@Header("Authorization") jwt: String,
                     @Body postCashOutBody: PostCashOutBody) : Call<PlaceCashOut>

    @POST("placeNewOffer")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun placeNewOfferCashOut(@Header("Authorization") jwt: String,
                             @Body postNewOfferCashOutBody: PostNewOfferCashOutBody) : Call<PlaceNewOfferCashOut>

}
