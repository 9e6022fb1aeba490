/*
 * Seven item states, each with a camel-case string; SCORE_UPDATED maps to the plural
 * "scoresUpdated".
 */
package com.ralbedex.sportsscore.enum_

enum class ItemStatus(val type: String) {

    NORMAL("normal"),
    ODDS_UPDATED("oddsUpdated"),
    LIMIT_UPDATED("limitUpdated"),
    SCORE_UPDATED("scoresUpdated"),
    SUSPEND("suspend"),
    DANGER("danger"),
    CLOSE("close")
}
