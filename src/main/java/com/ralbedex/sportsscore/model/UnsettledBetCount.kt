/*
 * Mutable holder for a count of unsettled bets, equal by that count.
 */
package com.ralbedex.sportsscore.model

data class UnsettledBetCount(var unsettledBetsCount: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsettledBetCount) return false

        if (unsettledBetsCount != other.unsettledBetsCount) return false

        return true
    }

    override fun hashCode(): Int {
        // The count itself is the hash; because it is a var, the hash changes whenever the count
        // is reassigned.
        return unsettledBetsCount
    }

    override fun toString(): String {
        return "UnsettledBetCount(unsettledBetsCount=$unsettledBetsCount)"
    }
}
