/*
 * Keeps app settings and user state in one private SharedPreferences file: session token,
 * language, odds settings, stakes, event filters, login, favorites, theme and pinned markets.
 * Strings, booleans and floats are stored directly, while maps and objects go through Gson as JSON
 * and are parsed again on every read. Getters fall back to operator config values or fixed
 * constants when a key is absent. create must run before any other member, because every access
 * goes through the late-initialized preferences. Most writes use apply, which returns before the
 * disk write, while clearFilter and the favorite writes use commit, which blocks until written.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import android.content.SharedPreferences
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.ThemeMode
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.UserLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class SharedHelper : ISharedHelper {

    companion object {
        val TAG: String = SharedHelper::class.java.simpleName

        private const val tokenKey = "token_key"
        private const val langKey = "language_key"
        private const val oddsAcceptKey = "odds_accept_key"
        private const val oddsKey = "odds_key"
        private const val leaguesKey = "leagues_key"
        private const val featuresKey = "features_key"
        private const val sortingByKey = "sorting_by_key"
        private const val userInfoKey = "user_info_key"
        private const val merchantCustomerCodeKey = "merchant_customer_code_key"
        private const val accountKey = "account_key"
        private const val presetStakeKey = "preset_stake_key"
        private const val rememberLastStakeKey = "remember_last_stake_key"
        private const val singleLastStakeKey = "single_last_stake_key"
        private const val comboLastStakeKey = "combo_last_stake_key"
        private const val favoriteKey = "favorite_key"
        private const val themeModeKey = "theme_mode_key"
        private const val pinKey = "pin_key"
    }

    /**
     * Set only by create; any read or write before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    private val gson: Gson = Gson()
    /**
     * Fetched from the factory on first use, then reused by all later getters on this instance.
     */
    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance
            .getOperatorConfig()
    }

    /**
     * Returns this helper so the call can be chained; calling it again rebinds every member to the
     * file named by spName.
     */
    override fun create(context: Context, spName: String) =
        apply {
            preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        }

    override fun removeKey(key: String) {
        preferences.edit().remove(key).apply()
    }

    override var token: String
        set(token) {
            preferences.edit().putString(tokenKey, token).apply()
        }
        get() {
            // The elvis turns a null from getString into an empty string, so callers never see
            // null.
            return preferences.getString(tokenKey, "") ?: ""
        }

    override fun removeToken() {
        removeKey(tokenKey)
    }

    override fun setLanguage(lang: String) {
        preferences.edit().putString(langKey, lang).apply()
    }

    override val languageCode: String
        get() {
            // The device default is computed on every read but only used when no language has been
            // stored.
            val deviceLanguageCode =
                LanguageUtil.getInstance().transformCodeFromDevice(Locale.getDefault().language)
            return preferences.getString(langKey, deviceLanguageCode).toString()
        }

    override var oddsAccept: String
        set(accept) {
            preferences.edit().putString(oddsAcceptKey, accept).apply()
        }
        get() {
            // Defaults to "AcceptHigher", like Config.BET_ACCEPT_MODE, when nothing is stored.
            return preferences.getString(oddsAcceptKey, "AcceptHigher").toString()
        }

    override var odds: String
        set(accept) {
            preferences.edit().putString(oddsKey, accept).apply()
        }
        get() {
            // With nothing stored this yields OddsType.DECIMAL.type; the operator's default style
            // is reached only if getString returns null.
            return preferences.getString(oddsKey, OddsType.DECIMAL.type)
                ?: operatorConfig.defaultOddsStyle
        }

    override var presetStakeMap: Map<Int, String>
        get() {
            val defaultPreStake = operatorConfig.defaultPreStake
            val presetStakeJson = preferences.getString(presetStakeKey, "")
            // Empty JSON makes Gson return null, which selects the operator default; integer keys
            // are written as JSON strings, e.g. {1:"100"} becomes {"1":"100"}, and the TypeToken
            // turns them back into Int.
            return gson.fromJson(presetStakeJson, object : TypeToken<Map<Int, String>>() {}.type)
                ?: defaultPreStake
        }
        set(presetStake) {
            val presetStakeJson = gson.toJson(presetStake)
            preferences.edit().putString(presetStakeKey, presetStakeJson).apply()
        }

    override var isRememberLastStake: Boolean
        get() {
            val lastStake = operatorConfig.isLastStake
            return preferences.getBoolean(rememberLastStakeKey, lastStake)
        }
        set(isRemember) {
            preferences.edit().putBoolean(rememberLastStakeKey, isRemember).apply()
        }

    override var singleLastStake: Double
        get() {
            // Stakes are kept as Float, so precision drops: a stake of 10.1 reads back as
            // 10.100000381469727.
            return preferences.getFloat(singleLastStakeKey, 0.0f).toDouble()
        }
        set(lastStake) {
            preferences.edit().putFloat(singleLastStakeKey, lastStake.toFloat()).apply()
        }

    override var comboLastStake: Double
        get() {
            return preferences.getFloat(comboLastStakeKey, 0.0f).toDouble()
        }
        set(lastStake) {
            preferences.edit().putFloat(comboLastStakeKey, lastStake.toFloat()).apply()
        }

    override var eventsSortingBy: String
        set(sortingBy) {
            preferences.edit().putString(sortingByKey, sortingBy).apply()
        }
        get() {
            return preferences.getString(sortingByKey, "league").toString()
        }

    override fun setFilterFeatures(map: Map<Int, Map<String, Set<String>>>) {
        val mapJson = gson.toJson(map)
        preferences.edit().putString(featuresKey, mapJson).apply()
    }

    override fun getFilterFeatures(
        tabPosition: Int,
        sportId: String
    ): MutableMap<Int, MutableMap<String, MutableSet<String>>> {
        val mapJson = preferences.getString(featuresKey, "")
        // Fresh copy of the default features, so the shared defaults are never modified
        val defaultFeatures = mutableSetOf<String>().apply {
            addAll(Config.defaultFeatures)
        }
        // Empty JSON parses to null, giving a new map holding only the requested tab and sport
        // with the default features.
        val map: MutableMap<Int, MutableMap<String, MutableSet<String>>> =
            gson.fromJson(mapJson, object : TypeToken<MutableMap<Int, Map<String, Set<String>>>>() {}.type)
                ?: hashMapOf(
                    tabPosition to hashMapOf(
                        sportId to defaultFeatures
                    )
                )

        // The next two checks fill missing levels, so map[tabPosition][sportId] always exists in
        // the result; e.g. a stored {0:{"1":...}} asked for tab 2, sport "5" gains 2 -> {"5":
        // defaults}. These additions are not saved until setFilterFeatures is called.
        if (map[tabPosition] == null) {
            map[tabPosition] = hashMapOf(sportId to defaultFeatures)
        }

        if (map[tabPosition]?.get(sportId) == null) {
            // The tab entry is non-null here because the previous step created it when missing.
            map[tabPosition]!![sportId] = defaultFeatures
        }
        return map
    }

    override fun setFilterLeagues(map: Map<Int, Map<String, Set<String>>>) {
        // Strips empty strings from the caller's own sets before serialization, so the caller's
        // map changes too.
        checkEmpty(map)
        val mapJson = gson.toJson(map)
        preferences.edit().putString(leaguesKey, mapJson).apply()
    }

    // Drops empty league ids before the filter is saved
    private fun checkEmpty(map: Map<Int, Map<String, Set<String>>>) {
        for (entry in map) {
            for (subEntry in entry.value.values) {
                (subEntry as MutableSet<String>).removeAll { it.isEmpty() }
            }
        }
    }

    override fun getFilterLeagues(
        tabPosition: Int,
        sportId: String
    ): MutableMap<Int, MutableMap<String, MutableSet<String>>> {
        val mapJson = preferences.getString(leaguesKey, "")
        // Same lookup as getFilterFeatures, except a missing tab or sport gets an empty set
        // instead of defaults.
        val map: MutableMap<Int, MutableMap<String, MutableSet<String>>> =
            gson.fromJson(mapJson, object : TypeToken<MutableMap<Int, Map<String, Set<String>>>>() {}.type)
                ?: hashMapOf(
                    tabPosition to hashMapOf(
                        sportId to mutableSetOf()
                    )
                )
        if (map[tabPosition] == null) {
            map[tabPosition] = hashMapOf(sportId to mutableSetOf())
        }

        val page = map[tabPosition]!!
        if (page[sportId] == null) {
            page[sportId] = mutableSetOf()
        }
        return map
    }

    override var userLogin: UserLogin
        set(userInfo) {
            val json = gson.toJson(userInfo)
            preferences.edit().putString(userInfoKey, json).apply()
        }
        get() {
            val json = preferences.getString(userInfoKey, "")
            // A missing or empty value yields a UserLogin with two empty strings instead of null.
            return if (json.isNullOrEmpty()) {
                UserLogin("", "")
            } else {
                gson.fromJson(json, UserLogin::class.java) ?: UserLogin("", "")
            }
        }

    override fun clearFilter() {
        // Each removal uses its own editor and blocks until written, so the three keys are gone
        // once this returns.
        preferences.edit().remove(leaguesKey).commit()
        preferences.edit().remove(featuresKey).commit()
        preferences.edit().remove(sortingByKey).commit()
    }

    override var merchantCustomerCode: String
        get() {
            return preferences.getString(merchantCustomerCodeKey, "") ?: ""
        }
        set(code) {
            preferences.edit().putString(merchantCustomerCodeKey, code).apply()
        }

    fun removeMerchantCustomerCode() {
        removeKey(merchantCustomerCodeKey)
    }

    override var account: String
        set(accountJson) {
            preferences.edit().putString(accountKey, accountJson).apply()
        }
        get() {
            return preferences.getString(accountKey, "") ?: ""
        }

    /**
     * Serializes the whole map and overwrites any stored favorites rather than merging with them;
     * updateFavorite does exactly the same.
     */
    override fun addFavorite(favoriteMap: Map<String, Event>) {
        val favoriteJson = gson.toJson(favoriteMap)
        preferences.edit().putString(favoriteKey, favoriteJson).commit()

    }

    override fun updateFavorite(favoriteMap: Map<String, Event>) {
        val favoriteJson = gson.toJson(favoriteMap)
        preferences.edit().putString(favoriteKey, favoriteJson).commit()
    }

    override val favorite: MutableMap<String, Event>
        get() {
            val favoriteJson = preferences.getString(favoriteKey, "")
            return if (favoriteJson.isNullOrEmpty()) {
                mutableMapOf()
            } else {
                // A stored value is parsed with no null fallback, so the map type comes from Gson.
                gson.fromJson(favoriteJson, object : TypeToken<Map<String, Event>>() {}.type)
            }
        }

    override var themeMode: ThemeMode
        set(mode) {
            preferences.edit().putString(themeModeKey, mode.value).apply()
        }
        get() {
            val value = preferences.getString(themeModeKey, ThemeMode.DARK.value)
            // first throws NoSuchElementException if the stored string matches no ThemeMode value;
            // with nothing stored the result is DARK.
            return ThemeMode.values().first { it.value == value }
        }

    /**
     * Read-modify-write of the whole pin map, with no duplicate check: pinning the same market
     * twice stores it twice.
     */
    override fun savePinnedMarket(sportId: String, marketId: String) {
        val pinMap = getPinnedMarkets()
        val pinList = pinMap[sportId] ?: mutableListOf()
        pinList.add(marketId)
        pinMap[sportId] = pinList
        val pinMapJson = gson.toJson(pinMap)
        preferences.edit().putString(pinKey, pinMapJson).apply()
    }

    /**
     * Removes one occurrence only; removing from a sport with no pins stores an empty list for
     * that sport.
     */
    override fun removePinnedMarket(sportId: String, marketId: String) {
        val pinMap = getPinnedMarkets()
        val pinList = pinMap[sportId] ?: mutableListOf()
        pinList.remove(marketId)
        pinMap[sportId] = pinList
        val pinMapJson = gson.toJson(pinMap)
        preferences.edit().putString(pinKey, pinMapJson).apply()
    }

    /**
     * A missing pin map yields a new empty mutable map, which both pin methods then fill and write
     * back.
     */
    override fun getPinnedMarkets(): MutableMap<String, MutableList<String>> {
        val json = preferences.getString(pinKey, "")
        return if (json.isNullOrEmpty()) {
            mutableMapOf()
        } else {
            gson.fromJson(
                json,
                object : TypeToken<MutableMap<String, MutableList<String>>>() {}.type
            )
        }
    }
}
