package com.ralbedex.sportsscore.config.operator

/**
 * Lazy singleton like the other operator configs. The setters change state shared by every holder
 * of instance.
 */
class W88OperatorConfig private constructor() : BaseOperatorConfig() {

    companion object {
        val TAG: String = W88OperatorConfig::class.java.simpleName
        val instance: W88OperatorConfig by lazy {
            W88OperatorConfig()
        }
    }

    private var defaultPreStake: Map<Int, String> = mapOf(
        Pair(1, "5"),
        Pair(2, "10"),
        Pair(3, "50"),
        Pair(4, "100")
    )

    private var currencyDisplay = CurrencyDisplay(code = "$", endOfAmount = true)

    override fun getLoginMethod(): String {
        return "username"
    }

    override fun getApiHostUrl(): String {
        return "https://sportsdata-prod.example/api/sportsdata/"
    }

    override fun getAccountHostUrl(): String {
        return "https://account-w.example/json/"
    }

    override fun getVersionHostUrl(): String {
        return "https://version-checker.example"
    }

    override fun getStreamingHostUrl(): String {
        return "https://streaming.example/api/"
    }

    override fun getOpId(): String {
        return "41"
    }

    override fun getOpName(): String {
        return "w88"
    }

    override fun isDisplayUsername(): Boolean {
        return true
    }

    override fun isDepositButtonEnabled(): Boolean {
        return true
    }

    override fun getDepositPageUrl(): String {
        return ""
    }

    /**
     * Starts with the same eleven ids as the default config and adds seven more.
     * WltNewOperatorConfig uses the first fifteen of these.
     */
    override fun getSupportSportsFixture(): Array<String> {
        return arrayOf(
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
    }

    override fun getSupportedOddTypes(): Array<String> {
        return arrayOf("decimal", "malay", "hk", "indo")
    }

    override fun getDefaultOddsStyle(): String {
        return "decimal"
    }

    override fun getSupportedLang(): Array<String> {
        return arrayOf("en", "zh", "ja", "ko", "vi", "in", "th")
    }

    override fun getDefaultLang(): String {
        return "en"
    }

    override fun isLastStake(): Boolean {
        return false
    }

    override fun isBonusEnabled(): Boolean {
        return false
    }

    override fun getResultsUrl(): String {
        return "https://results-w.example/"
    }

    override fun getRulesUrl(): String {
        return "https://contents.example/betting-rules/"
    }

    override fun getDefaultEarlyTimezone(): Any {
        // !! throws NullPointerException if key 5 is missing from getTimeZoneOffsetMap().
        return getTimeZoneOffsetMap()[5]!!
    }

    override fun getDefaultTimezone(): String {
        return getTimeZoneMap()[5]!!
    }

    override fun setDefaultPreStake(defaultPreStake: Map<Int, String>) {
        // Replaces the whole map as given, with no merge with the previous entries.
        this.defaultPreStake = defaultPreStake
    }

    override fun setDefaultPreStake(currency: String) {
        // Currencies without an entry in getDefaultPreStakeMap() get the same 5/10/50/100 set used
        // at construction.
        setDefaultPreStake(
            getDefaultPreStakeMap()[currency] ?: mapOf(
                Pair(1, "5"),
                Pair(2, "10"),
                Pair(3, "50"),
                Pair(4, "100")
            )
        )
    }

    override fun getDefaultPreStake(): Map<Int, String> {
        return defaultPreStake
    }

    override fun getTimeFormat(): String {
        // Key 0 must exist in getTimeFormatMap(), or !! throws.
        return getTimeFormatMap()[0]!!
    }

    override fun isCashOutEnabled(): Boolean {
        return true
    }

    override fun setCurrencyDisplay(currencyDisplay: CurrencyDisplay) {
        this.currencyDisplay = currencyDisplay
    }

    override fun setCurrencyDisplay(currency: String) {
        // Unknown currencies get "$" with endOfAmount true, matching the initial value.
        setCurrencyDisplay(getCurrencyDisplayMap().getOrElse(currency) {
            CurrencyDisplay("$", true)
        })
    }

    override fun getCurrencyDisplay(): CurrencyDisplay {
        return currencyDisplay
    }

}
