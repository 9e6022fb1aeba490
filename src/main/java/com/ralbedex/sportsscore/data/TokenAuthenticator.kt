/*
 * When a response demands authentication, OkHttp calls authenticate. It renews the JWT
 * synchronously, stores the new token in Config.TOKEN and retries the original request with it as
 * the Authorization header.
 */
package com.ralbedex.sportsscore.data

import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.service.RenewTokenService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator constructor(private val service: RenewTokenService?) : Authenticator {

    /**
     * Concurrent failures renew one at a time, so each reads the token stored by the previous
     * renewal.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp to stop retrying and hand the failed response back to the
        // caller.
        return if (service == null) {
            null
        } else if (!response.isSuccessful() && refreshToken()) {
            response.request().newBuilder()
                .header(
                    "Authorization",
                    Config.TOKEN
                )
                .build()
        } else {
            null
        }
    }

    // Renews the JWT and stores it back with the "Bearer " prefix
    private fun refreshToken(): Boolean {
        // The renewal body carries the raw token, so "Bearer abc" becomes "abc".
        val jwt = Config.TOKEN.replace("Bearer ", "")
        val json = HashMap<String, String>()

        json["merchantCustomerCode"] =
            Config.MERCHANT_CUSTOMER_CODE
        json["jwt"] = jwt

        // execute() blocks the calling OkHttp thread; a network error throws out of authenticate.
        val result = service!!.renewToken(json).execute()

        return if (result.isSuccessful) {
            Config.TOKEN =
                    "Bearer " + result.body()?.jwt

            true
        } else {
            false
        }
    }
}
