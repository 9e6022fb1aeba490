/*
 * Holds the reply to placing a bet: selections, bets, identifiers, status and creation date, each
 * defaulting to an empty value.
 */
package com.ralbedex.sportsscore.model

data class PlaceBetResponse(
    var selections: List<Selection> = emptyList(),
    var id: String = "",
    var bets: List<Bet> = emptyList(),
    var creationDate: String = "",
    var status: String = "",
    var waitingBetId: String = ""

) {
    /**
     * These fields are declared in the body, so equals, hashCode, toString and copy ignore them.
     */
    var errorResponse: PlaceBetErrorResponse? = null
    var failure: Int? = null

    data class Selection(
        var displayOdds: String = "",
        var id: String = "",
        var points: String = "",
        var status: String = "",
        var trueOdds: Double = 0.0
    )

    data class Bet(
        var delayPeriod: Int = 0
    ) : BaseBet()
}
