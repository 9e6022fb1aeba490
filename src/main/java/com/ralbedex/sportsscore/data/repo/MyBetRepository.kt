/*
 * Wraps a MyBetService so that each bet or cash-out request is sent asynchronously with
 * Config.TOKEN. The caller gets a new MutableLiveData straight away, and it fills in when the
 * response arrives. Every method follows the same path: enqueue the Retrofit call and post the
 * body on success. On an HTTP error it parses the error body with the shared Gson into an error
 * model, and most methods attach that model to an empty result object so observers receive a value
 * either way. Transport failures are only logged and leave the LiveData without a value. The
 * companion keeps one shared repository, built by getInstance and cleared by destroyInstance.
 */
package com.ralbedex.sportsscore.data.repo

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.service.MyBetService
import com.ralbedex.sportsscore.model.APIError
import com.ralbedex.sportsscore.model.ApiResponseError
import com.ralbedex.sportsscore.model.CashOutDeclined
import com.ralbedex.sportsscore.model.CashOutInfo
import com.ralbedex.sportsscore.model.CashOutInfoItem
import com.ralbedex.sportsscore.model.ExecutiveCashOutResult
import com.ralbedex.sportsscore.model.PostCashOutBody
import com.ralbedex.sportsscore.model.UnsettledBetCount
import com.ralbedex.sportsscore.model.ViewMyBets
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.viewmodel.MyBetQuery
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state between calls beyond gson and mainHandler, so several requests can be in flight
 * at once, each feeding its own LiveData.
 */
class MyBetRepository(private val service: MyBetService) : IMyBetRepository {

    /**
     * One Gson reused for every error-body parse in this class.
     */
    internal val gson = Gson()
    /**
     * Within this class, only getUnsettledBetsCount uses this, to set its LiveData on the main
     * thread through setValue; the other methods use postValue instead.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Observers receive a value only on a successful response, and it can be null if the body is
     * empty. An error response is parsed to APIError purely for logging, so nothing is delivered
     * for it.
     */
    override fun getUnsettledBetsCount(): MutableLiveData<UnsettledBetCount> {
        val unsettledBetsCount: MutableLiveData<UnsettledBetCount> = MutableLiveData()
        service.getUnsettledBetsCount(Config.TOKEN)
                .enqueue(object : Callback<UnsettledBetCount> {
                    override fun onFailure(call: Call<UnsettledBetCount>, t: Throwable) {
                        Log.e(TAG, "getUnsettledBetsCount failed", t)
                    }

                    override fun onResponse(call: Call<UnsettledBetCount>, response: Response<UnsettledBetCount>) {
                        if (response.isSuccessful) {
                            Log.d(TAG, "myBet== getUnsettledBetsCount " + response.body())
                            // setValue must run on the main thread, which is why the assignment is
                            // posted to the main looper rather than made directly.
                            mainHandler.post {
                                unsettledBetsCount.value = response.body()
                            }
                        } else {
                            // The anonymous TypeToken subclass keeps the generic type for Gson. A
                            // body that is not valid JSON for APIError gives null instead of
                            // throwing, and "null" is what gets logged.
                            val errorType = object : TypeToken<APIError>() {}.type
                            val errorResponse: APIError? = try {
                                gson.fromJson(response.errorBody()?.charStream(), errorType)
                            } catch (e: JsonParseException) {
                                null
                            }
                            Log.e(TAG, errorResponse.toString())
                        }
                    }
                })

        // Returned before the request finishes; it stays empty until onResponse runs.
        return unsettledBetsCount
    }

    /**
     * Success posts the body. An error posts an empty ViewMyBets whose unauthorized field holds
     * the parsed error, or null if it would not parse, so observers tell success from failure by
     * that field.
     */
    override fun getUnsettledDetails(toDate: String): MutableLiveData<ViewMyBets> {
        val result = MutableLiveData<ViewMyBets>()
        // The start date is computed here by DateTimeUtils from fixed arguments rather than taken
        // from the caller, so only the end of the range can vary.
        val fromDate = DateTimeUtils.getInstance().calculateFromUTC(1, -5)

        service.getUnsettledDetails(Config.TOKEN, Config.LANGUAGE, fromDate, toDate)
            .enqueue(object : Callback<ViewMyBets> {
                override fun onFailure(call: Call<ViewMyBets>, t: Throwable) {
                    Log.e(TAG, "getUnsettledDetails failed", t)
                }

                override fun onResponse(call: Call<ViewMyBets>, response: Response<ViewMyBets>) {
                    if (response.isSuccessful) {
                        // postValue hands the value to the main thread whatever thread this
                        // callback runs on; if several posts happen before it runs, observers see
                        // only the last.
                        result.postValue(response.body())
                        Log.d(TAG, "${response.body()}")
                    } else {
                        var responseError = ViewMyBets()
                        val errorType = object : TypeToken<ViewMyBets.Unauthorized>() {}.type
                        var errorResponse = try {
                            gson.fromJson<ViewMyBets.Unauthorized>(response.errorBody()?.charStream(), errorType)
                        } catch (e: JsonParseException) {
                            null
                        }
                        responseError.unauthorized = errorResponse
                        result.postValue(responseError)
                        response.errorBody()?.let { Log.e(TAG, it.string()) }
                    }
                }
            })
        return result
    }

