/*
 * Retrofit endpoint that fetches version info for one id by placing it into the request path.
 */
package com.ralbedex.sportsscore.data.service

import com.ralbedex.sportsscore.model.VersionInfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VersionService {
    @GET("api/versioncheck/{opId}/android")
    fun checkVersion(@Path("opId") id: String): Call<VersionInfo>
}
