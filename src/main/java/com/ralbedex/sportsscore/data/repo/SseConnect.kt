/*
 * Opens a server-sent-event stream with OkSse and turns each "update" event's JSON into a value of
 * type T set on a LiveData. connect builds a request with the Authorization header, stores the
 * stream in sse and returns the LiveData at once. close ends whichever stream was stored last.
 * Messages arrive off the main thread and are posted to the main looper, where they are parsed and
 * set.
 */
package com.ralbedex.sportsscore.data.repo

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ralbedex.sportsscore.config.Config
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.oksse.OkSse
import com.here.oksse.ServerSentEvent

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SseConnect {
    val gson = Gson()
    var sse: ServerSentEvent? = null
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Being inline with reified T keeps the real type for the TypeToken, so Gson parses into the
     * concrete generic type. A public inline function can reach only public members, so gson, sse
     * and handler must stay public.
     */
    inline fun <reified T> connect(url: String): MutableLiveData<T> {
        val data = MutableLiveData<T>()
        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", Config.TOKEN)
            .build()
        Log.d(TAG, "sse connect url ${request.url()}")

        val client = OkHttpClient.Builder()
            .readTimeout(10_000, TimeUnit.SECONDS)
            .build()

        val okSse = OkSse(client)
        // Calling connect again overwrites sse, so close can no longer reach the earlier stream.
        sse = okSse.newServerSentEvent(request, object : ServerSentEvent.Listener {
            override fun onOpen(sse: ServerSentEvent?, response: Response?) {
                Log.d(TAG, "onOpen")
            }

            // This callback and onRetryError both return true, keeping OkSse's reconnect behaviour
            // enabled.
            override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {
                return true
            }

            override fun onComment(sse: ServerSentEvent?, comment: String?) {
                Log.d(TAG, "onComment $comment")
            }

            override fun onRetryError(
                sse: ServerSentEvent?,
                throwable: Throwable?,
                response: Response?
            ): Boolean {
                return true
            }

            override fun onPreRetry(
                sse: ServerSentEvent?,
                originalRequest: Request?
            ): Request {
                Log.d(TAG, "onPreRetry")
                // Reuses the original request unchanged, Authorization header included; the !!
                // throws if OkSse passes null.
                return originalRequest!!
            }

            override fun onMessage(
                sse: ServerSentEvent?,
                id: String?,
                event: String?,
                message: String?
            ) {
                // Events with any other name, or with no name, are ignored.
                if (event == "update") {
                    Log.d(TAG, "SSE $message")
                    // LiveData.value may be set only on the main thread, so both parsing and
                    // setting happen there. A message that isn't valid JSON for T makes fromJson
                    // throw on that thread.
                    handler.post {
                        data.value = gson.fromJson<T>(message, object : TypeToken<T>() {}.type)
                    }
                }
            }

            override fun onClosed(sse: ServerSentEvent?) {
                Log.d(TAG, "onClosed")
            }
        })

        return data
    }

    fun close() {
        // Does nothing if connect was never called.
        sse?.close()
    }

    companion object {
        val TAG: String = SseConnect::class.java.simpleName
    }
}
