/*
 * Wraps the four CashOutService calls. Each call is sent asynchronously with Config.TOKEN and
 * returns a new MutableLiveData at once, which the Retrofit callback fills later through
 * postValue. A successful response posts the parsed body. An HTTP error posts an empty result
 * object whose errorInfo holds the error body as parsed by Gson, or a value built from the status
 * code when that parse throws. Every call makes its own LiveData, so observers of one call never
 * receive results of another. One repository is shared through getInstance until destroyInstance
 * clears it.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.service.CashOutService
import com.ralbedex.sportsscore.model.ApiResponseError
import com.ralbedex.sportsscore.model.CashOutDeclined
import com.ralbedex.sportsscore.model.NewCashOutInfo
import com.ralbedex.sportsscore.model.NewCashOutInfoItem
import com.ralbedex.sportsscore.model.PlaceCashOut
import com.ralbedex.sportsscore.model.PlaceNewOfferCashOut
import com.ralbedex.sportsscore.model.PostCashOutBody
import com.ralbedex.sportsscore.model.PostNewOfferCashOutBody
import com.ralbedex.sportsscore.model.UpdateCashOutArray
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CashOutRepository(private val service: CashOutService) :
    ICashOutRepository {

    /**
     * Shared by every callback to parse error bodies and, in getNewCashOutInfo, each per-key item
     * of the response.
     */
    internal val gson = Gson()

    /**
     * The body arrives as a raw String rather than a typed model, because its top-level keys vary.
     * Each key is walked with org.json, and its value is handed to Gson one at a time.
     */
    override fun getNewCashOutInfo(): MutableLiveData<NewCashOutInfo> {
        val result = MutableLiveData<NewCashOutInfo>()

        service.getNewCashOut(Config.TOKEN)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful) {
                        // Keys are copied exactly as they appear in the body, so a body shaped
                        // like {"a":{…},"b":{…}} gives a two-entry map under "a" and "b". An empty
                        // object {} gives an empty map that is still posted as a success.
                        val cashMap: MutableMap<String, NewCashOutInfoItem> = mutableMapOf()
                        val res = response.body()!!.toString()
                        // The body is a JSON object keyed by purchase id
                        val jObject = JSONObject(res)
                        var key: String
                        var keys: Iterator<String> = jObject.keys()
                        while (keys.hasNext()) {
                            key = keys.next() as String

                            // The value is turned back into JSON text so that Gson can map it onto
                            // NewCashOutInfoItem.
                            val cashInfoItemStr = jObject.getJSONObject(key).toString()
                            val cashInfoItem =
                                gson.fromJson(cashInfoItemStr, NewCashOutInfoItem::class.java)
                            cashMap[key] = cashInfoItem
                        }
                        val cashOut = NewCashOutInfo(cashMap)

                        // postValue delivers on the main thread after this callback has run, so
                        // observers get the finished map rather than a partly filled one.
                        result.postValue(cashOut)
                    } else {
                        // The anonymous TypeToken subclass gives Gson the target type to
                        // deserialize into.
                        val type = object : TypeToken<ApiResponseError>() {

                        }.type
                        // A body that Gson cannot parse as ApiResponseError falls back to one
                        // carrying only the status text. For example, a 503 response gives "503"
                        // and two nulls.
                        val errorResponse: ApiResponseError = try {
                            gson.fromJson(response.errorBody()?.charStream(), type)
                        } catch (e: JsonParseException) {
                            ApiResponseError(response.code().toString(), null, null)
                        }

                        // Posting an empty map with errorInfo set, instead of posting nothing,
                        // lets observers tell a failed request apart from one still in progress.
                        val cashOut = NewCashOutInfo(emptyMap())
                        cashOut.errorInfo = errorResponse
                        result.postValue(cashOut)
                        // The body is read for the log only after Gson has parsed it, because
                        // string() consumes the same stream as charStream().
                        if (response.errorBody() != null) {
                            Log.e(TAG, response.errorBody()!!.string())
                        }
                    }
                }

                // A transport failure here is only logged.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    Log.e(TAG, "getCashOutInfo failed", t)
                }
            })

        return result
    }

    /**
     * Sends the body as a typed request. Non-2xx responses are turned into a PlaceCashOut carrying
     * errorInfo by getError.
     */
    override fun placeCashOut(body: PostCashOutBody): MutableLiveData<PlaceCashOut> {
        val result = MutableLiveData<PlaceCashOut>()

        service.placeCashOut(
            Config.TOKEN,
            body
        ).enqueue(object : Callback<PlaceCashOut> {
            override fun onResponse(call: Call<PlaceCashOut>, response: Response<PlaceCashOut>) {
                if (response.isSuccessful) {
                    result.postValue(response.body())
                } else {
                    val error = getError(response)
                    result.postValue(error)
                }

            }

            override fun onFailure(call: Call<PlaceCashOut>, t: Throwable) {
                Log.e(TAG, "placeCashOut failed", t)
                // Posted as an unknown error, so the dialog leaves its waiting state.
                result.postValue(PlaceCashOut().apply { errorInfo = CashOutDeclined() })
            }

            // Builds the error result for placeCashOut. Unlike the other error paths, it catches
            // any RuntimeException during parsing, not only JsonParseException, and falls back to
            // a CashOutDeclined holding the status code as text.
            private fun getError(response: Response<PlaceCashOut>): PlaceCashOut {
                // Parse before logging: reading the body for the log consumes it
                val result = try {
                    val type = object : TypeToken<CashOutDeclined>() {

                    }.type
                    val errorResponse: CashOutDeclined =
                        gson.fromJson(response.errorBody()?.charStream(), type)

                    val cashOut = PlaceCashOut()
                    cashOut.errorInfo = errorResponse
                    cashOut
                } catch (e: RuntimeException) {
                    val error = CashOutDeclined(response.code().toString())
                    val cashOut = PlaceCashOut()
                    cashOut.errorInfo = error
                    cashOut
                }

                if (response.errorBody() != null) {
                    Log.e(TAG, response.errorBody()!!.string())
                }

                return result
            }
        })
        return result
    }

    /**
     * Requests pending cash-out updates. The response is an array, but a single PlaceCashOut is
     * posted, so it shares its observer type with placeCashOut.
     */
    override fun getUpdates(): MutableLiveData<PlaceCashOut> {
        val result = MutableLiveData<PlaceCashOut>()

        service.getUpdates(
            Config.TOKEN
        ).enqueue(object : Callback<UpdateCashOutArray> {
            override fun onResponse(
                call: Call<UpdateCashOutArray>,
                response: Response<UpdateCashOutArray>
            ) {
                if (response.isSuccessful) {
                    // Only the first element is posted. In an array of three updates, the second
                    // and third are not forwarded.
                    val cashOut = response.body()!![0]
                    result.postValue(cashOut)
                } else {
                    val type = object : TypeToken<CashOutDeclined>() {

                    }.type
                    // Any JsonParseException falls back to a CashOutDeclined holding the status
                    // code as text, the same as in placeNewOfferCashOut.
                    val errorResponse: CashOutDeclined = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        CashOutDeclined(response.code().toString())
                    }

                    val cashOut = PlaceCashOut()
                    cashOut.errorInfo = errorResponse
                    result.postValue(cashOut)
                    if (response.errorBody() != null) {
                        Log.e(TAG, response.errorBody()!!.string())
                    }
                }
            }

            // A default CashOutDeclined is posted so that observers still receive a value and can
            // leave any waiting state.
            override fun onFailure(call: Call<UpdateCashOutArray>, t: Throwable) {
                Log.e(TAG, "get cash out updates failed", t)
                result.postValue(PlaceCashOut().apply { errorInfo = CashOutDeclined() })
            }

        })
        return result
    }

    /**
     * Has the same shape as placeCashOut, but the error body is parsed inline and only
     * JsonParseException triggers the status-code fallback.
     */
    override fun placeNewOfferCashOut(body: PostNewOfferCashOutBody): MutableLiveData<PlaceNewOfferCashOut> {
        val result = MutableLiveData<PlaceNewOfferCashOut>()

        service.placeNewOfferCashOut(
            Config.TOKEN,
            body
        ).enqueue(object : Callback<PlaceNewOfferCashOut> {
            override fun onResponse(
                call: Call<PlaceNewOfferCashOut>,
                response: Response<PlaceNewOfferCashOut>
            ) {
                if (response.isSuccessful) {
                    result.postValue(response.body())
                } else {
                    val type = object : TypeToken<CashOutDeclined>() {

                    }.type
                    val errorResponse: CashOutDeclined = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        CashOutDeclined(response.code().toString())
                    }

                    // A fresh PlaceNewOfferCashOut with only errorInfo set marks the response as
                    // an error for observers.
                    val cashOut = PlaceNewOfferCashOut()
                    cashOut.errorInfo = errorResponse
                    result.postValue(cashOut)
                    if (response.errorBody() != null) {
                        Log.e(TAG, response.errorBody()!!.string())
                    }
                }
            }

            override fun onFailure(call: Call<PlaceNewOfferCashOut>, t: Throwable) {
                Log.e(TAG, "placeNewOfferCashOut failed", t)
                result.postValue(PlaceNewOfferCashOut().apply { errorInfo = CashOutDeclined() })
            }
        })
        return result
    }

    companion object {
        /**
         * Null until the first getInstance call, and null again after destroyInstance.
         */
        private var INSTANCE: ICashOutRepository? = null
        /**
         * Used as the log tag for every message in this repository.
         */
        internal val TAG = CashOutRepository::class.java.simpleName

        /**
         * The outer null check skips locking once the instance exists. The inner check, inside the
         * lock, keeps two threads that both saw null from creating two repositories. The service
         * argument is used only on the call that creates the instance; later calls ignore it.
         */
        @JvmStatic
        fun getInstance(service: CashOutService): ICashOutRepository {
            if (null == INSTANCE) {
                synchronized(SportsRepository::class.java) {
                    if (null == INSTANCE) INSTANCE = CashOutRepository(service)
                }
            }
            return INSTANCE!!
        }

        /**
         * The next getInstance call then builds a new repository from whatever service it is
         * given. LiveData already handed out is still posted to by the old callbacks.
         */
        @JvmStatic
        fun destroyInstance() {
            INSTANCE = null
        }
    }

}
