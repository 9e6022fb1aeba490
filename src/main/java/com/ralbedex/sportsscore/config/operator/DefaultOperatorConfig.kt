package com.ralbedex.sportsscore.config.operator

/**
 * One shared instance per process. The private constructor leaves instance as the only way in, so
 * the stake and currency setters change state for every caller.
 */
class DefaultOperatorConfig private constructor() : BaseOperatorConfig() {

    companion object {
        val TAG: String = DefaultOperatorConfig::class.java.simpleName
        val instance: DefaultOperatorConfig by lazy {
            DefaultOperatorConfig()
        }
    }

    /**
     * Keys 1 to 4 each hold one stake amount as text. setDefaultPreStake(currency) falls back to
     * this same set.
     */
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
        return "https://sportsdata-demo.example/demo/"
    }

    override fun getAccountHostUrl(): String {
        return "https://account-api.example/"
    }

    override fun getVersionHostUrl(): String {
        return "http://version-checker.example/"
    }

    override fun getStreamingHostUrl(): String {
        return "https://streaming.example/api/"
    }

    override fun getOpId(): String {
        return "314"
    }

    override fun getOpName(): String {
        return "btidemoasia"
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

    override fun getSupportSportsFixture(): Array<String> {
        return arrayOf("1", "2", "6", "7", "59", "64", "3", "8", "10", "19", "26")
    }

    override fun getSupportedOddTypes(): Array<String> {
        return arrayOf("decimal", "malay", "hk", "indo")
    }

    override fun getDefaultOddsStyle(): String {
        return "decimal"
    }

    override fun getSupportedLang(): Array<String> {
        return arrayOf("en", "zh", "ja", "ko", "vi", "id", "th")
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
        return "https://results.example/"
    }

    override fun getRulesUrl(): String {
        return "https://contents.example/betting-rules/"
    }

    override fun getDefaultEarlyTimezone(): Any {
        // Key 5 must exist in getTimeZoneOffsetMap(). If it is absent, !! throws
        // NullPointerException instead of returning null.
        return getTimeZoneOffsetMap()[5]!!
    }

    override fun getDefaultTimezone(): String {
        // Same rule as the early timezone: key 5 must be present in getTimeZoneMap().
        return getTimeZoneMap()[5]!!
    }

    override fun setDefaultPreStake(defaultPreStake: Map<Int, String>) {
        // Replaces the whole map. Keys and values are taken as given, with no merge or check.
        this.defaultPreStake = defaultPreStake
    }

    override fun setDefaultPreStake(currency: String) {
        // An unknown currency resets to the 5/10/50/100 set, not to whatever was set before.
        setDefaultPreStake(getDefaultPreStakeMap()[currency] ?: mapOf(
                Pair(1, "5"),
                Pair(2, "10"),
                Pair(3, "50"),
                Pair(4, "100")
        ))
    }

    override fun getDefaultPreStake(): Map<Int, String> {
        return defaultPreStake
    }

    override fun getTimeFormat(): String {
        return getTimeFormatMap()[0]!!
    }

    override fun isCashOutEnabled(): Boolean {
        return true
    }

    override fun setCurrencyDisplay(currencyDisplay: CurrencyDisplay) {
        this.currencyDisplay = currencyDisplay
    }

    override fun setCurrencyDisplay(currency: String) {
        setCurrencyDisplay(getCurrencyDisplayMap().getOrElse(currency) {
            CurrencyDisplay("$", true)
        })
    }

    override fun getCurrencyDisplay(): CurrencyDisplay {
        return currencyDisplay
    }

}
