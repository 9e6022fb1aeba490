/*
 * League with id, name, top-league flag and sport id, where equality checks id and name only.
 */
package com.ralbedex.sportsscore.model

class League(
    var id: String, var name: String, order: Int, var isTopLeague: Boolean, var sportId: String
) {
    override fun equals(other: Any?): Boolean {
        return if (other is League) {
            id == other.id && name == other.name
        } else {
            return false
        }
    }

    /**
     * Mixes id, name and sportId hashes with the multiply-by-31 pattern.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sportId.hashCode()
        return result
    }
}
