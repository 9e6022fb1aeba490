/*
 * Turns the per-part scores in a Score.AdditionalScores record into arrays and bracketed strings
 * for the sports keyed in sportStepNameMap. The map lists each sport's part names in play order,
 * and callers pass one of those names back as gamePart. getCornerScores returns the score of that
 * one part, while getPastScores and getPastScoreArrayString collect every earlier part and format
 * them as "[a:b]" pairs. Both paths first dispatch on sportId, then match gamePart against the map
 * by position, so a name's index decides which AdditionalScores fields are read. Unknown ids or
 * names give empty results, and no state changes between calls.
 */
package com.ralbedex.sportsscore.data.dao

import com.ralbedex.sportsscore.model.Score

/**
 * Every array built here alternates a team's score1 and score2 value, so lengths are always even;
 * the string formatters rely on that pairing.
 */
class ScoreDao {

    // Singleton Instance
    companion object {
        val TAG: String = ScoreDao::class.java.simpleName

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads still share one
         * instance; the constructor stays public, though, so other instances can still be made.
         */
        val INSTANCE: ScoreDao by lazy { ScoreDao() }
    }

    // Game part names per sport id
    private val sportStepNameMap: Map<String, Array<String>> = mapOf(
        "2" to
                arrayOf("FirstQuarter",
                        "SecondQuarter",
                        "ThirdQuarter",
                        "FourthQuarter"),
        "3" to
                arrayOf("FirstQuarter",
                        "SecondQuarter",
                        "ThirdQuarter",
                        "FourthQuarter"),
        "19" to
                arrayOf("FirstSet",
                        "SecondSet",
                        "ThirdSet",
                        "FourthSet",
                        "FifthSet"),
        "6" to
                arrayOf("FirstSet",
                        "SecondSet",
                        "ThirdSet",
                        "FourthSet",
                        "FifthSet"),
        "8" to
                arrayOf("FirstPeriod",
                        "SecondPeriod",
                        "ThirdPeriod")
    )

    fun getSportStepNames(sportId: String): Array<String> {
        // Returns the stored array itself, not a copy, so writing into it would change which
        // gamePart strings later calls match. An unknown id gives an empty array.
        return sportStepNameMap[sportId] ?: arrayOf()
    }

    /**
     * Get result values for each corner for each step of the game.
     * */
    fun getCornerScores(sportId: String, gamePart: String, additionalScores: Score.AdditionalScores):
            Array<String> {
        // Ids "2" and "3" share one helper and pass sportId on, so the lookup uses each id's own
        // name array. Any id missing from the map falls to else, which also keeps the helpers' !!
        // lookups from ever seeing a missing key.
        return when (sportId) {
            "2",
            "3" -> {
                getAmericanSportCornerScores(gamePart, sportId, additionalScores)
            }
            "19" -> {
                getVolleyballCornerScores(gamePart, additionalScores)
            }
            "6" -> {
                getTennisCornerScores(gamePart, additionalScores)
            }
            "8" -> {
                getIceHockeyCornerScores(gamePart, sportId, additionalScores)
            }
            else -> arrayOf()
        }
    }

    /**
     * Fill game part results for ice hockey games.
     */
    private fun getIceHockeyCornerScores(gamePart: String, sportId: String, additionalScores: Score.AdditionalScores) : Array<String> {
        // Branches are tested in order against the names stored under sportId, so "SecondPeriod"
        // matches index 1 and returns the two second-period values. A name from another sport,
        // such as "FirstSet", falls to else.
        return when (gamePart) {
            sportStepNameMap[sportId]!![0] -> {
                arrayOf(additionalScores.iceHockeyFirstPeriodScore1,
                        additionalScores.iceHockeyFirstPeriodScore2)
            }
            sportStepNameMap[sportId]!![1] -> {
                arrayOf(additionalScores.iceHockeySecondPeriodScore1,
                        additionalScores.iceHockeySecondPeriodScore2)
            }
            sportStepNameMap[sportId]!![2] -> {
                arrayOf(additionalScores.iceHockeyThirdPeriodScore1,
                        additionalScores.iceHockeyThirdPeriodScore2)
            }
            else -> {
                arrayOf()
            }
        }
    }

