/*
 * One GET for announcements, passing language, result limit and time zone offset as query
 * parameters. The offset is sent as a string, unchanged, under the name "tzoffset".
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.AnnouncementApiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AnnouncementService {

    @GET("json_announcements.aspx")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getAnnouncements(@Query("lang") lang: String,
                         @Query("limit") limit: Int,
                         @Query("tzoffset") tzOffSet: String) : Call<AnnouncementApiData>
}
