/*
 * Fetches event data, calculates bets and places bets through one Retrofit service, and returns
 * each result through a new MutableLiveData. Every method returns its LiveData at once, while it
 * is still empty, and fills it later from the enqueued callback. Bet calculation and bet placement
 * always publish a value: either the response body or an error object of the same type built by
 * BetsRepositoryError. The event lookup publishes only on success and sets the value on the main
 * thread through the shared handler. All requests carry the token from Config.
 */
package com.ralbedex.sportsscore.data.repo

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.ClientManager
import com.ralbedex.sportsscore.data.error.BetsRepositoryError
import com.ralbedex.sportsscore.data.service.BetsService
import com.ralbedex.sportsscore.model.APIError
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.CalculateBetBody
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.PlaceBetBody
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.ralbedex.sportsscore.model.Selection
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BetsRepository {
    companion object {
        private val TAG = BetsRepository::class.java.simpleName
    }

    private val baseInterceptor = HttpLoggingInterceptor { message -> Log.i("interceptor msg", message)}.apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }
    /**
     * Logs the request line and response status of every call at info level; one service instance
     * serves the repository's whole lifetime.
     */
    private val mService = ClientManager(baseInterceptor).retrofit.create(BetsService::class.java)
    /**
     * Created only when the first calculation or placement error is handled.
     */
    private val betsRepositoryError by lazy {
        BetsRepositoryError()
    }

    /**
     * Used by getBetEvents so that setValue, which LiveData allows only on the main thread, runs
     * there.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Builds two filter strings from the selection; with eventId 42 and marketType 7 they are
     * "$filter=id eq '42'" and "$filter=marketType/id eq '7'".
     */
    fun getBetEvents(selection: Selection): MutableLiveData<Events> {
        val resp = MutableLiveData<Events>()

        val eventId = selection.eventId
        val marketTypeId = selection.marketType

        // The backslash stops Kotlin from reading $filter as a string template.
        val query = "\$filter=id eq '${eventId}'"
        val includeMarkets = "\$filter=marketType/id eq '${marketTypeId}'"

        mService.getBetEvents(Config.TOKEN, Config.LANGUAGE, query, includeMarkets).enqueue(object: Callback<Events> {
            // Only logged, so observers of the returned LiveData never receive a value for this
            // request.
            override fun onFailure(call: Call<Events>, t: Throwable) {
                Log.e(TAG, "getSport failed", t)
            }

            override fun onResponse(call: Call<Events>, response: Response<Events>) {
                if (response.isSuccessful) {
                    Log.d(TAG, "ComboBet== getBetEvents ${response.body()}")
                    mainHandler.post {
                        resp.value = response.body()
                    }
                } else {
                    // The error body is parsed only for logging, and resp stays empty; a malformed
                    // body is caught as JsonParseException.
                    try {
                        val res = Gson().fromJson<APIError>(response.errorBody()?.charStream(), object:
                            TypeToken<APIError>(){}.type)
                        Log.e(TAG, res.toString())
                    } catch (e: JsonParseException) {
                        Log.e(TAG, "getBetEvents error body could not be parsed", e)
                    }
                }
            }

        })
        return resp
    }

    /**
     * postValue is used in both callbacks, so the value can be set from whatever thread delivers
     * them.
     */
    fun getCalculateBet(body: CalculateBetBody): MutableLiveData<CalculateBet> {
        val resp = MutableLiveData<CalculateBet>()

        mService.postCalculateBet(Config.TOKEN, body).enqueue(object: Callback<CalculateBet> {
            override fun onFailure(call: Call<CalculateBet>, t: Throwable) {
                Log.e(TAG, "getCalculateBet failed", t)

                val error = betsRepositoryError.getFailureCalculateBet(t)
                // Observers get a CalculateBet in every outcome and must tell errors apart by its
                // contents.
                resp.postValue(error)
            }

            override fun onResponse(call: Call<CalculateBet>, response: Response<CalculateBet>) {
                if (response.isSuccessful ) {
                    // A successful response with an empty body posts null.
                    resp.postValue(response.body())
                    Log.d(TAG, "rgetCalculateBet ${response.body()}")
                } else {
                    // The request body is passed along with the response, so the error object can
                    // be built from both.
                    val error = betsRepositoryError.getErrorCodeCalculateBet(body, response)
                    resp.postValue(error)
                }
            }

        })
        return resp
    }

    /**
     * Follows the same pattern as getCalculateBet, with the placement error builders.
     */
    fun postPlaceBet(body: PlaceBetBody): MutableLiveData<PlaceBetResponse> {
        val resp = MutableLiveData<PlaceBetResponse>()

        mService.postPlaceBet(Config.TOKEN, body).enqueue(object: Callback<PlaceBetResponse> {
            override fun onFailure(call: Call<PlaceBetResponse>, t: Throwable) {
                Log.e(TAG, "getSport failed", t)

                val error = betsRepositoryError.getFailurePlaceBet(t)
                resp.postValue(error)
            }

            override fun onResponse(call: Call<PlaceBetResponse>, response: Response<PlaceBetResponse>) {
                if (response.isSuccessful ) {
                    resp.postValue(response.body())
                    Log.d(TAG, "postPlaceBet ${response.body()}")
                } else {
                    val error = betsRepositoryError.getErrorCodePlaceBet(body, response)
                    resp.postValue(error)
                }
            }

        })
        return resp
    }
}
