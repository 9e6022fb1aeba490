/*
 * Shared mutable bet state for subclasses to extend, with every field defaulting to an empty
 * string, zero, false or an empty list.
 */
package com.ralbedex.sportsscore.model

/**
 * Only displayOdds is nullable, yet it still defaults to a non-null empty string.
 */
abstract class BaseBet(
    var displayOdds: String? = "",
    var numberOfBets: Int = 0,
    var potentialReturns: Double = 0.0,
    var selectionsMapped: List<SelectionsMapped> = listOf(),
    var stake: Double = 0.0,
    var status: String = "",
    var stakeChanged: Boolean = false,
    var statusUpdateTime: String = "",
    var trueOdds: Double = 0.0,
    var type: String = "",
    var name: String = "",
    var trueOddsComboBonusIncluded: Double = 0.0,
    var comboBonusPercentage: Double = 0.0
)
