/*
 * One POST that sends a string map as a JSON body and parses the reply as RenewToken, the same
 * response type as AccountService.renewToken.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.RenewToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RenewTokenService {

    @POST("renewjwt_platform.aspx?")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun renewToken(@Body body: HashMap<String, String>): Call<RenewToken>

}
