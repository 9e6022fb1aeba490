/*
 * Wraps a market with three flags that equality ignores.
 */
package com.ralbedex.sportsscore.model

data class OutrightMarket(
        var market: Market,
        var isCollapsed: Boolean = false,
        var isMore: Boolean = false,
        var isPinned: Boolean = false)
{
    /**
     * Two entries are equal when their market ids match, whatever their flags.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is OutrightMarket)
            false
        else market.id == other.market.id
    }

    /**
     * Combines the hashes as 31 * hash(market id) + hash(eventId).
     */
    override fun hashCode(): Int {
        var result = market.id.hashCode()
        result = 31 * result + market.eventId.hashCode()
        return result
    }
}
