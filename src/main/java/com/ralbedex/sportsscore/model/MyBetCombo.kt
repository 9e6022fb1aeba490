/*
 * Pairs a bet with a selection flag that starts false.
 */
package com.ralbedex.sportsscore.model

data class MyBetCombo(var isSelected: Boolean = false, val bet: Bet)
