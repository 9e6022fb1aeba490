/*
 * Provides another operator's settings as a single lazily created BaseOperatorConfig. It reports
 * opName "btiasiawlt", but OperatorConfigFactory maps the name "btiasiawltnew" to this class and
 * "btiasiawlt" to WltOperatorConfig. Its host URLs are fixed literals that are not passed through
 * Config.serverUrl. Cash-out is disabled. As in the other configs, only defaultPreStake and
 * currencyDisplay change at runtime, through the currency setters.
 */
package com.ralbedex.sportsscore.config.operator

class WltNewOperatorConfig private constructor() : BaseOperatorConfig() {

    companion object {
        val TAG: String = WltNewOperatorConfig::class.java.simpleName
        val instance: WltNewOperatorConfig by lazy {
            WltNewOperatorConfig()
        }
    }

    /**
     * The initial amounts match the fallback in setDefaultPreStake, so a currency without an entry
     * leaves the displayed values unchanged.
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
        get() = "https://sportsdata-stg.example/api/sportsdata/"

    override val accountHostUrl: String
        get() = "https://account-proxy.example/"

    override val versionHostUrl: String
        get() = "https://version-checker.example/"

    override val streamingHostUrl: String
        get() = "https://streaming.example/api/"

    override val opId: String
        get() = "321"

    override val opName: String
        get() = "btiasiawlt"

    override val isDisplayUsername: Boolean
        get() = true

    override val isDepositButtonEnabled: Boolean
        get() = true

    override val depositPageUrl: String
        get() = ""

    /**
     * These 15 ids are the first 15 of W88OperatorConfig's list, in the same order.
     */
    override val supportSportsFixture: Array<String>
        get() = arrayOf("1", "2", "6", "7", "59", "64", "3", "8", "10", "19", "26", "11", "20", "31", "35")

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

    // Key 5 must exist here and in timeZoneMap below. A missing key makes !! throw.
    override val defaultEarlyTimezone: Any
        get() = timeZoneOffsetMap[5]!!

    override val defaultTimezone: String
        get() = timeZoneMap[5]!!

    override fun setDefaultPreStake(currency: String) {
        // Falls back to the 5/10/50/100 set when defaultPreStakeMap has no entry for
        // currency, overwriting any earlier choice.
        defaultPreStake = (defaultPreStakeMap[currency] ?: mapOf(
                Pair(1, "5"),
                Pair(2, "10"),
                Pair(3, "50"),
                Pair(4, "100")
        ))
    }

    // Key 0 must be present in timeFormatMap, or !! throws.
    override val timeFormat: String
        get() = timeFormatMap[0]!!

    /**
     * This is the only config in this package that returns false here.
     */
    override val isCashOutEnabled: Boolean
        get() = false

    override fun setCurrencyDisplay(currency: String) {
        // Unknown currencies fall back to "$" with true, matching the initial currencyDisplay.
        currencyDisplay = (currencyDisplayMap.getOrElse(currency) {
            CurrencyDisplay("$", true)
        })
    }

}
