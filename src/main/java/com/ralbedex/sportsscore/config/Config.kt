package com.ralbedex.sportsscore.config

import com.ralbedex.sportsscore.enum_.Features
import okhttp3.HttpUrl

/**
 * Read before assignment, TOKEN and the other lateinit fields throw
 * UninitializedPropertyAccessException.
 */
object Config {
    const val AuthPreferencesName = "auth_preferences"
    const val UserPreferences = "user_preferences"
    const val THEME_MODE_BUNDLE_KEY = "theme_mode"
    lateinit var TOKEN: String
    lateinit var MERCHANT_CUSTOMER_CODE: String
    var LANGUAGE: String = "en"
    lateinit var ODDS_STYLE: String
    const val EVENTS_SORT_TIME = "time"
    const val EVENTS_SORT_LEAGUE = "league"
    lateinit var EVENTS_SORT: String
    var HAVE_FILTER_LEAGUES: Boolean = false
    var BET_ACCEPT_MODE:String = "AcceptHigher"
    /**
     * Typed Any because timezone keys mix Int and Double, for example 7.5.
     */
    var EARLY_TIME_ZONE:Any  = 0
    var TIME_ZONE:String = "GMT"
    var DATETIME_FORMAT: String = "yyyy/MM/dd HH:mm:ss"
    var FEATURES: MutableMap<Int,MutableMap<String,MutableSet<String>>> = mutableMapOf()
    var LEAGUES: MutableMap<Int,MutableMap<String,MutableSet<String>>> = mutableMapOf()
    var PRESET_STAKE: Map<Int,String> = emptyMap()
    val defaultFeatures=
        setOf(
            Features.Streaming.name,
            Features.Visualization.name,
            Features.PulseBetting.name,
            Features.FastMarket.name,
            Features.EventWithout.name,
        )
    var THEME_MODE: ThemeMode = ThemeMode.LIGHT
    var BALANCE:Double = 168168168.00
    var CURRENCY:String = "CNY"

    /**
     * The system property that points the app at another server, such as the replacement in
     * stubs/server: "http://127.0.0.1:PORT/".
     */
    const val SERVER_PROPERTY = "sportsscore.server"

    /**
     * A base URL as the app uses it: with SERVER_PROPERTY set, it keeps its path and takes that
     * server's scheme, host and port; unset, it stays as written.
     */
    fun serverUrl(url: String): String {
        val server = System.getProperty(SERVER_PROPERTY)?.let { HttpUrl.parse(it) } ?: return url
        val base = HttpUrl.parse(url) ?: return url
        val moved = base.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString()
        return if (url.endsWith("/")) moved else moved.removeSuffix("/")
    }

}
