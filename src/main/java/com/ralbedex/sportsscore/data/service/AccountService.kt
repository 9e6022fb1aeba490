/*
 * Declares Retrofit POST endpoints for logging in by credentials or by JWT, reading the balance
 * and renewing a token, each sending a JSON body. The paths are relative, so the full URLs depend
 * on the base URL of the Retrofit instance that creates this interface.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.AccountLogin
import com.ralbedex.sportsscore.model.Balance
import com.ralbedex.sportsscore.model.JwtLogin
import com.ralbedex.sportsscore.model.RenewToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AccountService {

    @POST("login_platform.aspx")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun login(@Body accountBody: AccountLogin): Call<Account>

    @POST("balance_platform_jwt.aspx")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun loginByJwt(@Body jwtBody: JwtLogin): Call<Account>

    /**
     * The body is a plain string map serialized as a JSON object, and unlike the other three calls
     * this one sends no user-agent header.
     */
    @POST("balance")
    @Headers("Content-Type: application/json")
    fun getBalance(@Body merchantCustomerCode: HashMap<String, String>): Call<Balance>

    /**
     * This renewal also posts a bare string map, to the "login" path.
     */
    @POST("login")
    @Headers("Content-Type: application/json", "user-agent:MobileApp")
    fun renewToken(@Body body: HashMap<String, String>): Call<RenewToken>

}
