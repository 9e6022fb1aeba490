/*
 * Groups lists of events and markets, each empty by default.
 */
package com.ralbedex.sportsscore.model

data class Change(
    var events: List<Event> = listOf(),
    var markets: List<Market> = listOf()
)
