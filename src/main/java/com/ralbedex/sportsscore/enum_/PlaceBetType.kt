/*
 * Three placement kinds (Single, Combo and Footer), each with its capitalized string.
 */
package com.ralbedex.sportsscore.enum_

enum class PlaceBetType(val type: String) {
    TYPE_SINGLE("Single"),
    TYPE_COMBO("Combo"),
    TYPE_FOOTER("Footer")
}
