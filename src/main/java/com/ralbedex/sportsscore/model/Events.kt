/*
 * Wraps lists of events and markets under a data field; both lists start empty.
 */
package com.ralbedex.sportsscore.model

data class Events(var data: Data = Data()) {
    data class Data(
        var events: MutableList<Event> = mutableListOf(),
        var markets: MutableList<Market> = mutableListOf()
    )
}
