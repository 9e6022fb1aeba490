/*
 * Holds a bet calculation as mutable lists of bets, selections, forecast and tricast selections,
 * and combinability restrictions, with defaults so an instance can be built with no arguments;
 * each bet carries its stakes, odds and returns, and derives its expected count from its type
 * string.
 */
package com.ralbedex.sportsscore.model

import com.ralbedex.sportsscore.util.BetUtils

data class CalculateBet(
    var bets: List<Bet> = ArrayList(),
    var selections: List<Selection> = emptyList(),
    var selectionsForForecast: List<Any> = emptyList(),
    var selectionsForTricast: List<Any> = emptyList(),
    var combinabilityRestrictions: List<CombinabilityRestrictions> = emptyList()
) {
    /**
     * Declared in the class body, so error and failure are left out of equals, hashCode, toString
     * and copy.
     */
    var error: ApiResponseError? = null
    var failure: Int? = null

    data class Bet(
        var displayOdds: String = "",
        var maxStake: Double = 0.0,
        var minStake: Double = 0.0,
        var numberOfBets: Int = 0,
        var potentialReturns: Double = 0.0,
        var selectionsMapped: List<SelectionsMapped> = emptyList(),
        var stake: Double = 0.0,
        var trueOdds: Double = 0.0,
        var type: String = "",
        var trueOddsComboBonusIncluded: Double = 0.0,
        var comboBonusPercentage: Double = 0.0
    ) {
        /**
         * Like order, kept out of the data-class equality and copies.
         */
        var isRemoved: Boolean = false
        var order: Int = 0
        /**
         * Recomputed from type on every read.
         */
        val numberOfBetsByType: Int
            get() = BetUtils.getNumberOfBetsByType(type)
    }

    data class Selection(
        var displayOdds: String = "",
        var id: String = "",
        var points: Double? = null,
        var trueOdds: Double = 0.0
    )

    data class CombinabilityRestrictions(
        var restrictionType: String = "",
        var selections: List<String> = emptyList()
    )
}
