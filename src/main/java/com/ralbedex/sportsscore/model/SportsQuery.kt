/*
 * Query for one sports list tab, compared by value over six fields inherited from
 * BaseDataListQuery.
 */
package com.ralbedex.sportsscore.model

class SportsQuery(tabPosition: Int = 0) : BaseDataListQuery(tabPosition) {

    /**
     * Two queries match only when tab, hours, fromDay, sportId, timePos and isFromFilter all
     * agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SportsQuery) return false
        return this.tabPosition == other.tabPosition &&
                this.hours == other.hours &&
                this.fromDay == other.fromDay &&
                this.sportId == other.sportId &&
                this.timePos == other.timePos &&
                this.isFromFilter == other.isFromFilter
    }

    override fun hashCode(): Int {
        // Folds the same six fields with multiplier 31, so equal queries hash alike.
        var result = tabPosition
        result = 31 * result + hours
        result = 31 * result + fromDay
        result = 31 * result + sportId.hashCode()
        result = 31 * result + timePos
        result = 31 * result + isFromFilter.hashCode()
        return result
    }
}
