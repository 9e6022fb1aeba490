/*
 * Three bottom navigation entries, keyed by Long values 0L to 2L.
 */
package com.ralbedex.sportsscore.enum_

enum class BottomNavMenu(val menu: Long) {
    MY_BET(0L), SPORTS(1L), USER(2L)
}
