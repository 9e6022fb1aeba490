/*
 * Wraps WaitService in two calls. Each call starts an asynchronous Retrofit request and at once
 * returns a new MutableLiveData, which the callback fills later through postValue inside an
 * EventWrapper. The service is built once per instance in init, and every request sends
 * Config.TOKEN. getPurchases posts only on a successful response, so after an error response or a
 * network failure its LiveData never gets a value. postPurchases also posts after an error
 * response, turning it into one synthetic purchase, but it posts nothing after a network failure.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.ClientManager
import com.ralbedex.sportsscore.data.service.WaitService
import com.ralbedex.sportsscore.model.APIError
import com.ralbedex.sportsscore.model.NewOfferExpired
import com.ralbedex.sportsscore.model.PostNewOffer
import com.ralbedex.sportsscore.model.Purchases
import com.ralbedex.sportsscore.viewmodel.EventWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WaitRepository {

    /**
     * Sends all HTTP log lines to Log.i under the tag "interceptor msg". How much is logged
     * depends on the level set in init.
     */
    private val baseInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
        Log.i("interceptor msg", message)
    })

    private val mService: WaitService

    init {
        // NONE level keeps request and response headers and bodies out of Log.i for every call
        // made through this client.
        baseInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // Each WaitRepository builds its own ClientManager and service, so two instances do not
        // share them.
        val manager = ClientManager(baseInterceptor)
        mService = manager.retrofit.create(WaitService::class.java)
    }

    /**
     * ids is passed unchanged as the second argument of WaitService.getPurchases.
     */
    fun getPurchases(ids: String) : MutableLiveData<EventWrapper<Purchases?>> {

        val result = MutableLiveData<EventWrapper<Purchases?>>()

        mService.getPurchases(Config.TOKEN, ids).enqueue(object : Callback<Purchases> {
            override fun onResponse(call: Call<Purchases>, response: Response<Purchases>) {
                    if(response.isSuccessful){
                        // body() can be null even on success, so observers receive an EventWrapper
                        // holding a nullable Purchases and must handle null.
                        result.postValue(EventWrapper(response.body()))
                        Log.d(TAG, response.body().toString())
                    } else {
                        val errorResponse = try {
                            // Any exception while reading or parsing the error body is swallowed
                            // and leaves errorResponse null. In this branch the error is only
                            // logged and result is never posted.
                            Gson().fromJson(response.errorBody()?.charStream(), object : TypeToken<APIError>() {}.type) as? APIError
                        } catch (e: Exception) {
                            null
                        }
                        Log.e(TAG, errorResponse.toString())
                    }
                }

            override fun onFailure(call: Call<Purchases>, t: Throwable) {
                Log.e(TAG, "getPurchases failed", t)
            }
        })

        // Returned before the callback runs, so callers must observe it rather than read its value
        // right away.
        return result
    }

    fun postPurchases(newOffer: PostNewOffer): MutableLiveData<EventWrapper<Purchases?>> {

        val result = MutableLiveData<EventWrapper<Purchases?>>()

        mService.postPurchases(Config.TOKEN, newOffer).enqueue(object: Callback<Purchases> {
            override fun onResponse(call: Call<Purchases>, response: Response<Purchases>) {
                if(response.isSuccessful) {
                    result.postValue(EventWrapper(response.body()))
                    Log.d(TAG, response.body().toString())
                } else {
                    val errorResponse = try {
                        Gson().fromJson(response.errorBody()?.charStream(),
                                object : TypeToken<NewOfferExpired>(){}.type) as? NewOfferExpired
                    } catch (e: Exception) {
                        null
                    }
                    Log.e(TAG, errorResponse?.statusCode.toString())
                    // Report the expired offer back as a purchase for the first accepted (or declined) bet
                    val newOfferExpired = Purchases.Purchase()
                    // postPurchases expects newOffer to carry at least one accepted or declined
                    // id. The accepted list wins when both are present, so with accepted [7, 9]
                    // and declined [3] the id is 7.
                    newOfferExpired.waitingBetId = if(newOffer.purchasesAccepted.isNotEmpty()) {
                        newOffer.purchasesAccepted[0]
                    } else {
                        newOffer.purchasesDeclined[0]
                    }
                    // When the error body can't be parsed, the HTTP status is used instead, so a
                    // 409 reply gives statusCode "409".
                    newOfferExpired.expired = errorResponse ?: NewOfferExpired(statusCode = response.code().toString())
                    val newOfferBack = Purchases(listOf(newOfferExpired))
                    result.postValue(EventWrapper(newOfferBack))
                }
            }

            override fun onFailure(call: Call<Purchases>, t: Throwable) {
                // On a network failure nothing is posted, so observers of this result see no
                // value.
                Log.e(TAG, "getSport failed", t)
            }
        })

        return result
    }

    companion object {
        /**
         * Resolves to "WaitRepository" and tags every log line from both callbacks.
         */
        private val TAG =  WaitRepository::class.java.simpleName
    }
}
