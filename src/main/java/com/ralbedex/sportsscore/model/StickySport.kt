/*
 * Selectable sticky sport entry whose identity is its name alone.
 */
package com.ralbedex.sportsscore.model

import com.ralbedex.sportsscore.R

data class StickySport(val name: String = "") {
    val id: String = ""

    var isSelected: Boolean = false

    var imageId: Int = R.drawable.ic_0

    var badge: String = "99"

    /**
     * Only name is compared; isSelected, imageId, badge and id are ignored, so toggling selection
     * keeps an item equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickySport) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "StickySport(name=$name)"
    }

}
