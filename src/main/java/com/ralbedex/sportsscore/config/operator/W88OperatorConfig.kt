/*
 * Provides the "w88" operator settings as a single lazily created BaseOperatorConfig. It has the
 * same shape as DefaultOperatorConfig, but every host, results and rules URL passes through
 * Config.serverUrl on each read, so what callers get depends on that method. Only defaultPreStake
 * and currencyDisplay change after construction, through the two currency setters. Both setters
 * fall back to the initial values when the base-class maps have no entry for the currency.
 */
package com.ralbedex.sportsscore.config.operator

import com.ralbedex.sportsscore.config.Config

class W88OperatorConfig private constructor() : BaseOperatorConfig() {

    companion object {
        val TAG: String = W88OperatorConfig::class.java.simpleName
        val instance: W88OperatorConfig by lazy {
            W88OperatorConfig()
        }
    }

    /**
     * This initial map is replaced in full, not merged, each time setDefaultPreStake runs.
     */
    override var defaultPreStake: Map<Int, String> = mapOf(
        Pair(1, "5"),
        Pair(2, "10"),
        Pair(3, "50"),
        Pair(4, "100")
    )

    override var currencyDisplay: CurrencyDisplay = CurrencyDisplay("$", true)

    override val loginMethod: String
        get() = "username"

    /**
     * The host literal is passed to Config.serverUrl on every access and is not cached here.
     */
    override val apiHostUrl: String
        get() = Config.serverUrl("https://sportsdata-prod.example/api/sportsdata/")

    override val accountHostUrl: String
        get() = Config.serverUrl("https://account-w.example/json/")

    override val versionHostUrl: String
        get() = Config.serverUrl("https://version-checker.example")

    override val streamingHostUrl: String
        get() = Config.serverUrl("https://streaming.example/api/")

    override val opId: String
        get() = "41"

    override val opName: String
        get() = "w88"

    override val isDisplayUsername: Boolean
        get() = true

    override val isDepositButtonEnabled: Boolean
        get() = true

    override val depositPageUrl: String
        get() = ""

    /**
     * The 18 ids begin with the same 11 ids, in the same order, as DefaultOperatorConfig and add 7
     * more after them.
     */
    override val supportSportsFixture: Array<String>
        get() = arrayOf(
            "1",
            "2",
            "6",
            "7",
            "59",
            "64",
            "3",
            "8",
            "10",
            "19",
            "26",
            "11",
            "20",
            "31",
            "35",
            "13",
            "34",
            "43"
        )

    override val supportedOddTypes: Array<String>
        get() = arrayOf("decimal", "malay", "hk", "indo")

    override val defaultOddsStyle: String
        get() = "decimal"

    /**
     * The sixth entry is "in", where the other two configs in this package list "id".
     */
    override val supportedLang: Array<String>
        get() = arrayOf("en", "zh", "ja", "ko", "vi", "in", "th")

    override val defaultLang: String
        get() = "en"

    override val isLastStake: Boolean
        get() = false

    override val isBonusEnabled: Boolean
        get() = false

    override val resultsUrl: String
        get() = Config.serverUrl("https://results-w.example/")

    override val rulesUrl: String
        get() = Config.serverUrl("https://contents.example/betting-rules/")

    // !! throws NullPointerException if key 5 is missing from timeZoneOffsetMap.
    override val defaultEarlyTimezone: Any
        get() = timeZoneOffsetMap[5]!!

    /**
     * Key 5 must also exist in timeZoneMap, or !! throws NullPointerException.
     */
    override val defaultTimezone: String
        get() = timeZoneMap[5]!!

    override fun setDefaultPreStake(currency: String) {
        // Currencies without an entry in defaultPreStakeMap get the same 5/10/50/100 set used
        // at construction.
        defaultPreStake = (
            defaultPreStakeMap[currency] ?: mapOf(
                Pair(1, "5"),
                Pair(2, "10"),
                Pair(3, "50"),
                Pair(4, "100")
            )
        )
    }

    // Key 0 must exist in timeFormatMap, or !! throws.
    override val timeFormat: String
        get() = timeFormatMap[0]!!

    /**
     * Cash-out is enabled here and in DefaultOperatorConfig, and disabled in WltNewOperatorConfig.
     */
    override val isCashOutEnabled: Boolean
        get() = true

    override fun setCurrencyDisplay(currency: String) {
        // Unknown currencies get "$" with isBeforeNumber true, matching the initial value.
        currencyDisplay = (currencyDisplayMap.getOrElse(currency) {
            CurrencyDisplay("$", true)
        })
    }

}
