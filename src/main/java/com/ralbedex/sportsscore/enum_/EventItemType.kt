/*
 * Item kinds coded 0, 1, 2 and 4, with FOOTER at 9999; no constant takes 3.
 */
package com.ralbedex.sportsscore.enum_

enum class EventItemType(val type: Int) {

    SPORT(0), LEAGUE(1), EVENT(2), TIME(4), FOOTER(9999)
}
