/*
 * Declares Retrofit endpoints for streaming: one looks up a stream for a site, customer and event,
 * and the other lists event ids. Both return Calls that run only when the caller executes or
 * enqueues them.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.StreamingInfo
import com.ralbedex.sportsscore.model.StreamingList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface StreamingService {

    /**
     * Each argument becomes a query parameter, so the request is
     * streamurl.aspx?op=..&sid=..&uid=..&eid=.., resolved against the Retrofit base URL.
     */
    @GET("streamurl.aspx")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getStreaming(@Query("op") opName: String, @Query("sid")  siteId : String, @Query("uid") customerId : String, @Query("eid")  eventId : String) :
            Call<StreamingInfo>

    @GET("eventids.aspx")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getStreamingList(@Query("op") opName: String) :
            Call<StreamingList>
}
