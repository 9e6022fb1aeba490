/*
 * Builds filtered requests for sports events, event counts, markets and leagues, and sends them
 * through EventsService with the configured token and language. Each result comes back as a
 * LiveData that is filled later. Each public method creates a fresh MutableLiveData, composes a
 * filter string (mostly with APIQueryUtil), enqueues an asynchronous Retrofit call and returns the
 * LiveData at once. The callback posts the body when the response succeeds and only logs
 * otherwise. Private helpers run the shared event, count, market and league requests, and the
 * companion keeps one repository instance until destroyInstance clears it.
 */
package com.ralbedex.sportsscore.data.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.service.EventsService
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.APIError
import com.ralbedex.sportsscore.model.BaseDataListQuery
import com.ralbedex.sportsscore.model.DataCount
import com.ralbedex.sportsscore.model.DataListCount
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.FavoriteQuery
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.model.LeaguesQuery
import com.ralbedex.sportsscore.model.Markets
import com.ralbedex.sportsscore.model.MoreEventsQuery
import com.ralbedex.sportsscore.model.MoreLeaguesQuery
import com.ralbedex.sportsscore.model.MoreMarketsQuery
import com.ralbedex.sportsscore.model.OutrightEventsQuery
import com.ralbedex.sportsscore.model.SportsQuery
import com.ralbedex.sportsscore.util.APIQueryUtil
import com.ralbedex.sportsscore.viewmodel.EventWrapper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventsRepository(private val service: EventsService) : IEventsRepository {
    /**
     * One Gson instance is reused by every error callback to parse the error body into APIError.
     */
    private val gson = Gson()

    /**
     * Returns before any data arrives. Observers see a value only after a successful response with
     * a non-null body, and nothing is posted on failure.
     */
    override fun getEvents(sportsQuery: SportsQuery): MutableLiveData<Events> {
        val result = MutableLiveData<Events>()
        val queries = getEventQueries(sportsQuery)
        getEventsFromService(queries, result)
        return result
    }

    /**
     * Same path as getEvents. Because the query is a MoreEventsQuery, getEventQueries also appends
     * its skip.
     */
    override fun getMoreEvents(moreEventsQuery: MoreEventsQuery): MutableLiveData<Events> {
        val result = MutableLiveData<Events>()
        val queries = getEventQueries(moreEventsQuery)
        getEventsFromService(queries, result)
        return result
    }

    override fun getLiveMatchesEvents(sportsQuery: SportsQuery): MutableLiveData<Events> {
        val result = MutableLiveData<Events>()
        // Live matches use their own filter and never set markets, from or until. EventsQueries
        // therefore keeps markets at "none" and sends both dates as null.
        var filter = APIQueryUtil.getLiveMatchesEventsFilter(sportsQuery.tabPosition, sportsQuery.sportId)
        filter = APIQueryUtil.addTop(filter, false)
        val queries = EventsQueries(filter)

        getEventsFromService(queries, result)
        return result
    }

    override fun getMoreLiveMatchesEvents(query: MoreEventsQuery): LiveData<Events> {
        val result = MutableLiveData<Events>()
        var filter = APIQueryUtil.getLiveMatchesEventsFilter(query.tabPosition, query.sportId)
        filter = APIQueryUtil.addTop(filter, false)
        // Skip is appended after top, the same order getEventQueries uses for paged event
        // requests.
        filter = APIQueryUtil.addSkip(filter, query.skip)
        val queries = EventsQueries(filter)

        getEventsFromService(queries, result)
        return result
    }

    /**
     * Turns a SportsQuery or MoreEventsQuery into one EventsQueries: filter with top (and skip for
     * paging), the market list to include, and the from and until range taken from the query.
     */
    private fun getEventQueries(queries: BaseDataListQuery): EventsQueries {
        var filter = APIQueryUtil.getEventsFilter(queries.tabPosition, queries.sportId)
        filter = APIQueryUtil.addTop(filter, false)
        // Tab position 0 counts as live when APIQueryUtil chooses which markets to include.
        val isLive = queries.tabPosition == 0
        // For the early tab with time position 8, markets are not requested at all. Every other
        // combination asks APIQueryUtil for the market list.
        val markets = if (queries.tabPosition == TabType.EARLY.ordinal && queries.timePos == 8) {
            "none"
        } else {
            APIQueryUtil.getIncludeMarkets(isLive, queries.sportId)
        }

        val from = APIQueryUtil.getFrom(queries)
        val until = APIQueryUtil.getUntil(queries)

        // The is check smart-casts queries so that skip can be read. A plain SportsQuery gets no
        // skip.
        if (queries is MoreEventsQuery) filter = APIQueryUtil.addSkip(filter, queries.skip)

        // from and until are vars on EventsQueries, so they are set after construction with apply.
        return EventsQueries(filter, markets).apply {
            this.from = from
            this.until = until
        }
    }

    /**
     * Runs the events request for all four event getters and fills only the LiveData it is given.
     */
    private fun getEventsFromService(queries: EventsQueries, result: MutableLiveData<Events>) {
        val filter = queries.filter
        val markets = queries.markets
        val from = queries.from
        val until = queries.until
        // A network failure is only logged, so result stays empty and observers get no signal of
        // the error.
        service.getEvents(Config.TOKEN, Config.LANGUAGE, QUERY + filter, markets, from, until).enqueue(object: Callback<Events> {
            override fun onFailure(call: Call<Events>, t: Throwable) {
                Log.e(TAG, "getSport failed", t)
            }

            override fun onResponse(call: Call<Events>, response: Response<Events>) {
                if (response.isSuccessful) {
                    // postValue hands the body over from whatever thread the callback runs on. A
                    // successful response with a null body posts nothing.
                    response.body()?.let { result.postValue(it) }
                    Log.d(TAG, response.body().toString())
                } else {
                    // The error body is parsed into APIError only for the log line. If the JSON
                    // does not parse, null is logged instead.
                    val type: Type = object : TypeToken<APIError>() {}.type
                    val errorResponse: APIError? = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    Log.e(TAG, errorResponse.toString())
                }
            }
        })
    }

    /**
     * Uses the same events filter and date range as getEvents but adds no top or skip, so the
     * count request carries only the filter plus the range.
     */
    override fun getEventsCount(sportsQuery: SportsQuery): MutableLiveData<DataListCount> {
        val result = MutableLiveData<DataListCount>()
        val filter = APIQueryUtil.getEventsFilter(sportsQuery.tabPosition, sportsQuery.sportId)
        val from = APIQueryUtil.getFrom(sportsQuery)
        val until = APIQueryUtil.getUntil(sportsQuery)
        Log.d(TAG, "getEventsCount from $from, until $until")
        // Passing result with a null wrapper means only the plain LiveData receives the count.
        getEventCountFromService(filter, from, until, result, null)

        return result
    }

    /**
     * Live counts are wrapped in EventWrapper and sent without from or until.
     */
    override fun getLiveMatchesEventCount(sportsQuery: SportsQuery): MutableLiveData<EventWrapper<DataListCount>> {
        val result = MutableLiveData<EventWrapper<DataListCount>>()
        val filter = APIQueryUtil.getLiveMatchesEventsFilter(sportsQuery.tabPosition, sportsQuery.sportId)
        getEventCountFromService(filter, null, null, null, result)
        return result
    }

    /**
     * Either result or wrapperResult may be null. Each non-null target gets the same body, the
     * wrapped one inside a new EventWrapper, and each caller here passes exactly one of them.
     */
    private fun getEventCountFromService(filter: String, from: String?, until: String?, result: MutableLiveData<DataListCount>?, wrapperResult: MutableLiveData<EventWrapper<DataListCount>>?) {
        service.getEventCount(Config.TOKEN, Config.LANGUAGE, QUERY + filter, from, until).enqueue(object: Callback<DataListCount> {
            override fun onFailure(call: Call<DataListCount>, t: Throwable) {
                Log.e(TAG, "getEventCount failed", t)
            }

            override fun onResponse(call: Call<DataListCount>, response: Response<DataListCount>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        wrapperResult?.postValue(EventWrapper(it))
                        result?.postValue(it)
                    }
                    Log.d(TAG, response.body().toString())
                } else {
                    val type: Type = object : TypeToken<APIError>() {}.type
                    val errorResponse: APIError? = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    Log.e(TAG, errorResponse.toString())
                }
            }

        })
    }

    override fun getMarketGroupEvents(eventId: String): MutableLiveData<Events>  {
        val result = MutableLiveData<Events>()

        // Selects a single event by id. For id E1 this gives "filter=id eq 'E1'", which is sent as
        // "$filter=id eq 'E1'" once QUERY is prepended.
        val filter = "filter=id eq '$eventId'"

        // Only four arguments are passed: markets is "none" and this call supplies no date range.
        service.getEvents(Config.TOKEN, Config.LANGUAGE, QUERY + filter, "none").enqueue(object: Callback<Events> {
            override fun onFailure(call: Call<Events>, t: Throwable) {
                Log.e(TAG, "getMarketGroupEvents failed", t)
            }

            override fun onResponse(call: Call<Events>, response: Response<Events>) {
                if (response.isSuccessful) {
                    response.body()?.let { result.postValue(it) }
                    Log.d(TAG, response.body().toString())
                } else {
                    val type: Type = object : TypeToken<APIError>() {}.type
                    val errorResponse: APIError? = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    Log.e(TAG, errorResponse.toString())
                }
            }
        })

        return result
    }

    override fun getMarketsCount(eventId: String): LiveData<EventWrapper<DataCount>> {
        val result = MutableLiveData<EventWrapper<DataCount>>()
        // Counts the markets of one event. Unlike getMarkets, no top is added.
        val filter = "filter=eventId eq '$eventId'"
        service.getMarketCount(Config.TOKEN, Config.LANGUAGE, QUERY + filter).enqueue(object: Callback<DataCount> {
            override fun onFailure(call: Call<DataCount>, t: Throwable) {
                Log.e(TAG, "getMarkets failed", t)
            }

            override fun onResponse(call: Call<DataCount>, response: Response<DataCount>) {
                if (response.isSuccessful) {
                    response.body()?.let { result.postValue(EventWrapper(it)) }
                    Log.d(TAG, response.body().toString())
                } else {
                    val type: Type = object : TypeToken<APIError>() {}.type
                    val errorResponse: APIError? = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    Log.e(TAG, errorResponse.toString())
                }
            }
        })
        return result
    }

    override fun getMarkets(eventId: String): MutableLiveData<EventWrapper<Markets>>  {
        val result = MutableLiveData<EventWrapper<Markets>>()
        // Top is written into the string here rather than through APIQueryUtil.addTop. The escaped
        // dollar stops Kotlin from reading $top as a template, so for event E1 the request reads
        // "$filter=eventId eq 'E1'&$top=100".
        val filter = "filter=eventId eq '$eventId'&\$top=100"
        getMarketsFromService(filter, result)
        return result
    }

    override fun getMoreMarkets(query: MoreMarketsQuery): LiveData<EventWrapper<Markets>> {
        val result = MutableLiveData<EventWrapper<Markets>>()
        val filter = "filter=eventId eq '${query.eventId}'&\$top=100"
        // Skip is appended after the fixed top of 100. Each call returns at most 100 markets,
        // starting after query.skip of them.
        val moreFilter = APIQueryUtil.addSkip(filter, query.skip)
        getMarketsFromService(moreFilter, result)
        return result
    }

    /**
     * Shared by getMarkets and getMoreMarkets. A successful body is posted inside a new
     * EventWrapper.
     */
    private fun getMarketsFromService(filter: String, result: MutableLiveData<EventWrapper<Markets>>) {
        service.getMarkets(Config.TOKEN, Config.LANGUAGE, QUERY + filter).enqueue(object: Callback<Markets> {
            override fun onResponse(call: Call<Markets>, response: Response<Markets>) {
                if (response.isSuccessful) {
                    response.body()?.let { result.postValue(EventWrapper(it)) }
                    Log.d(TAG, response.body().toString())
                } else {
                    val type: Type = object : TypeToken<APIError>() {}.type
                    val errorResponse: APIError? = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    Log.e(TAG, errorResponse.toString())
                }
            }

            override fun onFailure(call: Call<Markets>, t: Throwable) {
                Log.e(TAG, "getMarkets failed", t)
            }
        })
    }

    override fun getLeagues(query: LeaguesQuery): MutableLiveData<EventWrapper<Leagues>> {
        val result = MutableLiveData<EventWrapper<Leagues>>()
        var filter = APIQueryUtil.getLeagueFilter(query)
        // Whether top is applied depends on query.isFromFilter, which is passed straight to
        // APIQueryUtil.addTop. The event queries always pass false.
        filter = APIQueryUtil.addTop(filter, query.isFromFilter)

        val from = APIQueryUtil.getFrom(query)
        val until = APIQueryUtil.getUntil(query)
        Log.d(TAG, "getLeagues from $from, until $until")

        getLeaguesFromService(filter, from, until, result)
        return result
    }

    override fun getMoreLeagues(query: MoreLeaguesQuery): MutableLiveData<EventWrapper<Leagues>> {
        val result = MutableLiveData<EventWrapper<Leagues>>()
        var filter = APIQueryUtil.getLeagueFilter(query)
        filter = APIQueryUtil.addTop(filter, query.isFromFilter)
        // Skip follows top, the same order used for events and markets.
        filter = APIQueryUtil.addSkip(filter, query.skip)

        val from = APIQueryUtil.getFrom(query)
        val until = APIQueryUtil.getUntil(query)
        Log.d(TAG, "getMoreLeagues from $from, until $until")

        getLeaguesFromService(filter, from, until, result)
        return result
    }

    /**
     * Shared by getLeagues and getMoreLeagues. Each successful body is wrapped in EventWrapper,
     * and failures are only logged.
     */
    private fun getLeaguesFromService(filter: String, from: String?, until: String?, result: MutableLiveData<EventWrapper<Leagues>>) {
        service.getLeagues(Config.TOKEN, Config.LANGUAGE, QUERY + filter, from, until).enqueue(object: Callback<Leagues> {
            override fun onFailure(call: Call<Leagues>, t: Throwable) {
                Log.e(TAG, "getMarkets failed", t)
            }

            override fun onResponse(call: Call<Leagues>, response: Response<Leagues>) {
                if (response.isSuccessful) {
                    response.body()?.let { result.postValue(EventWrapper(it)) }
                    Log.d(TAG, response.body().toString())
                } else {
                    val type: Type = object : TypeToken<APIError>() {}.type
                    val errorResponse: APIError? = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    Log.e(TAG, errorResponse.toString())
                }
            }
        })
    }

    /**
     * Builds the same league filter and date range as getLeagues but without top. It posts the
     * bare DataCount rather than an EventWrapper.
     */
    override fun getLeagueCount(query: LeaguesQuery): MutableLiveData<DataCount> {
        val result = MutableLiveData<DataCount>()
        val filter = APIQueryUtil.getLeagueFilter(query)

        val from = APIQueryUtil.getFrom(query)
        val until = APIQueryUtil.getUntil(query)
        Log.d(TAG, "getLeagues from $from, until $until")

        service.getLeagueCount(Config.TOKEN, Config.LANGUAGE, QUERY + filter, from, until).enqueue(object: Callback<DataCount> {
            override fun onFailure(call: Call<DataCount>, t: Throwable) {
                Log.e(TAG, "getMarkets failed", t)
            }

            override fun onResponse(call: Call<DataCount>, response: Response<DataCount>) {
                if (response.isSuccessful) {
                    response.body()?.let { result.postValue(it) }
                    Log.d(TAG, response.body().toString())
                } else {
                    val type: Type = object : TypeToken<APIError>() {}.type
                    val errorResponse: APIError? = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    Log.e(TAG, errorResponse.toString())
                }
            }
        })
        return result
    }

    override fun getOutrightEvents(query: OutrightEventsQuery): MutableLiveData<Events> {
        val result = MutableLiveData<Events>()
        // Only the filter is sent. Outright requests pass no markets or dates from this code.
        val filter = APIQueryUtil.getOutrightEventsFilter(query)

        service.getOutrightEvents(Config.TOKEN, Config.LANGUAGE, QUERY + filter).enqueue(object:
            Callback<Events> {
            override fun onResponse(call: Call<Events>, response: Response<Events>) {
                if (response.isSuccessful) {
                    response.body()?.let { result.postValue(it) }
                    Log.d(TAG, response.body().toString())
                } else {
                    val type: Type = object : TypeToken<APIError>() {}.type
                    val errorResponse: APIError? = try {
                        gson.fromJson(response.errorBody()?.charStream(), type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    Log.e(TAG, errorResponse.toString())
                }
            }

            override fun onFailure(call: Call<Events>, t: Throwable) {
                Log.e(TAG, "getOutrightEvents failed", t)
            }
        })
        return result
    }

    /**
     * Calls getFavoriteFilter without a sport id and posts the full Events body. getFavoriteEvents
     * below differs only by passing query.sportId to the filter.
     */
    override fun getFavoriteEventsCount(query: FavoriteQuery): MutableLiveData<Events> {
        val result = MutableLiveData<Events>()

        val filter = APIQueryUtil.getFavoriteFilter(query)
        val from = APIQueryUtil.getFrom(query)
        val until = APIQueryUtil.getUntil(query)
        service.getFavoriteEvents(Config.TOKEN, Config.LANGUAGE, QUERY + filter, from, until).enqueue(
            object:  Callback<Events> {
                override fun onResponse(call: Call<Events>, response: Response<Events>) {
                    if (response.isSuccessful) {
                        response.body()?.let { result.postValue(it) }
                        Log.d("Robin", response.body().toString())
                    } else {
                        val type: Type = object : TypeToken<APIError>() {}.type
                        val errorResponse: APIError? = try {
                            gson.fromJson(response.errorBody()?.charStream(), type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        Log.e(TAG, errorResponse.toString())
                    }
                }

                override fun onFailure(call: Call<Events>, t: Throwable) {
                    Log.e(TAG, "getFavoriteEvents failed", t)
                }
            }
        )
        return result
    }

    override fun getFavoriteEvents(query: FavoriteQuery): MutableLiveData<Events> {
        val result = MutableLiveData<Events>()

        // The sport id narrows the favorite filter here, unlike in getFavoriteEventsCount.
        val filter = APIQueryUtil.getFavoriteFilter(query, query.sportId)
        val from = APIQueryUtil.getFrom(query)
        val until = APIQueryUtil.getUntil(query)
        service.getFavoriteEvents(Config.TOKEN, Config.LANGUAGE, QUERY + filter, from, until).enqueue(
            object: Callback<Events> {
                override fun onResponse(call: Call<Events>, response: Response<Events>) {
                    if (response.isSuccessful) {
                        response.body()?.let { result.postValue(it) }
                        Log.d("Robin", response.body().toString())
                    } else {
                        val type: Type = object : TypeToken<APIError>() {}.type
                        val errorResponse: APIError? = try {
                            gson.fromJson(response.errorBody()?.charStream(), type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        Log.e(TAG, errorResponse.toString())
                    }
                }

                override fun onFailure(call: Call<Events>, t: Throwable) {
                    Log.e(TAG, "getFavoriteEvents failed", t)
                }
            }
        )
        return result
    }

    /**
     * Holds one prepared events request. markets defaults to "none" and from and until start null,
     * so callers that never set them send null for both.
     */
    class EventsQueries(val filter: String, val markets: String = "none") {
        var from: String? = null
        var until: String? = null
    }

    companion object {
        private val TAG = EventsRepository::class.java.simpleName
        /**
         * Prepended to every filter string before it reaches the service, turning a leading
         * "filter=" into "$filter=".
         */
        private const val QUERY = "$"
        /**
         * Stored as the interface type, so callers only see IEventsRepository.
         */
        private var instance: IEventsRepository? = null

        @JvmStatic
        fun getInstance(service: EventsService): IEventsRepository {
            // The first check skips locking once an instance exists. The second, inside the lock
            // on the class object, stops two threads that both saw null from creating two
            // repositories. The service argument matters only on that first creation; later calls
            // return the existing instance whatever service they pass.
            return instance ?: synchronized(EventsRepository::class.java) {
                instance ?: EventsRepository(service).also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun destroyInstance() {
            // After this, the next getInstance call builds a new repository, while objects already
            // holding the old instance keep using it.
            instance = null
        }
    }
}
