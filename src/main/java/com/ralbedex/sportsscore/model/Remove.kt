/*
 * Event and market identifiers to remove, both defaulting to empty lists.
 */
package com.ralbedex.sportsscore.model

data class Remove(
    var events: List<String> = emptyList(),
    var markets: List<String> = emptyList()
)
