/*
 * Immutable holder of total stake, total potential return and odds-changed flag.
 */
package com.ralbedex.sportsscore.viewmodel

data class PotentialReturn(
    val allStake:Double,
    val allPotReturn:Double,
    val isOddsChanged:Boolean
)
