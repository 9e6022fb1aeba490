/*
 * Holds one betting outcome with its odds, market and event links, plus mutable selection state
 * kept outside the constructor.
 */
package com.ralbedex.sportsscore.model

data class Selection(
    var betslipLine: String = "",
    var category: String = "",
    var displayOdds: DisplayOdds = DisplayOdds(),
    var entityType: Int = 0,
    var eventId: String = "",
    var group: Int = 0,
    var id: String = "",
    var isDisabled: Boolean = false,
    var marketId: String = "",
    var metadata: Metadata = Metadata(),
    var name: String = "",
    var outcomeType: String? = "",
    var points: Double? = null,
    var status: String = "",
    var tags: List<String>? = listOf(),
    var title: String = "",
    var trueOdds: Double = 0.0,
    var participantMapping: Any? = null
) {
    /**
     * These body fields are left out of the generated copy(), toString() and componentN()
     * functions.
     */
    var updateOddsStatus: Int? = null
    var isSelected: Boolean? = null
    var marketType: String? = null

    override fun equals(other: Any?): Boolean {
        if (other !is Selection) {
            return false
        }
        // Identity is id plus eventId only, so copies with changed odds, status or selection state
        // still compare equal and hash alike.
        return id == other.id && eventId == other.eventId
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventId.hashCode()
        return result
    }

    data class Metadata(
        val idSBTech: String? = "",
        val type: String? = ""
    )
}
