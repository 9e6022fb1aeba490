/*
 * Opens server-sent event streams for market and event data and exposes each stream's parsed
 * "update" messages as live data. There are two connection holders. Market streams use one, while
 * single-event, sport-tab and favorite streams share the other, so opening any of those three
 * replaces whichever of them was open. URLs combine the operator's API host with a filter
 * expression, plus an optional from/until range for list queries. One lazily created instance is
 * shared, and close shuts both streams.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.model.BaseDataListQuery
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.FavoriteQuery
import com.ralbedex.sportsscore.model.MarketSse
import com.ralbedex.sportsscore.util.APIQueryUtil
import com.ralbedex.sportsscore.viewmodel.SseQuery
import com.google.gson.reflect.TypeToken
import com.here.oksse.OkSse
import com.here.oksse.ServerSentEvent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SseRepository private constructor() : ISseRepository {

    companion object {
        /**
         * Created on first access. The private constructor keeps this the only instance.
         */
        val INSTANCE: SseRepository by lazy {
            SseRepository()
        }

        val TAG: String = SseRepository::class.java.simpleName
    }

    /**
     * Used only by connectMarket, so a market stream survives opening an event stream.
     */
    private val marketSseConnect = SseConnect()
    private val eventSseConnect = SseConnect()

    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }

    /**
     * The host is concatenated with no separator, so apiHostUrl must supply any needed trailing
     * slash.
     */
    private val baseSseUrl: String by lazy {
        operatorConfig.apiHostUrl + "sportsdata/v2/stream/"
    }


    override fun connectMarket(eventId: String): MutableLiveData<MarketSse> {
        // For example, eventId 42 yields a filter of eventid eq '42'.
        return connect(marketSseConnect, "${baseSseUrl}markets?locale=${Config.LANGUAGE}&query=\$filter=eventid eq '$eventId'")
    }

    override fun connectEvent(eventId: String): MutableLiveData<EventsSse> {
        return connect(eventSseConnect, "${baseSseUrl}events?locale=${Config.LANGUAGE}&query=\$filter=id eq '$eventId'&includeMarkets=none")
    }

    override fun connectEvents(sportsQuery: SseQuery): MutableLiveData<EventsSse> {
        // The filter varies with the selected tab position and sport id.
        val filter = APIQueryUtil.getEventsFilter(sportsQuery.tabPosition, sportsQuery.sportId)
        val url = getUrl(sportsQuery, filter)
        return connect(eventSseConnect, url)
    }

    override fun connectFavoriteEvents(query: FavoriteQuery): MutableLiveData<EventsSse> {
        val filter = APIQueryUtil.getFavoriteFilter(query)
        val url = getUrl(query, filter)
        return connect(eventSseConnect, url)
    }

    /**
     * Opens a server-sent event stream on [sseConnect] and posts every "update"
     * message, parsed as [T], to the returned live data on the handler's thread.
     */
    private inline fun <reified T> connect(sseConnect: SseConnect, url: String): MutableLiveData<T> {
        val sseLiveData = MutableLiveData<T>()
        val request = Request.Builder().url(url).addHeader("Authorization", Config.TOKEN).build()
        Log.d(SseConnect.TAG, "sse connect url " + request.url())
        // A read timeout of 10000 seconds (about 2.8 hours) keeps a quiet stream from timing out
        // between updates.
        val client = OkHttpClient.Builder().readTimeout(10000L, TimeUnit.SECONDS).build()
        val okSse = OkSse(client)
        // connectEvent, connectEvents and connectFavoriteEvents share eventSseConnect, so each
        // call closes the stream it holds before opening a new one.
        sseConnect.close()
        sseConnect.sse = okSse.newServerSentEvent(request, object : ServerSentEvent.Listener {
            override fun onOpen(sse: ServerSentEvent?, response: Response?) {
                Log.d(SseConnect.TAG, "onOpen")
            }

            override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {
                // Returning true here and in onRetryError keeps the stream reconnecting rather
                // than giving up.
                return true
            }

            override fun onComment(sse: ServerSentEvent?, comment: String?) {
                Log.d(SseConnect.TAG, "onComment " + comment)
            }

            override fun onRetryError(sse: ServerSentEvent?, throwable: Throwable?, response: Response?): Boolean {
                return true
            }

            override fun onPreRetry(sse: ServerSentEvent?, originalRequest: Request?): Request {
                Log.d(SseConnect.TAG, "onPreRetry")
                // Retries resend the original request unchanged, including its Authorization
                // header.
                return originalRequest!!
            }

            override fun onMessage(sse: ServerSentEvent?, id: String?, event: String?, message: String?) {
                // Events with any other name are dropped.
                if (event == "update") {
                    Log.d(SseConnect.TAG, "SSE " + message)
                    // Messages arrive on OkSse's thread, while LiveData.setValue must run on the
                    // main thread, so this relies on the handler being bound to it.
                    sseConnect.handler.post {
                        // Because T is reified, the TypeToken carries the concrete type, such as
                        // MarketSse.
                        sseLiveData.value = sseConnect.gson.fromJson<T>(message, object : TypeToken<T>() {}.type)
                    }
                }
            }

            override fun onClosed(sse: ServerSentEvent?) {
                Log.d(SseConnect.TAG, "onClosed")
            }
        })
        // Each call returns a fresh live data, so observers of an earlier call stop receiving once
        // its stream is replaced.
        return sseLiveData
    }


    private fun getUrl(query: BaseDataListQuery, filter: String): String {
        val from = APIQueryUtil.getFrom(query)
        val until = APIQueryUtil.getUntil(query)
        // The range is added only when both bounds exist, so a null from or until leaves the query
        // unbounded.
        val timeRange = if (from != null && until != null) "&from=$from&until=$until" else ""

        // The doubled dollar emits a literal $ before the filter text.
        return "${baseSseUrl}events?locale=${Config.LANGUAGE}&query=$${filter}${timeRange}&orderby=order"
    }


    /**
     * The holders stay usable, so later connect calls can open new streams.
     */
    override fun close() {
        marketSseConnect.close()
        eventSseConnect.close()
    }


}
