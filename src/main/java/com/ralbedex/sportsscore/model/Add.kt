/*
 * Groups event and market lists, each empty unless supplied.
 */
package com.ralbedex.sportsscore.model

data class Add(
    var events: List<Event> = listOf(),
    var markets: List<Market> = listOf(),
)
