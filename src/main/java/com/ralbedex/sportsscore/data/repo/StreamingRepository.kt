/*
 * Wraps the streaming service's asynchronous Retrofit calls so that each request hands back a
 * LiveData at once and fills it when the callback arrives. Both public methods follow one pattern.
 * A successful body is posted as it is. An HTTP error body is parsed into an APIError and attached
 * to a new empty model. A transport failure attaches the throwable's message instead. Observers
 * get one model type and tell errors apart by its errorInfo field.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.data.service.StreamingService
import com.ralbedex.sportsscore.model.APIError
import com.ralbedex.sportsscore.model.BaseModel
import com.ralbedex.sportsscore.model.StreamingInfo
import com.ralbedex.sportsscore.model.StreamingList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StreamingRepository(private val service: StreamingService, private val operatorConfig: BaseOperatorConfig){

    companion object{
        private val TAG = StreamingRepository::class.java.simpleName
    }

    /**
     * Created on first use, which happens only when an HTTP error body has to be parsed.
     */
    private val gson: Gson by lazy{
        Gson()
    }

    fun getStreamingList(): MutableLiveData<StreamingList> {
        val result = MutableLiveData<StreamingList>()

        service.getStreamingList(operatorConfig.opId).enqueue(object: Callback<StreamingList> {

            override fun onResponse(call: Call<StreamingList>, response: Response<StreamingList>) {
                if (response.isSuccessful) {
                    // A successful response with no body posts nothing, so observers of the
                    // returned LiveData receive no value in that case.
                    response.body()?.run {
                        result.postValue(this)
                    }
                } else {
                    getErrorResult(response, result, StreamingList())
                }
            }

            override fun onFailure(call: Call<StreamingList>, t: Throwable) {
                getFailure(t, result, StreamingList())
            }
        })

        // Returned before the request finishes; the value arrives later through postValue, which
        // can be called from any thread.
        return result
    }

    private fun <T: BaseModel> getFailure(t: Throwable, result: MutableLiveData<T>, model: T) {
        Log.e(TAG, "login failed", t)
        // Uses message first, then localizedMessage, then an empty string, so the APIError is
        // never built with a null message.
        model.errorInfo = APIError(message= if (t.message.isNullOrEmpty()) t.localizedMessage ?: "" else t.message ?: "")
        result.postValue(model)
    }

    /**
     * Shared by both requests. The caller passes a fresh empty model so the error can travel in
     * the same LiveData type as a success.
     */
    private fun <T: BaseModel> getErrorResult(response: Response<T>, result: MutableLiveData<T>, model: T) {
        val errorBody = response.errorBody()
        val apiErrorType = object : TypeToken<APIError>() {}.type
        val errorResponse: APIError = try {
            // Any exception while reading or parsing the error body is replaced by a fixed
            // APIError with code -1.
            gson.fromJson<APIError>(errorBody?.charStream(), apiErrorType)
        } catch (e: Exception) {
            e.printStackTrace()
            APIError(-1, "server not available.")
        }
        model.errorInfo = errorResponse
        result.postValue(model)
    }

    fun getStreamingInfo(idMap: HashMap<String, String>): MutableLiveData<StreamingInfo> {
        val result = MutableLiveData<StreamingInfo>()
        // Both keys must be present, because the !! below throws before any request is sent if
        // either is missing.
        val customerId = idMap["customerId"]
        val eventId = idMap["eventId"]

        service.getStreaming(
            operatorConfig.opName, operatorConfig.opId,
            customerId!!,
            eventId!!
        ).enqueue(
            object : Callback<StreamingInfo> {
                override fun onResponse(call: Call<StreamingInfo>, response: Response<StreamingInfo>){
                    if (response.isSuccessful) {
                        response.body()?.run {
                            result.postValue(this)
                        }
                    } else {
                        getErrorResult(response, result, StreamingInfo())
                    }
                }

                override fun onFailure(call: Call<StreamingInfo>, t: Throwable) {
                    getFailure(t, result, StreamingInfo())
                }
            }
        )

        return result
    }
}
