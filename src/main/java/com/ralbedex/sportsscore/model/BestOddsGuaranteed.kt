/*
 * Data class of best-odds flags; the original odds are typed Any and default to a bare Any()
 * instance.
 */
package com.ralbedex.sportsscore.model

data class BestOddsGuaranteed(
    var appliedInSettlement: Boolean = false,
    var originalDisplayOdds: Any = Any(),
    var originalTrueOdds: Any = Any(),
    var placementCondition: Boolean = false
)
