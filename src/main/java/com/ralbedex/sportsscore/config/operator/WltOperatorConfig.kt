/*
 * Supplies one operator's fixed settings as overrides of BaseOperatorConfig, reachable only
 * through the lazily built singleton. Most values are constant getters. Currency display and
 * default pre-stake amounts are mutable, and the two setters replace them by looking up a currency
 * code in maps held by the base class.
 */
package com.ralbedex.sportsscore.config.operator

class WltOperatorConfig private constructor() : BaseOperatorConfig() {

    override val loginMethod get() = "username"

    /**
     * Keys 1 to 4 map to stake amounts held as strings; setDefaultPreStake swaps out this whole
     * map for each currency.
     */
    override var defaultPreStake: Map<Int, String> = mapOf(1 to "5", 2 to "10", 3 to "50", 4 to "100")
    override var currencyDisplay: CurrencyDisplay = CurrencyDisplay("$", true)

    override val apiHostUrl get() = "https://api.sportsbook.example/operator/"
    override val accountHostUrl get() = "https://account.sportsbook.example/"
    override val versionHostUrl get() = "http://version.sportsbook.example/"
    override val streamingHostUrl get() =  "https://streaming.sportsbook.example/api/"

    override val opId get() = "321"
    override val opName get() = "btiasiawlt"

    override val isDisplayUsername get() = true
    override val isDepositButtonEnabled get() = true
    override val depositPageUrl get() = ""

    override val supportSportsFixture get() = arrayOf("1", "2", "6")
    override val supportedOddTypes get() = arrayOf("decimal", "malay", "hk", "indo")
    override val defaultOddsStyle get() = "decimal"
    override val supportedLang get() = arrayOf("en", "zh", "ja", "ko", "vi", "id", "th")
    override val defaultLang get() = "en"
    override val isLastStake get() = false
    override val isBonusEnabled get() = false
    override val resultsUrl get() = "https://results.sportsbook.example/"
    override val rulesUrl get() =  "https://contents.sportsbook.example/betting-rules/"

    /**
     * Reads key 5 from the base class maps; the !! throws on every read if that key is missing.
     */
    override val defaultEarlyTimezone get() = timeZoneOffsetMap[5]!!
    override val defaultTimezone get() = timeZoneMap[5]!!
    override val timeFormat get() = timeFormatMap[0]!!
    override val isCashOutEnabled get() = false

    override fun setCurrencyDisplay(currency: String) {
        // An unknown currency code resets to the construction-time dollar display, not to the
        // previous value.
        currencyDisplay = currencyDisplayMap[currency] ?: CurrencyDisplay("$", true)
    }

    override fun setDefaultPreStake(currency: String) {
        this.defaultPreStake = defaultPreStakeMap[currency] ?: mapOf(1 to "5", 2 to "10", 3 to "50", 4 to "100")
    }

    companion object {
        val TAG: String = WltOperatorConfig::class.java.simpleName

        /**
         * SYNCHRONIZED builds exactly one instance even under concurrent first access, and the
         * private constructor blocks any other creation.
         */
        val instance: WltOperatorConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WltOperatorConfig()
        }
    }

}
