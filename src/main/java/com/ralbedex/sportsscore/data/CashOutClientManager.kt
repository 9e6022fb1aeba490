/*
 * Builds one Retrofit client for the cash-out API. Every request passes through the supplied
 * interceptor, with 30-second connect and read timeouts.
 */
package com.ralbedex.sportsscore.data

import com.google.gson.GsonBuilder
import com.ralbedex.sportsscore.config.Config
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class CashOutClientManager constructor(interceptor: Interceptor) {

    var retrofit: Retrofit

    init {
        val okHttpClientBuilder = OkHttpClient().newBuilder()
                .addInterceptor(interceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)

        // Lenient Gson accepts slightly malformed JSON instead of throwing.
        val gson = GsonBuilder().setLenient().create()
        retrofit = Retrofit.Builder()
                .baseUrl(Config.serverUrl("https://cashout.sportsbook.example/api/cashout/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClientBuilder.build())
                .build()
    }
}
