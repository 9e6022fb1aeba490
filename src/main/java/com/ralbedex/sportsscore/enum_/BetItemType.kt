/*
 * Four bet list item kinds, each carrying an integer code from 0 to 3.
 */
package com.ralbedex.sportsscore.enum_

enum class BetItemType(val type: Int) {
    SINGLE(0), COMBO_SINGLE(1), COMBO_BET(2), FOOTER(3)
}
