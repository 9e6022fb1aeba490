/*
 * Holds a match score as text: the main home and away values, a list of further score strings, and
 * a nested record of per-period breakdowns. Every property has a default, so Score() and
 * AdditionalScores() can be built with no arguments and callers fill only what a sport uses. Unset
 * values stay empty strings or an empty list, and nothing here parses or checks the text as
 * numbers.
 */
package com.ralbedex.sportsscore.model

/**
 * homeScore and awayScore are the only var properties, and they feed the generated equals,
 * hashCode and copy, so changing them after a Score is used as a map key or set element changes
 * its hash.
 */
data class Score(
    val additionalScores: AdditionalScores = AdditionalScores(),
    var awayScore: String = "",
    val combinedSecondTierScores: List<String> = emptyList(),
    var homeScore: String = "",
) {
    /**
     * Fields pair up by the suffix 1 and 2 (or Team1 and Team2) for the two sides. Unprefixed
     * fields cover halves, corners, cards, penalties, sets, currentGame and onServe, while
     * basketball, volleyball, iceHockey and americanFootball prefixes mark sport-specific periods.
     * All are val, so changes go through copy.
     */
    data class AdditionalScores(
        val cornersTeam1: String = "",
        val cornersTeam2: String = "",
        val firstHalfScore1: String = "",
        val firstHalfScore2: String = "",
        val penaltiesTeam1: String = "",
        val penaltiesTeam2: String = "",
        val redCardsTeam1: String = "",
        val redCardsTeam2: String = "",
        val secondHalfScore1: String = "",
        val secondHalfScore2: String = "",
        val yellowCardsTeam1: String = "",
        val yellowCardsTeam2: String = "",
        val basketballFirstQuarterScore1: String = "",
        val basketballFirstQuarterScore2: String = "",
        val basketballFourthQuarterScore1: String = "",
        val basketballFourthQuarterScore2: String = "",
        val basketballOverTimeScore1: String = "",
        val basketballOverTimeScore2: String = "",
        val basketballSecondQuarterScore1: String = "",
        val basketballSecondQuarterScore2: String = "",
        val basketballThirdQuarterScore1: String = "",
        val basketballThirdQuarterScore2: String = "",
        val basketballFirstHalfScore1: String = "",
        val basketballFirstHalfScore2: String = "",
        val basketballSecondHalfScore1: String = "",
        val basketballSecondHalfScore2: String = "",
        val currentGameScore1: String = "",
        val currentGameScore2: String = "",
        val firstSetScore1: String = "",
        val firstSetScore2: String = "",
        val secondSetScore1: String = "",
        val secondSetScore2: String = "",
        val thirdSetScore1: String = "",
        val thirdSetScore2: String = "",
        val fourthSetScore1: String = "",
        val fourthSetScore2: String = "",
        val fifthSetScore1: String = "",
        val fifthSetScore2: String = "",
        val onServe: String = "",
        val volleyballFirstSetScore1: String = "",
        val volleyballFirstSetScore2: String = "",
        val volleyballSecondSetScore1: String = "",
        val volleyballSecondSetScore2: String = "",
        val volleyballThirdSetScore1: String = "",
        val volleyballThirdSetScore2: String = "",
        val volleyballFourthSetScore1: String = "",
        val volleyballFourthSetScore2: String = "",
        val volleyballFifthSetScore1: String = "",
        val volleyballFifthSetScore2: String = "",
        val iceHockeyFirstPeriodScore1: String = "",
        val iceHockeyFirstPeriodScore2: String = "",
        val iceHockeySecondPeriodScore1: String = "",
        val iceHockeySecondPeriodScore2: String = "",
        val iceHockeyThirdPeriodScore1: String = "",
        val iceHockeyThirdPeriodScore2: String = "",
        val americanFootball1HScore1: String = "",
        val americanFootball1HScore2: String = ""
    )
}
