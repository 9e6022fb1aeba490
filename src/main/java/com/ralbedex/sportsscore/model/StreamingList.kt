/*
 * Value model pairing a list of event ids with a lastUpdated string.
 */
package com.ralbedex.sportsscore.model

data class StreamingList(
    val eventId: List<String> = emptyList(),
    val lastUpdated: String = ""
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamingList) return false

        // List equality compares elements in order, so the same ids in a different order are
        // unequal.
        if (eventId != other.eventId) return false
        if (lastUpdated != other.lastUpdated) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the list hash and the lastUpdated hash with multiplier 31.
        var result = eventId.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamingList(eventId=$eventId, lastUpdated=$lastUpdated)"
    }
}
