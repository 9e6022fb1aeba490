/*
 * Uses the same names as BetItemType, but each code is one higher because CLOSED takes 0.
 */
package com.ralbedex.sportsscore.enum_

enum class ComboOrder(val order: Int) {
    CLOSED(0), SINGLE(1), COMBO_SINGLE(2), COMBO_BET(3), FOOTER(4)
}
