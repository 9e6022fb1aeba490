/*
 * Retrofit endpoints for purchases: a GET reads them by ids and a POST sends a new offer. Both
 * take a caller-supplied Authorization header and both yield Purchases.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.PostNewOffer
import com.ralbedex.sportsscore.model.Purchases

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WaitService {
    /**
     * The ids parameter is a single String, so several ids must already be combined into one query
     * value.
     */
    @GET("betting/v2/getpurchases")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getPurchases(@Header("Authorization") authorization: String,  @Query("ids") ids : String) : Call<Purchases>

    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    @POST("betting/v2/UpdatePurchases")
    fun postPurchases(@Header("Authorization") authorization: String, @Body body: PostNewOffer?) : Call<Purchases>
}