    /**
     * Fill game part results for quarter-based games.
     */
    private fun getAmericanSportCornerScores(gamePart: String, sportId: String, additionalScores: Score.AdditionalScores) : Array<String> {
        // Only the four quarter names match. For example, gamePart "ThirdQuarter" matches index 2
        // and returns the basketballThirdQuarter pair, whichever of the two ids was given.
        return when (gamePart) {
            sportStepNameMap[sportId]!![0] -> {
                arrayOf(additionalScores.basketballFirstQuarterScore1,
                        additionalScores.basketballFirstQuarterScore2)
            }
            sportStepNameMap[sportId]!![1] -> {
                arrayOf(additionalScores.basketballSecondQuarterScore1,
                        additionalScores.basketballSecondQuarterScore2)
            }
            sportStepNameMap[sportId]!![2] -> {
                arrayOf(additionalScores.basketballThirdQuarterScore1,
                        additionalScores.basketballThirdQuarterScore2)
            }
            sportStepNameMap[sportId]!![3] -> {
                arrayOf(additionalScores.basketballFourthQuarterScore1,
                        additionalScores.basketballFourthQuarterScore2)
            }
            else -> {
                arrayOf()
            }
        }
    }

    /**
     * Fill game part results for Tennis games.
     */
    private fun getTennisCornerScores(gamePart: String, additionalScores: Score.AdditionalScores) : Array<String> {
        // Indexes 0 to 4 match the five set names under "6", so "FifthSet" returns the fifthSet
        // pair and anything else returns an empty array.
        return when (gamePart) {
            sportStepNameMap["6"]!![0] -> {
                arrayOf(additionalScores.firstSetScore1,
                        additionalScores.firstSetScore2)
            }
            sportStepNameMap["6"]!![1] -> {
                arrayOf(additionalScores.secondSetScore1,
                        additionalScores.secondSetScore2)
            }
            sportStepNameMap["6"]!![2] -> {
                arrayOf(additionalScores.thirdSetScore1,
                        additionalScores.thirdSetScore2)
            }
            sportStepNameMap["6"]!![3] -> {
                arrayOf(additionalScores.fourthSetScore1,
                        additionalScores.fourthSetScore2)
            }
            sportStepNameMap["6"]!![4] -> {
                arrayOf(additionalScores.fifthSetScore1,
                        additionalScores.fifthSetScore2)
            }
            else -> {
                arrayOf()
            }
        }
    }

    /**
     * Fill game part results for Volleyball games.
     */
    private fun getVolleyballCornerScores(gamePart: String, additionalScores: Score.AdditionalScores) : Array<String> {
        return when (gamePart) {
            // gamePart is compared with the names stored under "6"; they read the same as the
            // names under "19", so "ThirdSet" here selects the volleyballThirdSet pair.
            sportStepNameMap["6"]!![0] -> {
                arrayOf(additionalScores.volleyballFirstSetScore1,
                        additionalScores.volleyballFirstSetScore2)
            }
            sportStepNameMap["6"]!![1] -> {
                arrayOf(additionalScores.volleyballSecondSetScore1,
                        additionalScores.volleyballSecondSetScore2)
            }
            sportStepNameMap["6"]!![2] -> {
                arrayOf(additionalScores.volleyballThirdSetScore1,
                        additionalScores.volleyballThirdSetScore2)
            }
            sportStepNameMap["6"]!![3] -> {
                arrayOf(additionalScores.volleyballFourthSetScore1,
                        additionalScores.volleyballFourthSetScore2)
            }
            sportStepNameMap["6"]!![4] -> {
                arrayOf(additionalScores.volleyballFifthSetScore1,
                        additionalScores.volleyballFifthSetScore2)
            }
            else -> {
                arrayOf()
            }
        }
    }

    /**
     * Get previous scores result to determine the progress of a game.
     */
    fun getPastScores(sportId: String, gamePart: String, additionalScores: Score.AdditionalScores): String {
        val pastScores = getPastScoreArray(sportId, gamePart, additionalScores)
        // The first part of any sport has no earlier scores, so it returns "" here, as does an
        // unknown id or part name.
        if (pastScores.isEmpty()) return ""

        val pastStringBuilder = StringBuilder()

        // Even indexes open a pair and odd indexes close it. For tennis "ThirdSet" with sets 6:4
        // and 3:6, the array is 6,4,3,6 and the result is "[6:4] [3:6]".
        pastScores.forEachIndexed { i, pastScore ->
            if (i % 2 == 0) {
                // The space is written only before the second and later pairs, so the result has
                // no leading or trailing blank.
                if (i != 0) {
                    pastStringBuilder.append(" ")
                }
                pastStringBuilder.append("[")
                pastStringBuilder.append(pastScore)
                pastStringBuilder.append(":")
            } else {
                pastStringBuilder.append(pastScore)
                pastStringBuilder.append("]")
            }
        }

        return pastStringBuilder.toString()
    }

