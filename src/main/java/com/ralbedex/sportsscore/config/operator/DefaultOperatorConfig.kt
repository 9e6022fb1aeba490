/*
 * Supplies a fixed set of operator settings as a single lazily created BaseOperatorConfig, which
 * OperatorConfigFactory returns for "bti" and for any unmatched operator name. Most members are
 * getters that rebuild their literal on every read, so each array read yields a fresh array. Only
 * defaultPreStake and currencyDisplay hold state: they start at fixed values and are replaced when
 * setDefaultPreStake or setCurrencyDisplay looks a currency up in maps from the base class. The
 * timezone and time-format getters read base-class maps by fixed keys.
 */
package com.ralbedex.sportsscore.config.operator

/**
 * The private constructor leaves the companion's instance as the only way to obtain this class.
 */
class DefaultOperatorConfig private constructor() : BaseOperatorConfig() {

    companion object {
        val TAG: String = DefaultOperatorConfig::class.java.simpleName
        /**
         * Kotlin's default lazy is synchronized, so the constructor runs once, on first access,
         * even when several threads read instance at the same time.
         */
        val instance: DefaultOperatorConfig by lazy {
            DefaultOperatorConfig()
        }
    }

    /**
     * Keys 1 to 4 each map to an amount string. setDefaultPreStake replaces the whole map and
     * rebuilds this same 5/10/50/100 set when a currency has no entry.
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

    override val apiHostUrl: String
        get() = "https://sportsdata-demo.example/demo/"

    override val accountHostUrl: String
        get() = "https://account-api.example/"

    override val versionHostUrl: String
        get() = "http://version-checker.example/"

    override val streamingHostUrl: String
        get() = "https://streaming.example/api/"

    override val opId: String
        get() = "314"

    override val opName: String
        get() = "btidemoasia"

    override val isDisplayUsername: Boolean
        get() = true

    override val isDepositButtonEnabled: Boolean
        get() = true

    override val depositPageUrl: String
        get() = ""

    /**
     * The ids keep the order written here and are not sorted. Each read returns a new array, so
     * changes a caller makes to it are not kept.
     */
    override val supportSportsFixture: Array<String>
        get() = arrayOf("1", "2", "6", "7", "59", "64", "3", "8", "10", "19", "26")

    override val supportedOddTypes: Array<String>
        get() = arrayOf("decimal", "malay", "hk", "indo")

    override val defaultOddsStyle: String
        get() = "decimal"

    override val supportedLang: Array<String>
        get() = arrayOf("en", "zh", "ja", "ko", "vi", "id", "th")

    override val defaultLang: String
        get() = "en"

    override val isLastStake: Boolean
        get() = false

    override val isBonusEnabled: Boolean
        get() = false

    override val resultsUrl: String
        get() = "https://results.example/"

    override val rulesUrl: String
        get() = "https://contents.example/betting-rules/"

    // Key 5 must exist in timeZoneOffsetMap. If it is absent, !! throws
    // NullPointerException instead of returning null.
    override val defaultEarlyTimezone: Any
        get() = timeZoneOffsetMap[5]!!

    // Same rule as the early timezone: key 5 must be present in timeZoneMap.
    override val defaultTimezone: String
        get() = timeZoneMap[5]!!

    /**
     * For example, a currency missing from defaultPreStakeMap gives {1="5", 2="10", 3="50",
     * 4="100"}, the same as the initial value.
     */
    override fun setDefaultPreStake(currency: String) {
        defaultPreStake = (defaultPreStakeMap[currency] ?: mapOf(
                Pair(1, "5"),
                Pair(2, "10"),
                Pair(3, "50"),
                Pair(4, "100")
        ))
    }

    /**
     * Key 0 must exist in timeFormatMap, or !! throws NullPointerException.
     */
    override val timeFormat: String
        get() = timeFormatMap[0]!!

    override val isCashOutEnabled: Boolean
        get() = true

    override fun setCurrencyDisplay(currency: String) {
        // A currency that currencyDisplayMap lacks gets CurrencyDisplay("$", true), the same as
        // the initial value.
        currencyDisplay = (currencyDisplayMap.getOrElse(currency) {
            CurrencyDisplay("$", true)
        })
    }

}
