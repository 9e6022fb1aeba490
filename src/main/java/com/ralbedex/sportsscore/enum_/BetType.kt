/*
 * Single or combo bet, each paired with a capitalized string label.
 */
package com.ralbedex.sportsscore.enum_

enum class BetType(val type: String) {
    SINGLE("Single"),
    COMBO("Combo")
}