    /**
     * Builds the same pairs as getPastScores, but returns each "[a:b]" as its own list item. With
     * the 6,4,3,6 example it returns ["[6:4]", "[3:6]"], and an empty array gives an empty list.
     */
    fun getPastScoreArrayString(sportId: String, gamePart: String, additionalScores: Score.AdditionalScores): List<String> {
        val pastScoreArrayString = mutableListOf<String>()

        val pastScores = getPastScoreArray(sportId, gamePart, additionalScores)
        val pastStringBuilder = StringBuilder()

        // tempStr holds the open half of one pair until its second value arrives.
        var tempStr = ""

        pastScores.forEachIndexed { i, pastScore ->
            if (i % 2 == 0) {
                if (i != 0) {
                    pastStringBuilder.append(" ")
                }
                pastStringBuilder.append("[")
                pastStringBuilder.append(pastScore)
                pastStringBuilder.append(":")

                tempStr += "[$pastScore:"
            } else {
                pastStringBuilder.append(pastScore)
                pastStringBuilder.append("]")

                tempStr += "$pastScore]"
                // A pair is added only when its closing value arrives; an odd trailing value would
                // be left in tempStr and dropped, which the even-length arrays never cause.
                pastScoreArrayString.add(tempStr)
                tempStr = ""
            }
        }
        return pastScoreArrayString
    }

    /**
     * Get past scores for each game step.
     */
    private fun getPastScoreArray(sportId: String, gamePart: String, additionalScores: Score.AdditionalScores): Array<String> {
        // Uses the same id grouping as getCornerScores, but returns every part before gamePart
        // instead of gamePart itself.
        return when (sportId) {
            "8" -> {
                getIceHockeyPastScores(gamePart, sportId, additionalScores)
            }
            "2",
            "3" -> {
                getAmericanSportPastScores(gamePart, sportId, additionalScores)
            }
            "19" -> {
                getVolleyballPastScores(gamePart, additionalScores)
            }
            "6" -> {
                getTennisPastScores(gamePart, additionalScores)
            }
            else -> {
                arrayOf()
            }
        }
    }

    /**
     * Get past scores for ice hockey games.
     */
    private fun getIceHockeyPastScores(gamePart: String, sportId: String, additionalScores: Score.AdditionalScores) : Array<String> {
        // Each later period adds one more pair. "FirstPeriod" gives nothing, "SecondPeriod" gives
        // the first period, and "ThirdPeriod" gives the first and second periods in play order.
        return when (gamePart) {
            sportStepNameMap[sportId]!![0] -> {
                arrayOf()
            }
            sportStepNameMap[sportId]!![1] -> {
                arrayOf(additionalScores.iceHockeyFirstPeriodScore1,
                        additionalScores.iceHockeyFirstPeriodScore2)
            }
            sportStepNameMap[sportId]!![2] -> {
                arrayOf(additionalScores.iceHockeyFirstPeriodScore1,
                        additionalScores.iceHockeyFirstPeriodScore2,
                        additionalScores.iceHockeySecondPeriodScore1,
                        additionalScores.iceHockeySecondPeriodScore2)
            }
            else -> {
                arrayOf()
            }
        }
    }

