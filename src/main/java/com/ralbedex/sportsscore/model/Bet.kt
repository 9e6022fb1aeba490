/*
 * Holds one bet record as a mutable data class built on BaseBet, with a default for every property
 * so an empty instance can be created and filled in field by field.
 */
package com.ralbedex.sportsscore.model

/**
 * Three properties default to a new Any(), which compares by identity, so two Bets built from
 * defaults are not equal.
 */
data class Bet(
    var amountToWin: Double = 0.0,
    var betId: String = "",
    var canBeCancelled: Boolean = false,
    var combinatorGroupsCount: Any = Any(),
    var currency: String = "",
    var currentReturns: Double = 0.0,
    var displayId: String = "",
    var estimatedSettlementDate: String = "",
    var settlementDate: String = "",
    var freeBetAmount: Any = Any(),
    var isEachWay: Boolean = false,
    var isRiskFreeBet: Boolean = false,
    var numberOfSelections: Int = 0,
    var placementDate: String = "",
    var purchaseId: String = "",
    var retailerId: Any = Any(),
    var selections: List<SelectionX> = listOf(),
    var settlementStatus: String = "",
    var sourceDeviceType: String = "",
    var taxes: List<Any> = listOf(),
    var totalStake: Double = 0.0,
    var unitStake: Double = 0.0,
    var returns: Double = 0.0,
    var displayOddsStyle: String = ""
) : BaseBet() {
    // Kept out of the constructor so it takes no part in equals, hashCode, toString or copy
    var cashOutInfoItem: NewCashOutInfoItem? = null
}
