/*
 * Endpoints for bet history and cash-out. The betsreporting calls declare no @Headers, while the
 * cashout/v2 calls send JSON content type and the MobileApp user-agent. Executing a cash-out and
 * reading its final result are separate calls under cashout/v2/operations, and both map to
 * ExecutiveCashOutResult.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.CashOutInfo
import com.ralbedex.sportsscore.model.CashOutInfoItem
import com.ralbedex.sportsscore.model.ExecutiveCashOutResult
import com.ralbedex.sportsscore.model.PostCashOutBody
import com.ralbedex.sportsscore.model.UnsettledBetCount
import com.ralbedex.sportsscore.model.ViewMyBets
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MyBetService {
    /**
     * Only the Authorization header is added here, and any other headers come from the client.
     */
    @GET("betsreporting/v1/bets/unsettled/count")
    fun getUnsettledBetsCount(@Header("Authorization") jwt: String): Call<UnsettledBetCount>

    @GET("betsreporting/v1/bets/unsettled?projection=details")
    fun getUnsettledDetails(@Header("Authorization") jwt: String,
                            @Query("locale") locale: String,
                            @Query("fromdate") fromdate: String,
                            @Query("todate") todate: String,
                            @Query("top") top: String = "100") : Call<ViewMyBets>

    /**
     * Here projection is a parameter. fromdate and todate are dropped when null, and top has no
     * default, so every caller must choose a limit.
     */
    @GET("betsreporting/v1/bets/settled")
    fun getSettledDetails(@Header("Authorization") jwt: String,
                          @Query("locale") local: String,
                          @Query("projection") projection: String,
                          @Query("fromdate") fromdate: String? = null,
                          @Query("todate") todate: String? = null,
                          @Query("top") top: String) : Call<ViewMyBets>

    @GET("cashout/v2/information")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun getCashOut(@Header("Authorization") jwt: String) : Call<CashOutInfo>

    /**
     * Retrofit URL-encodes the id when it fills the {id} path segment.
     */
    @GET("cashout/v2/information/{id}")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun getCashOutById(@Header("Authorization") jwt: String, @Path("id") id: String) : Call<CashOutInfoItem>

    @Headers("Content-Type:application/json", "user-agent:MobileApp")
    @POST("cashout/v2/operations")
    fun executiveCashOut(@Header("Authorization") jwt: String,
                         @Body body: PostCashOutBody) : Call<ExecutiveCashOutResult>

    /**
     * Reads one operation by id into the same model that executiveCashOut returns.
     */
    @Headers("Content-Type:application/json", "user-agent:MobileApp")
    @GET("cashout/v2/operations/{id}")
    fun getCashOutFinalResult(@Header("Authorization") jwt: String, @Path("id") id: String) : Call<ExecutiveCashOutResult>


}
