/*
 * Bet list with count and nextToDate; lists default to empty, and Unauthorized holds description
 * and error text.
 */
package com.ralbedex.sportsscore.model

data class ViewMyBets(
    var bets: List<Bet> = listOf(),
    var betsCount: Int = 0,
    var nextToDate: String = "",
    var unauthorized: Unauthorized? = null // 未登录错误
) {

    data class Unauthorized(
        var description: String = "",
        var error: String = ""
    )
}
