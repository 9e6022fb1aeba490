/*
 * Gives each operator one abstract shape for its settings, which a concrete subclass must supply:
 * service URLs, login method, languages, odds styles, time formats, time zones, feature switches
 * and stake defaults. Beside these it holds protected lookup tables that only subclasses can read.
 * They give date patterns by index 0 to 2, display settings by currency code, four stake tiers per
 * currency code, and time-zone labels and hour offsets keyed by the same index. Stake tiers are
 * keyed 1 to 4 and hold strings, for example CNY maps 1 to "5" and 4 to "100". A currency code
 * missing from a table, such as "EUR", yields null from a map lookup, so any fallback is left to
 * the subclass.
 */
package com.ralbedex.sportsscore.config.operator

/**
 * currencyDisplay and defaultPreStake are declared var so that setCurrencyDisplay and
 * setDefaultPreStake can replace them after construction. The two tables those setters can draw on
 * are keyed by the same ten currency codes, so a code found in one is also found in the other.
 */
abstract class BaseOperatorConfig {
    // 操作名称
    abstract val opName: String
    // 操作ID
    abstract val opId:String
    // 登录方式
    abstract val loginMethod:String
    // Host
    abstract val apiHostUrl:String
    // Version URL
    abstract val versionHostUrl:String
    // Stream URL
    abstract val streamingHostUrl:String
    // Stake 赌金默认
    abstract var defaultPreStake:Map<Int,String>
    // Deposit URL
    abstract val depositPageUrl:String
    // Rules URL
    abstract val rulesUrl:String
    // Results URL
    abstract val resultsUrl:String
    // 货币配置
    abstract var currencyDisplay:CurrencyDisplay
    // 默认时区
    abstract val defaultTimezone:String
    // 默认初盘时区
    abstract val defaultEarlyTimezone:Any
    // 支持的语言
    abstract val supportedLang:Array<String>
    // 默认语言
    abstract val defaultLang:String
    // 时间显示的格式
    abstract val timeFormat:String
    // 支持的赔率风格
    abstract val supportedOddTypes:Array<String>
    // 默认赔率
    abstract val defaultOddsStyle:String

    // 是否显示存款按钮
    abstract val isDepositButtonEnabled:Boolean
    // 显示用户名
    abstract val isDisplayUsername:Boolean
    //cashout
    abstract val isCashOutEnabled:Boolean
    // Account URL
    abstract val accountHostUrl:String

    // last stake
    abstract val isLastStake:Boolean

    // 支持的体育赛程
    abstract val supportSportsFixture:Array<String>

    // 奖金
    abstract val isBonusEnabled:Boolean
    // 根据货币设置货币显示
     abstract fun setCurrencyDisplay(currency:String);

    // 根据货币设置默认下注金额
    abstract fun setDefaultPreStake(currency:String);

    /**
     * 时间格式映射表
     * 0 dd/MM/yyyy HH:mm:ss
     * 1 MM/dd/yyyy HH:mm:ss
     * 2 yyyy/MM/dd HH:mm:ss
     */
    protected var timeFormatMap: Map<Int,String> = mapOf(
        0 to "dd/MM/yyyy HH:mm:ss",
        1 to "MM/dd/yyyy HH:mm:ss",
        2 to "yyyy/MM/dd HH:mm:ss"
    )
    /**
     * 货币映射表
     */
    protected var currencyDisplayMap:Map<String,CurrencyDisplay> = mapOf(
        "CNY" to CurrencyDisplay("¥", true),
        "RMB" to CurrencyDisplay("¥", true),
        "KRW" to CurrencyDisplay("₩", true),
        "VND" to CurrencyDisplay("K₫", true),
        "THB" to CurrencyDisplay("฿", true),
        "IDR" to CurrencyDisplay("₨", true),
        "MYR" to CurrencyDisplay("RM", true),
        "MMK" to CurrencyDisplay("K", true),
        "INR" to CurrencyDisplay("₨", true),
        "USD" to CurrencyDisplay("$", true)
    )
    /**
     * 不同货币的默认下注金额
     */
    protected val defaultPreStakeMap:Map<String,Map<Int,String>> = mapOf(
        "CNY" to mapOf(
            1 to "5",
            2 to "10",
            3 to "50",
            4 to "100",
        ),
        "RMB" to mapOf(
            1 to "5",
            2 to "10",
            3 to "50",
            4 to "100",
        ),
        "KRW" to mapOf(
            1 to "1000",
            2 to "2000",
            3 to "5000",
            4 to "20000",
        ),
        "VND" to  mapOf(
            1 to "15",
            2 to "30",
            3 to "75",
            4 to "300",
        ),
        "THB" to  mapOf(
            1 to "20",
            2 to "40",
            3 to "100",
            4 to "400",
        ),
        "IDR" to  mapOf(
            1 to "10000",
            2 to "20000",
            3 to "50000",
            4 to "200000",
        ),
        "MYR" to  mapOf(
            1 to "5",
            2 to "10",
            3 to "25",
            4 to "100",
        ),
        "MMK" to  mapOf(
            1 to "1000",
            2 to "2000",
            3 to "5000",
            4 to "20000",
        ),
        "INR" to  mapOf(
            1 to "50",
            2 to "100",
            3 to "250",
            4 to "1000",
        ),
        "USD" to  mapOf(
            1 to "1",
            2 to "3",
            3 to "15",
            4 to "70",
        ),

        )
    /**
     * 时区映射表
     */
    protected val timeZoneMap: Map<Any,String> = mapOf(
        1 to "GMT+12",
        2 to "GMT+11",
        3 to "GMT+10",
        4 to "GMT+9",
        5 to "GMT+8",
        6 to "GMT+7",
        7 to "GMT+6",
        7.5 to "GMT+5.5",
        8 to "GMT+5",
        9 to "GMT+4",
        10 to "GMT+3",
        11 to "GMT+2",
        12 to "GMT+1",
        13 to "GMT0",
        14 to "GMT-1",
        15 to "GMT-2",
        16 to "GMT-3",
        17 to "GMT-4",
        18 to "GMT-5",
        19 to "GMT-6",
        20 to "GMT-7",
        21 to "GMT-8",
        22 to "GMT-9",
        23 to "GMT-10",
        24 to "GMT-11",
        25 to "GMT-12",
        26 to "GMT-13"
    )
    /**
     * Hour offsets from GMT, keyed like timeZoneMap: each key k maps to 13 minus k. So key 5 gives
     * 8 beside the label "GMT+8", key 26 gives -13, and key 7.5 gives 5.5. Keys and values are
     * typed Any because 7.5 and 5.5 are Double while the rest are Int. A lookup must use the same
     * boxed type: get(7) finds the Int entry, but get(8.0) returns null. Readers of a value must
     * accept either an Int or a Double.
     */
    protected val timeZoneOffsetMap: Map<Any,Any> = mapOf(
        1 to 12,
        2 to 11,
        3 to 10,
        4 to 9,
        5 to 8,
        6 to 7,
        7 to 6,
        7.5 to 5.5,
        8 to 5,
        9 to 4,
        10 to 3,
        11 to 2,
        12 to 1,
        13 to 0,
        14 to -1,
        15 to -2,
        16 to -3,
        17 to -4,
        18 to -5,
        19 to -6,
        20 to -7,
        21 to -8,
        22 to -9,
        23 to -10,
        24 to -11,
        25 to -12,
        26 to -13
    )
}
