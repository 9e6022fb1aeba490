/*
 * Five tabs, from LIVE to OUTRIGHT, indexed 0 to 4 through field i.
 */
package com.ralbedex.sportsscore.enum_

enum class TabType(val i: Int) {
    LIVE(0), UPCOMING(1), EARLY(2), FAVORITE(3), OUTRIGHT(4)
}
