/*
 * Pairs a resource id with a selection flag.
 */
package com.ralbedex.sportsscore.model

data class GamePart(var resId: Int) {
    /**
     * Kept outside the constructor, so equals and copy ignore it; it starts false.
     */
    var isSelected: Boolean = false
}
