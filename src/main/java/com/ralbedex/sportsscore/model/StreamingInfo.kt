/*
 * Value model for a stream URL and its lastUpdated stamp, compared by both strings.
 */
package com.ralbedex.sportsscore.model

data class StreamingInfo(
    val lastUpdated: String = "",
    val streamURL: String = ""
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamingInfo) return false

        if (lastUpdated != other.lastUpdated) return false
        if (streamURL != other.streamURL) return false

        return true
    }

    /**
     * Computes 31 times the lastUpdated hash plus the streamURL hash, using the same two fields
     * that equals checks.
     */
    override fun hashCode(): Int {
        var result = lastUpdated.hashCode()
        result = 31 * result + streamURL.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamingInfo(lastUpdated=$lastUpdated, streamURL=$streamURL)"
    }
}
