/*
 * Builds a Retrofit client whose base URL comes from the active operator config, with the supplied
 * interceptor and 30-second connect and read timeouts.
 */
package com.ralbedex.sportsscore.data

import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ClientManager constructor(interceptor: Interceptor) {
    /**
     * This is first read inside init, so the factory must already be able to return a config when
     * this class is constructed.
     */
    private val operatorConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        OperatorConfigFactory.instance.getOperatorConfig()
    }
    var retrofit: Retrofit

    init {
        val okHttpClientBuilder = OkHttpClient().newBuilder()
            .addInterceptor(interceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)

        retrofit = Retrofit.Builder()
            .baseUrl(operatorConfig.apiHostUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
    }
}
