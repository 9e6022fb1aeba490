/*
 * Odds movement as a signed code: -1 down, 0 normal, 1 up.
 */
package com.ralbedex.sportsscore.enum_

enum class OddsStatus(val status: Int) {
    STATUS_DOWN(-1), STATUS_NORMAL(0), STATUS_UP(1)
}
