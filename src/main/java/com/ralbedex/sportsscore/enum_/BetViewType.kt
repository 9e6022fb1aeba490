/*
 * Two view kinds, single and combo, with integer codes 0 and 1.
 */
package com.ralbedex.sportsscore.enum_

enum class BetViewType(val type: Int) {
    SINGLE(0), COMBO(1)
}
