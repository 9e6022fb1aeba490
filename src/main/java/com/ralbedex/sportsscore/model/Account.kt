package com.ralbedex.sportsscore.model

/**
 * The signed-in account, as the sign-in page and the account server hand it over (Gson, default
 * names). limitData, when given, holds the stake limits: overall, and per sport by sport id.
 */
data class Account(
    var jwt: String? = null,
    var message: String? = null,
    var code: Int = 0,
    var currency: String? = null,
    var merchantCustomerCode: String = "",
    var cashierURL: String = "",
    var username: String = "",
    var balance: String = "",
    var customerId: String = "",
    var limitData: LimitData? = null
) {
    data class LimitData(
        var maxBet: String = "",
        var minBet: String = "",
        var sport: List<SportLimitData> = listOf()
    )

    data class SportLimitData(
        var id: Int = 0,
        var maxBet: String? = null,
        var minBet: String? = null
    )
}