    /**
     * Get past scores for quarter-based games.
     */
    private fun getAmericanSportPastScores(gamePart: String, sportId: String, additionalScores: Score.AdditionalScores) : Array<String> {
        // "FourthQuarter" returns six values, the first three quarters in order. The current
        // quarter is never included; getCornerScores supplies that separately.
        return when (gamePart) {
            sportStepNameMap[sportId]!![0] -> {
                arrayOf()
            }
            sportStepNameMap[sportId]!![1] -> {
                arrayOf(additionalScores.basketballFirstQuarterScore1,
                        additionalScores.basketballFirstQuarterScore2)
            }
            sportStepNameMap[sportId]!![2] -> {
                arrayOf(additionalScores.basketballFirstQuarterScore1,
                        additionalScores.basketballFirstQuarterScore2,
                        additionalScores.basketballSecondQuarterScore1,
                        additionalScores.basketballSecondQuarterScore2)
            }
            sportStepNameMap[sportId]!![3] -> {
                arrayOf(additionalScores.basketballFirstQuarterScore1,
                        additionalScores.basketballFirstQuarterScore2,
                        additionalScores.basketballSecondQuarterScore1,
                        additionalScores.basketballSecondQuarterScore2,
                        additionalScores.basketballThirdQuarterScore1,
                        additionalScores.basketballThirdQuarterScore2)
            }
            else -> {
                arrayOf()
            }
        }
    }

    /**
     * Get past scores for Volleyball games.
     */
    private fun getVolleyballPastScores(gamePart: String, additionalScores: Score.AdditionalScores) : Array<String> {
        // Matches against the names under "19" and grows by one set per step, so "FifthSet"
        // returns eight values covering sets one to four.
        return when (gamePart) {
            sportStepNameMap["19"]!![0] -> {
                arrayOf()
            }
            sportStepNameMap["19"]!![1] -> {
                arrayOf(additionalScores.volleyballFirstSetScore1,
                        additionalScores.volleyballFirstSetScore2)
            }
            sportStepNameMap["19"]!![2] -> {
                arrayOf(additionalScores.volleyballFirstSetScore1,
                        additionalScores.volleyballFirstSetScore2,
                        additionalScores.volleyballSecondSetScore1,
                        additionalScores.volleyballSecondSetScore2
                )
            }
            sportStepNameMap["19"]!![3] -> {
                arrayOf(additionalScores.volleyballFirstSetScore1,
                        additionalScores.volleyballFirstSetScore2,
                        additionalScores.volleyballSecondSetScore1,
                        additionalScores.volleyballSecondSetScore2,
                        additionalScores.volleyballThirdSetScore1,
                        additionalScores.volleyballThirdSetScore2)
            }
            sportStepNameMap["19"]!![4] -> {
                arrayOf(additionalScores.volleyballFirstSetScore1,
                        additionalScores.volleyballFirstSetScore2,
                        additionalScores.volleyballSecondSetScore1,
                        additionalScores.volleyballSecondSetScore2,
                        additionalScores.volleyballThirdSetScore1,
                        additionalScores.volleyballThirdSetScore2,
                        additionalScores.volleyballFourthSetScore1,
                        additionalScores.volleyballFourthSetScore2)
            }
            else -> {
                arrayOf()
            }
        }
    }

    /**
     * Get past scores for Tennis games.
     */
    private fun getTennisPastScores(gamePart: String, additionalScores: Score.AdditionalScores) : Array<String> {
        // Same cumulative pattern as the volleyball helper, but it reads the tennis set fields.
        // "SecondSet" yields only the first-set pair.
        return when (gamePart) {
            sportStepNameMap["6"]!![0] -> {
                arrayOf()
            }
            sportStepNameMap["6"]!![1] -> {
                arrayOf(additionalScores.firstSetScore1,
                        additionalScores.firstSetScore2)
            }
            sportStepNameMap["6"]!![2] -> {
                arrayOf(additionalScores.firstSetScore1,
                        additionalScores.firstSetScore2,
                        additionalScores.secondSetScore1,
                        additionalScores.secondSetScore2
                )
            }
            sportStepNameMap["6"]!![3] -> {
                arrayOf(additionalScores.firstSetScore1,
                        additionalScores.firstSetScore2,
                        additionalScores.secondSetScore1,
                        additionalScores.secondSetScore2,
                        additionalScores.thirdSetScore1,
                        additionalScores.thirdSetScore2)
            }
            // The fifth set is the last name in the array, so no branch returns the fifthSet
            // values as past scores.
            sportStepNameMap["6"]!![4] -> {
                arrayOf(additionalScores.firstSetScore1,
                        additionalScores.firstSetScore2,
                        additionalScores.secondSetScore1,
                        additionalScores.secondSetScore2,
                        additionalScores.thirdSetScore1,
                        additionalScores.thirdSetScore2,
                        additionalScores.fourthSetScore1,
                        additionalScores.fourthSetScore2)
            }
            else -> {
                arrayOf()
            }
        }
    }

}
