/*
 * Describes a market update through its kind, its index mappings and any new market or events.
 */
package com.ralbedex.sportsscore.model

class UpdatedData {
    var type: String = ""
    var indexNumber: MutableMap<Int, Int> = mutableMapOf()

    var newMarket: Market? = null
    var newEvents: List<Event> = listOf()

    companion object {
        // Values written into type.
        const val UPDATE_ADD = "add"
        const val UPDATE_CHANGE = "change"
        const val UPDATE_REMOVE = "remove"
    }
}