    /**
     * Settled bets for the query's date range, requested with the "details" projection; the error
     * path matches getUnsettledDetails.
     */
    override fun getSettledDetails(query: MyBetQuery): MutableLiveData<ViewMyBets> {
        var projection = "details"

        val result = MutableLiveData<ViewMyBets>()
        var fromDate = query.fromDate
        var toDate = query.toDate

        // The page size is sent as a string, 100 by default. For example, a query with fromDate =
        // null sends take = "20" together with whatever toDate holds.
        var take = "100"

        if (fromDate == null) {
            take = "20"
        }

        service.getSettledDetails(Config.TOKEN, Config.LANGUAGE, projection, fromDate, toDate, take)
            .enqueue(object : Callback<ViewMyBets> {
                override fun onFailure(call: Call<ViewMyBets>, t: Throwable) {
                    Log.e(TAG, "getSettledDetails failed", t)
                }

                override fun onResponse(call: Call<ViewMyBets>, response: Response<ViewMyBets>) {
                    if (response.isSuccessful) {
                        result.postValue(response.body())
                        Log.d(TAG, "${response.body()}")
                    } else {
                        var responseError = ViewMyBets()
                        val errorType = object : TypeToken<ViewMyBets.Unauthorized>() {}.type
                        var errorResponse = try {
                            gson.fromJson<ViewMyBets.Unauthorized>(response.errorBody()?.charStream(), errorType)
                        } catch (e: JsonParseException) {
                            null
                        }
                        responseError.unauthorized = errorResponse
                        result.postValue(responseError)
                        response.errorBody()?.let { Log.e(TAG, it.string()) }
                    }
                }
            })
        return result
    }

    /**
     * An HTTP error posts an empty CashOutInfo whose errorInfo is the parsed ApiResponseError, or
     * null when parsing fails, so a non-null errorInfo marks the failure case.
     */
    fun getCashOutInfo(): MutableLiveData<CashOutInfo> {
        val result = MutableLiveData<CashOutInfo>()
        service.getCashOut(Config.TOKEN)
                .enqueue(object : Callback<CashOutInfo> {
                    override fun onFailure(call: Call<CashOutInfo>, t: Throwable) {
                        Log.e(TAG, "getCashOutInfo failed", t)
                    }

                    override fun onResponse(call: Call<CashOutInfo>, response: Response<CashOutInfo>) {
                        if (response.isSuccessful) {
                            result.postValue(response.body())
                            Log.d(TAG, "${response.body()}")
                        } else {
                            val errorType = object : TypeToken<ApiResponseError>() {}.type
                            val errorResponse = try {
                                gson.fromJson<ApiResponseError>(response.errorBody()?.charStream(), errorType)
                            } catch (e: JsonParseException) {
                                null
                            }
                            val errorBody = CashOutInfo()
                            errorBody.errorInfo = errorResponse
                            result.postValue(errorBody)
                            response.errorBody()?.let { Log.e(TAG, it.string()) }
                        }
                    }
                })
        return result
    }

    /**
     * Same flow as getCashOutInfo, but for the single bet named by betId; the error case again
     * arrives as an empty item carrying errorInfo.
     */
    fun getCashOutInfoById(betId: String): MutableLiveData<CashOutInfoItem> {
        val result = MutableLiveData<CashOutInfoItem>()
        service.getCashOutById(Config.TOKEN, betId)
                .enqueue(object : Callback<CashOutInfoItem> {
                    override fun onFailure(call: Call<CashOutInfoItem>, t: Throwable) {
                        Log.e(TAG, "getCashOutInfoById failed", t)
                    }

                    override fun onResponse(call: Call<CashOutInfoItem>, response: Response<CashOutInfoItem>) {
                        if (response.isSuccessful) {
                            result.postValue(response.body())
                            Log.d(TAG, "${response.body()}")
                        } else {
                            val errorType = object : TypeToken<ApiResponseError>() {}.type
                            val errorResponse = try {
                                gson.fromJson<ApiResponseError>(response.errorBody()?.charStream(), errorType)
                            } catch (e: JsonParseException) {
                                null
                            }
                            val errorBody = CashOutInfoItem()
                            errorBody.errorInfo = errorResponse
                            result.postValue(errorBody)
                            response.errorBody()?.let { Log.e(TAG, it.string()) }
                        }
                    }
                })
        return result
    }

