/*
 * Wraps one market update: markets to add or change, and strings to remove.
 */
package com.ralbedex.sportsscore.model

data class MarketSse(var data: Data = Data()) {
    data class Data(
        var add: List<Market> = listOf(),
        var change: List<Market> = listOf(),
        var remove: List<String> = listOf()
    ) {
        /**
         * Declared in the body, so equals, hashCode and copy ignore it; -1 until set.
         */
        var type: Int = -1
    }
}
