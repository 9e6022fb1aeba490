/*
 * Streams live updates for one event and market type over server-sent events and hands each parsed
 * update to a LiveData on the main thread. connect builds the stream URL from the operator host
 * and the same filters the REST lookup uses, then opens the stream with the token header. The
 * listener asks for retries after every error, so the stream keeps reconnecting until close()
 * runs. close() raises the isClosed flag and closes the stored stream, and any message that
 * arrives on a stream after that makes the listener close it. connect clears the flag again.
 */
package com.ralbedex.sportsscore.data.repo

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.Selection
import com.google.gson.Gson
import com.here.oksse.OkSse
import com.here.oksse.ServerSentEvent

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BetsSseRepo {
    companion object {
        val TAG = BetsSseRepo::class.java.simpleName
    }
    private var isClosed = false;
    /**
     * Holds only the stream opened by the latest connect.
     */
    private var mSSE: ServerSentEvent? = null
    private val gson = Gson()
    private val handler = Handler(Looper.getMainLooper())

    private val operatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }

    fun connect(selection: Selection): MutableLiveData<EventsSse> {
        val eventId = selection.eventId
        val marketTypeId = selection.marketType

        val eventsSse = MutableLiveData<EventsSse>()

        // The filter expressions are placed into the query string as plain text, with their spaces
        // and quotes.
        val sseUrl =  "${operatorConfig.apiHostUrl}sportsdata/v2/stream/events?includeMarkets=\$filter=marketType/id eq '${marketTypeId}'&query=\$filter=id eq '${eventId}'"
        val request = Request.Builder()
            .url(sseUrl)
            .addHeader("Authorization", Config.TOKEN)
            .build()
        Log.d(TAG, "sse connect url ${request.url()}")

        isClosed = false

        // A read timeout of 10000 seconds keeps the long-lived stream open through long gaps
        // between messages.
        val okClient = OkHttpClient.Builder()
            .readTimeout(10000, TimeUnit.SECONDS)
            .build()
        val okSse = OkSse(okClient)
        mSSE = okSse.newServerSentEvent(request, object : ServerSentEvent.Listener {
            override fun onOpen(sse: ServerSentEvent?, response: Response?) {
                Log.d(TAG, "onOpen")
            }

            override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {

                return true
            }


            override fun onComment(sse: ServerSentEvent?, comment: String?) {
                Log.d(TAG, "onComment ${comment}")
            }


            // Returning true lets the stream retry instead of ending on an error.
            override fun onRetryError(sse: ServerSentEvent?, throwable: Throwable?, response: Response?): Boolean {
                return true
            }

            // Every retry reuses the original request unchanged.
            override fun onPreRetry(sse: ServerSentEvent?, originalRequest: Request?): Request {
                Log.d(TAG, "onPreRetry")
                return originalRequest!!
            }

            override fun onMessage(sse: ServerSentEvent?, id: String?, event: String?, message: String?) {
                // Messages arriving after close() shut the stream down instead of being delivered
                if (isClosed ) {
                    sse?.close()
                    return
                }

                // Only "update" events are parsed, and comments or other event types are ignored.
                if (event == "update") {
                    // Parsing and setValue both run inside the main-thread post.
                    handler.post {
                        val eventSse = gson.fromJson(message, EventsSse::class.java)
                        eventsSse.setValue(eventSse)
                    }
                }
            }

            override fun onClosed(sse: ServerSentEvent?) {
                Log.d(TAG, "SSE== onClosed")
            }
        })

        Log.d(TAG, "SSE== connect event id $eventId, mSSE ${mSSE?.hashCode()?:0}")
        return eventsSse
    }

    fun close() {
        // The flag is set before the stream is closed, so a message that is already on its way is
        // dropped by onMessage.
        isClosed = true
        Log.d(TAG, "SSE== closed, mSSE ${mSSE?.hashCode()?:0}, isClosed $isClosed")
        mSSE?.close()
        // Clearing the reference turns a second close() into a no-op on the stream.
        mSSE = null
    }

}
