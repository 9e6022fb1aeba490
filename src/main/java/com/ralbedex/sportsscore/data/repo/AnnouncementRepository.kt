/*
 * Fetches announcements through its own AnnouncementService, built from ClientManager's Retrofit
 * with a separate base URL and a body-level logging interceptor. getAnnouncements returns a
 * LiveData that the async callback fills; HTTP errors and network failures both post an empty
 * AnnouncementApiData, so observers cannot tell them apart from the value alone.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.ClientManager
import com.ralbedex.sportsscore.data.error.FailureError
import com.ralbedex.sportsscore.data.service.AnnouncementService
import com.ralbedex.sportsscore.model.AnnouncementApiData
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnnouncementRepository {

    private val failureError: FailureError by lazy {
        FailureError()
    }

    /**
     * Logs full request and response bodies under the "interceptor msg" tag.
     */
    private val baseInterceptor = HttpLoggingInterceptor { message ->
        Log.i("interceptor msg", message)
    }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * newBuilder copies the Retrofit built by ClientManager and replaces only its base URL before
     * the service is created.
     */
    private val service: AnnouncementService = ClientManager(baseInterceptor).retrofit
            .newBuilder()
            .baseUrl(Config.serverUrl("https://news-feed.example/"))
            .build()
            .create(AnnouncementService::class.java)

    fun getAnnouncements(): MutableLiveData<AnnouncementApiData> {

        val result = MutableLiveData<AnnouncementApiData>()

        // Passes the configured language, a fixed 100 and the early time zone as text.
        service.getAnnouncements(Config.LANGUAGE, 100, Config.EARLY_TIME_ZONE.toString())
                .enqueue(object : Callback<AnnouncementApiData> {
                    override fun onResponse(
                            call: Call<AnnouncementApiData>,
                            response: Response<AnnouncementApiData>
                    ) {
                        // A successful response with a null body posts nothing.
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                result.postValue(response.body())
                            }
                        } else {
                            val errorResponse = AnnouncementApiData()
                            if (response.errorBody() != null && response.errorBody()!!.contentLength() != -1L) {
                                response.errorBody().toString()
                            }

                            result.postValue(errorResponse)
                        }
                    }

                    override fun onFailure(call: Call<AnnouncementApiData>, t: Throwable) {
                        val failure = AnnouncementApiData()
                        result.postValue(failure)
                    }

                })

        return result
    }
}
