/*
 * Wraps a mutable market list, empty by default, that callers can edit in place.
 */
package com.ralbedex.sportsscore.model

data class Markets(
        var data: MutableList<Market> = mutableListOf()
)
