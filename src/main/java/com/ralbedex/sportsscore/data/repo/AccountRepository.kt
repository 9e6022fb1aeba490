/*
 * Wraps account calls on AccountService: each method enqueues an async Retrofit call and returns a
 * MutableLiveData at once, which the callback fills later through postValue. Errors are not thrown
 * but folded into the result: HTTP error bodies are parsed with Gson into APIError and copied onto
 * an Account or Balance, and network failures carry the throwable's message. The token read from
 * Config.TOKEN has its "Bearer " prefix stripped before it goes into request bodies.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.service.AccountService
import com.ralbedex.sportsscore.model.APIError
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.AccountLogin
import com.ralbedex.sportsscore.model.Balance
import com.ralbedex.sportsscore.model.JwtLogin
import com.ralbedex.sportsscore.model.RenewToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountRepository(private val service: AccountService) {

    /**
     * Created on the first error parse and reused for later ones.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    companion object {
        val TAG: String = AccountRepository::class.java.simpleName
    }

    fun loginByJwt(jwtBody: JwtLogin): MutableLiveData<Account> {
        val result = MutableLiveData<Account>()

        // A successful response with no body posts nothing, so the LiveData is left without a
        // value.
        service.loginByJwt(jwtBody).enqueue(object : Callback<Account> {
            override fun onResponse(call: Call<Account>, response: Response<Account>) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // The account is posted carrying the JWT that was sent in the request.
                        response.body()!!.jwt = jwtBody.jwt
                        result.postValue(response.body())
                    }
                } else {
                    getErrorResult(response, result)
                }
            }

            override fun onFailure(call: Call<Account>, t: Throwable) {
                getAccountFailure(t, result)
            }

        })

        return result
    }

    /**
     * Turns a network failure into an Account built with an empty string whose message is the
     * throwable's message, falling back to its localized message, then to an empty string.
     */
    private fun getAccountFailure(t: Throwable, result: MutableLiveData<Account>) {
        Log.e(TAG, "login failed", t)

        val errorAccount = Account("")
        errorAccount.message = if (t.message.isNullOrEmpty()) {
            t.localizedMessage ?: ""
        } else {
            t.message ?: ""
        }
        result.postValue(errorAccount)
    }

    private fun getErrorResult(
        response: Response<Account>,
        result: MutableLiveData<Account>
    ) {
        // Any exception while reading or parsing the error body yields code -1 with a fixed
        // message, so the posted Account still carries a code and message.
        val errorBody: ResponseBody? = response.errorBody()
        val type = object : TypeToken<APIError>() {}.type
        val errorResponse: APIError = try {
            gson.fromJson(errorBody?.charStream(), type)
        } catch (e: Exception) {
            e.printStackTrace()
            APIError(-1, "server not available.")
        }

        val account = Account("")
        account.message = errorResponse.message
        account.code = errorResponse.code

        result.postValue(account)
    }

    /**
     * Same flow as loginByJwt, except the returned account is posted unchanged.
     */
    fun login(accountBody: AccountLogin): MutableLiveData<Account> {
        val result = MutableLiveData<Account>()
        service.login(accountBody).enqueue(object : Callback<Account> {

            override fun onResponse(
                call: Call<Account>,
                response: Response<Account>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        result.postValue(response.body())
                    }
                } else {
                    getErrorResult(response, result)
                }
            }

            override fun onFailure(call: Call<Account>, t: Throwable) {
                getAccountFailure(t, result)
            }

        })
        return result
    }

    /**
     * Posts a Balance in every case except a successful response with a null body.
     */
    fun getBalance(merchantCode: String): MutableLiveData<Balance> {
        val result = MutableLiveData<Balance>()

        // Removes the "Bearer " prefix, e.g. "Bearer abc" becomes "abc"; a token without that
        // prefix is sent unchanged.
        val their = Config.TOKEN.replace("Bearer ", "")
        val body = hashMapOf("merchantCustomerCode" to merchantCode, "jwt" to their)

        service.getBalance(body).enqueue(object : Callback<Balance> {
            override fun onResponse(
                    call: Call<Balance>,
                    response: Response<Balance>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        result.postValue(response.body())
                    }
                } else {

                    val errorBody: ResponseBody? = response.errorBody()
                    val type = object : TypeToken<APIError>() {}.type
                    // Nullable here, so a missing parse result leaves message and code as empty
                    // strings; the numeric code is stored as text.
                    val errorResponse: APIError? = try {
                        gson.fromJson(errorBody?.charStream(), type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        APIError(-1, "server not available.")
                    }
                    errorResponse?.let {
                        Log.e(TAG, it.toString())
                    }
                    var errorBalance = Balance()
                    errorBalance.message = errorResponse?.message ?: ""
                    errorBalance.code = errorResponse?.code?.toString() ?: ""
                    result.postValue(errorBalance)
                }
            }

            // Only the message is filled; code is left as Balance() set it.
            override fun onFailure(call: Call<Balance>, t: Throwable) {
                Log.e(TAG, "login failed", t)

                val errorBalance = Balance()
                errorBalance.message = if (t.message.isNullOrEmpty()) {
                    t.localizedMessage ?: ""
                } else {
                    t.message ?: ""
                }
                result.postValue(errorBalance)

            }

        })
        return result
    }

    fun renewToken(code: String): MutableLiveData<RenewToken> {
        // Same prefix stripping as getBalance.
        val their = Config.TOKEN.replace("Bearer ", "")
        val body = hashMapOf("jwt" to their, "merchantCustomerCode" to code)

        val result = MutableLiveData<RenewToken>()

        service.renewToken(body).enqueue(object : Callback<RenewToken> {
            override fun onResponse(
                call: Call<RenewToken>,
                response: Response<RenewToken>
            ) {
                if (response.isSuccessful) {
                    // A null or non-zero code posts the body as is; only code 0 gets its jwt
                    // prefixed, e.g. "abc" becomes "Bearer abc".
                    if (response.body()!!.code == null ||
                        response.body()!!.code != 0 //error code
                    ) {
                        result.postValue(response.body())
                    } else {
                        val token = "Bearer ${response.body()!!.jwt}"
                        response.body()!!.jwt = token
                        result.postValue(response.body())
                    }
                }
            }

            // Unlike the other calls, failures and unsuccessful HTTP responses post nothing here,
            // so observers receive no value.
            override fun onFailure(call: Call<RenewToken>, t: Throwable) {
                Log.e(TAG, "renewToken failed", t)
            }
        })

        return result
    }
}
