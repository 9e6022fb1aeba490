/*
 * Fetches the sport list from sportsdata/v2/sports, sending the jwt in Authorization. from, until
 * and orderby default to null, so Retrofit leaves each out of the URL unless a caller supplies it,
 * and the sort value is sent under the name "orderby".
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.SportList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface SportsService {

    @GET("sportsdata/v2/sports")
    @Headers("Accept: text/event-stream", "Content-Type: application/json")
    fun getSports(@Header("Authorization") jwt: String,
                  @Query("locale") locale: String,
                  @Query("query") query: String,
                  @Query("from") from: String? = null,
                  @Query("until") until: String? = null,
                  @Query("orderby") order: String? = null) : Call<SportList>
}