    /**
     * Submits a cash-out request built from body. A refusal is decoded as CashOutDeclined inside
     * an otherwise empty ExecutiveCashOutResult, and here the raw error body is not logged.
     */
    fun executiveCashOut(body: PostCashOutBody): MutableLiveData<ExecutiveCashOutResult> {
        val result = MutableLiveData<ExecutiveCashOutResult>()
        service.executiveCashOut(Config.TOKEN, body)
                .enqueue(object : Callback<ExecutiveCashOutResult> {
                    override fun onFailure(call: Call<ExecutiveCashOutResult>, t: Throwable) {
                        Log.e(TAG, "executiveCashOut failed", t)
                    }

                    override fun onResponse(call: Call<ExecutiveCashOutResult>, response: Response<ExecutiveCashOutResult>) {
                        if (response.isSuccessful) {
                            result.postValue(response.body())
                            Log.d(TAG, "${response.body()}")
                        } else {
                            val errorType = object : TypeToken<CashOutDeclined>() {}.type
                            val errorResponse = try {
                                gson.fromJson<CashOutDeclined>(response.errorBody()?.charStream(), errorType)
                            } catch (e: JsonParseException) {
                                null
                            }
                            val errorBody = ExecutiveCashOutResult()
                            errorBody.errorInfo = errorResponse
                            result.postValue(errorBody)
                        }
                    }
                })
        return result
    }

    /**
     * Fetches the outcome of a cash-out for betId and delivers it in the same shape as
     * executiveCashOut.
     */
    fun getCashOutFinalResult(betId: String): MutableLiveData<ExecutiveCashOutResult> {
        val result = MutableLiveData<ExecutiveCashOutResult>()

        service.getCashOutFinalResult(Config.TOKEN, betId)
                .enqueue(object : Callback<ExecutiveCashOutResult> {
                    override fun onFailure(call: Call<ExecutiveCashOutResult>, t: Throwable) {
                        Log.e(TAG, "getCashOutFinalResult failed", t)
                    }

                    override fun onResponse(call: Call<ExecutiveCashOutResult>, response: Response<ExecutiveCashOutResult>) {
                        if (response.isSuccessful) {
                            result.postValue(response.body())
                            Log.d(TAG, "${response.body()}")
                        } else {
                            // For example, a 409 whose body parses but has no statusCode ends up
                            // with statusCode "409". A body that will not parse leaves errorInfo
                            // null, with no code recorded anywhere.
                            val errorType = object : TypeToken<CashOutDeclined>() {}.type
                            val errorResponse = try {
                                gson.fromJson<CashOutDeclined>(response.errorBody()?.charStream(), errorType)
                            } catch (e: JsonParseException) {
                                null
                            }
                            // fall back to the HTTP status when the body carries none
                            if (errorResponse != null && errorResponse.statusCode == null)
                                errorResponse.statusCode = response.code().toString()
                            val errorBody = ExecutiveCashOutResult()
                            errorBody.errorInfo = errorResponse
                            result.postValue(errorBody)
                        }
                    }
                })
        return result
    }

    companion object {

        internal val TAG = MyBetRepository::class.java.simpleName

        /**
         * Process-wide instance handed out by getInstance; it stays null until the first call.
         */
        private var INSTANCE: IMyBetRepository? = null

        /**
         * Double-checked creation: the outer check skips the lock once an instance exists, and the
         * inner check stops two threads that both saw null from building two repositories. The
         * service argument is used only for the first build; later calls return the existing
         * instance whatever service they pass.
         */
        @JvmStatic
        fun getInstance(service: MyBetService): IMyBetRepository {
            if (INSTANCE == null) {
                synchronized(SportsRepository::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = MyBetRepository(service)
                    }
                }
            }
            return INSTANCE!!
        }

        /**
         * After this, the next getInstance builds a new repository from its own service argument.
         * LiveData objects already returned keep receiving results from requests still in flight.
         */
        @JvmStatic
        fun destroyInstance() {
            INSTANCE = null
        }
    }

}
