package com.ralbedex.sportsscore.config.operator

/**
 * Lazy singleton. The lazy delegate's default synchronized mode means concurrent first calls still
 * build one instance.
 */
class WltNewOperatorConfig private constructor() : BaseOperatorConfig() {

    companion object {
        val TAG: String = WltNewOperatorConfig::class.java.simpleName
        val instance: WltNewOperatorConfig by lazy {
            WltNewOperatorConfig()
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
        return "https://sportsdata-stg.example/api/sportsdata/"
    }

    override fun getAccountHostUrl(): String {
        return "https://account-proxy.example/"
    }

    override fun getVersionHostUrl(): String {
        return "https://version-checker.example/"
    }

    override fun getStreamingHostUrl(): String {
        return "https://streaming.example/api/"
    }

    override fun getOpId(): String {
        return "321"
    }

    override fun getOpName(): String {
        return "btiasiawlt"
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
        // The first fifteen fixture ids of W88OperatorConfig, in the same order.
        return arrayOf("1", "2", "6", "7", "59", "64", "3", "8", "10", "19", "26", "11", "20", "31", "35")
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
        // Key 5 must exist here and in getTimeZoneMap() below. A missing key makes !! throw.
        return getTimeZoneOffsetMap()[5]!!
    }

    override fun getDefaultTimezone(): String {
        return getTimeZoneMap()[5]!!
    }

    override fun setDefaultPreStake(defaultPreStake: Map<Int, String>) {
        this.defaultPreStake = defaultPreStake
    }

    override fun setDefaultPreStake(currency: String) {
        // Falls back to the 5/10/50/100 set when getDefaultPreStakeMap() has no entry for
        // currency, overwriting any earlier choice.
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
        // Key 0 must be present in getTimeFormatMap(), or !! throws.
        return getTimeFormatMap()[0]!!
    }

    override fun isCashOutEnabled(): Boolean {
        // Cash out is off for this operator, unlike the default and W88 configs.
        return false
    }

    override fun setCurrencyDisplay(currencyDisplay: CurrencyDisplay) {
        this.currencyDisplay = currencyDisplay
    }

    override fun setCurrencyDisplay(currency: String) {
        // Unknown currencies get a fresh CurrencyDisplay("$", true), the same as the initial
        // value.
        setCurrencyDisplay(getCurrencyDisplayMap().getOrElse(currency) {
            CurrencyDisplay("$", true)
        })
    }

    override fun getCurrencyDisplay(): CurrencyDisplay {
        return currencyDisplay
    }

}
