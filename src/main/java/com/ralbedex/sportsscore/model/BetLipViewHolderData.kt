/*
 * Mutable holder pairing an optional Selection with four texts defaulting to empty.
 */
package com.ralbedex.sportsscore.model

data class BetLipViewHolderData(
    var selection: Selection? = null,
    var selectionBetLip: String = "",
    var marketBetLip: String = "",
    var eventBetLip: String = "",
    var odds: String = ""
)
