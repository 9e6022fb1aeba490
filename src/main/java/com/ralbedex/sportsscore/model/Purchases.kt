/*
 * Holds purchases, each linking placed bets and selections to a waiting bet id; all fields default
 * to empty values.
 */
package com.ralbedex.sportsscore.model

data class Purchases(
    var purchases: List<Purchase> = emptyList(),
) {
    data class Purchase(
        var bets: List<PlaceBetResponse.Bet> = emptyList(),
        var creationDate: String = "",
        var selections: List<Selection> = emptyList(),
        var status: String = "",
        var waitingBetId: String = "",
        var id: String = "",
    ) {
        /**
         * Declared in the body, so equals, hashCode, toString and copy ignore it.
         */
        var expired: NewOfferExpired? = null

        data class Selection(
            var displayOdds: String = "",
            var id: String = "",
            var points: Double = 0.0,
            var status: String = "",
            var trueOdds: Double = 0.0,
        )
    }
}
