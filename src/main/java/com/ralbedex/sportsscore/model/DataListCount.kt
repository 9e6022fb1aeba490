/*
 * Holds event and market counts nested under a data field, both zero by default.
 */
package com.ralbedex.sportsscore.model

data class DataListCount(
    var `data`: Data = Data()
) {
    data class Data(
        var events: Int = 0,
        var markets: Int = 0
    )
}
