/*
 * Checks the app version through its own Retrofit service. The service reuses the ClientManager
 * instance but points at the operator's version host and logs full bodies. checkVersion returns a
 * LiveData immediately. Its callback posts the parsed VersionInfo, or an empty VersionInfo
 * carrying errorInfo for HTTP errors or failure for transport errors.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.data.ClientManager
import com.ralbedex.sportsscore.data.error.FailureError
import com.ralbedex.sportsscore.data.service.VersionService
import com.ralbedex.sportsscore.model.ErrorInfo
import com.ralbedex.sportsscore.model.VersionInfo
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VersionRepository{

    /**
     * Level BODY logs headers and bodies of every call under the tag "interceptor msg".
     */
    private val baseInterceptor = HttpLoggingInterceptor { msg -> Log.i("interceptor msg", msg)
    }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }

    private val failureError: FailureError by lazy{
        FailureError()
    }
    /**
     * Built during construction, after baseInterceptor in declaration order. This forces the lazy
     * operatorConfig to resolve at that point.
     */
    private val service: VersionService = run {
        val builder = ClientManager(baseInterceptor).retrofit.newBuilder()
        builder.baseUrl(operatorConfig.versionHostUrl).build().create(VersionService::class.java)
    }

    fun checkVersion(): MutableLiveData<VersionInfo>{
        val result = MutableLiveData<VersionInfo>()

        service.checkVersion(operatorConfig.opId).enqueue(object : Callback<VersionInfo> {
            override fun onResponse(call: Call<VersionInfo>, response: Response<VersionInfo>) {
                if (response.isSuccessful) {
                    response.body()?.run {
                        result.postValue(this)
                    }
                } else {
                    val data = VersionInfo()
                    // A contentLength of -1 means the length is unknown. In that case, or with no
                    // error body, the message is "unknown"; for example, a 500 with unknown length
                    // yields ErrorInfo("unknown", 500).
                    val errorMsg = if (response.errorBody() != null && response.errorBody()!!.contentLength() != -1L) response.errorBody()!!.string() else "unknown"
                    data.errorInfo = ErrorInfo(errorMsg, response.code())
                    result.postValue(data)
                }
            }

            override fun onFailure(call: Call<VersionInfo>, t: Throwable) {
                val data = VersionInfo()
                // Turning the throwable into a failure value is left to FailureError.
                data.failure = failureError.getFailure(t)
                result.postValue(data)
            }
        })
        return result
    }

}
