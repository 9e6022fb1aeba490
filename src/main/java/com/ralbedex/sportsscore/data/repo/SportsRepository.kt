/*
 * Fetches a sports list through SportsService asynchronously and hands the outcome to callers
 * through a LiveData returned before the call finishes. getSports builds the query and time window
 * with APIQueryUtil and enqueues the call. The callback either strips excluded ids from the body
 * and posts it, or parses the error body into SportError and posts an empty SportList carrying
 * ErrorInfo. A companion object keeps one shared instance, created lazily by getInstance and
 * cleared by destroyInstance.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.service.SportsService
import com.ralbedex.sportsscore.model.ErrorInfo
import com.ralbedex.sportsscore.model.SportList
import com.ralbedex.sportsscore.model.SportsQuery
import com.ralbedex.sportsscore.util.APIQueryUtil
import com.ralbedex.sportsscore.viewmodel.EventWrapper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SportsRepository(private val service: SportsService) :
    ISportsRepository {
    private var from: String? = null
    private var until: String? = null

    override fun getSports(query: SportsQuery): MutableLiveData<EventWrapper<SportList>> {
        // Observers get a value only when onResponse posts one; onFailure just logs, so on a
        // transport failure this LiveData never receives a value.
        val result = MutableLiveData<EventWrapper<SportList>>()

        val filter = APIQueryUtil.getSportFilter(query.tabPosition, true)
        from = APIQueryUtil.getFrom(query)
        until = APIQueryUtil.getSportUntil(query)

        // Shadows the parameter: the string sent is QUERY followed by the filter.
        val query = QUERY + filter

        service.getSports(Config.TOKEN, Config.LANGUAGE, query, from, until)
            .enqueue(object : Callback<SportList> {
                override fun onFailure(call: Call<SportList>, t: Throwable) {
                    Log.e(TAG, "getSport failed", t)
                }

                override fun onResponse(
                    call: Call<SportList>,
                    response: Response<SportList>
                ) {
                    if (response.isSuccessful) {
                        // A successful response with a null body posts nothing.
                        response.body()?.let {
                            // Mutates the body in place before posting, so observers never see the
                            // excluded ids.
                            filterSportIds(it)
                            result.postValue(EventWrapper(it))
                        }
                    } else {
                        // Observers receive the same SportList type on error, with an empty data
                        // list and errorInfo set.
                        val error: SportList = SportList(ArrayList())
                        val gson = Gson()
                        val type = object : TypeToken<SportError?>() {}.type
                        // A malformed error body gives null instead of throwing, so the message
                        // falls back to "unknown" while code still holds the HTTP status, for
                        // example 500.
                        val errorResponse: SportError? = try {
                            gson.fromJson(response.errorBody()?.charStream(), type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        errorResponse?.exp?.let { Log.e(TAG, it) }
                        val errorInfo = ErrorInfo()
                        errorInfo.message = errorResponse?.exp ?: "unknown"
                        errorInfo.code = response.code()
                        error.errorInfo = errorInfo
                        result.postValue(EventWrapper(error))
                    }
                }
            })

        return result
    }

    // Removes sports whose ids are in the excluded list
    private fun filterSportIds(sportList: SportList) {
        val removedSportIds =
            listOf("62", "70", "73", "75", "217")

        val iterator = sportList.data.iterator()
        // Removal goes through the iterator, so the list can shrink while it is being walked.
        while (iterator.hasNext()) {
            val sport = iterator.next()
            if (removedSportIds.contains(sport.id)) {
                iterator.remove()
            }
        }
    }

    companion object {
        private val TAG = SportsRepository::class.java.simpleName
        private var INSTANCE: ISportsRepository? = null

        @JvmStatic
        fun getInstance(service: SportsService): ISportsRepository {
            // The outer check skips the lock once an instance exists. The inner check stops two
            // threads from both creating one. A service passed after the first creation is
            // ignored.
            return INSTANCE ?: synchronized(SportsRepository::class.java) {
                return INSTANCE ?: SportsRepository(service).also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun destroyInstance() {
            // The next getInstance call then builds a new repository with the service it is given.
            INSTANCE = null
        }

        private const val QUERY = "\$"
    }
}
