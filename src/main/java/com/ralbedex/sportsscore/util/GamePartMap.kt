/*
 * Turns a sport id and a game-phase name into a short label for display. A private nested map is
 * keyed first by sport id and then by phase name. getGamePart does both lookups and gives an empty
 * string for anything it cannot find, so callers never get null.
 */
package com.ralbedex.sportsscore.util

/**
 * Has no instance members; everything is in the companion, so callers use
 * GamePartMap.getGamePart(...).
 */
class GamePartMap {
    companion object {
        /**
         * Outer keys are sport id strings such as "1", "2" and "7". Some sports share identical
         * tables: "6" and "19" both map FirstSet to "Set 1", and "11" and "35" share their half
         * labels. Sport "2" holds both quarter and half phases, so either scheme resolves. In
         * sport "7" every BreakAfter key gives its inning's label, e.g. BreakAfterThirdInning to
         * "3 Inning", so a break reads like the inning in play; only the BreakAfterFirstInning
         * value adds a trailing space. The "6" and "19" tables have no break keys, so a break
         * phase there yields an empty label.
         */
        private val map = mapOf(
            "1" to mapOf(
                "FirstHalf" to "1H",
                "BreakAfterFirstHalf" to "Half Time",
                "SecondHalf" to "2H",
                "Finished" to "Full Time",
                "FirstOvertime" to "ET1",
                "BreakAfterFirstOvertime" to "ET1 End",
                "SecondOvertime" to "ET2",
                "BreakAfterSecondOvertime" to "ET2 End",
                "PenaltyShootout" to "Penalty",

                ),
            "2" to mapOf(
                "FirstQuarter" to "Q1",
                "BreakAfterFirstQuarter" to "Q1 End",
                "SecondQuarter" to "Q2",
                "BreakAfterSecondQuarter" to "Half Time",
                "ThirdQuarter" to "Q3",
                "BreakAfterThirdQuarter" to "Q3 End",
                "FourthQuarter" to "Q4",
                "BreakAfterFourthQuarter" to "Full Time",
                "FirstHalf" to "1H",
                "BreakAfterFirstHalf" to "HT",
                "SecondHalf" to "2H",
                "FirstOvertime" to "OT1",
                "BreakAfterFirstOvertime" to "OT1 End",
                "SecondOvertime" to "OT2",
                ),
            "10" to mapOf(
                "FirstHalf" to "1H",
                "BreakAfterFirstHalf" to "HT",
                "SecondHalf" to "2H",
                ),
            "8" to mapOf(
                "FirstPeriod" to "P1",
                "BreakAfterFirstPeriod" to "P1 End",
                "SecondPeriod" to "P2",
                "BreakAfterSecondPeriod" to "P2 End",
                "ThirdPeriod" to "P3",
                "BreakAfterThirdPeriod" to "P3 End",
                "Overtime" to "OT",
                ),
            "3" to mapOf(
                "FirstQuarter" to "Q1",
                "BreakAfterFirstQuarter" to "Q1 End",
                "SecondQuarter" to "Q2",
                "BreakAfterSecondQuarter" to "Half Time",
                "ThirdQuarter" to "Q3",
                "BreakAfterThirdQuarter" to "Q3T",
                "FourthQuarter" to "Q4",
                "BreakAfterFourthQuarter" to "Full Time",
                "Overtime" to "OT",
                ),
            "11" to mapOf(
                "FirstHalf" to "1H",
                "BreakAfterFirstHalf" to "Half time",
                "SecondHalf" to "2H",
                ),
            "35" to mapOf(
                "FirstHalf" to "1H",
                "BreakAfterFirstHalf" to "Half time",
                "SecondHalf" to "2H",
                ),
            "19" to mapOf(
                "FirstSet" to "Set 1",
                "SecondSet" to "Set 2",
                "ThirdSet" to "Set 3",
                "FourthSet" to "Set 4",
                "FifthSet" to "Set 5",
                ),
            "6" to mapOf(
                "FirstSet" to "Set 1",
                "SecondSet" to "Set 2",
                "ThirdSet" to "Set 3",
                "FourthSet" to "Set 4",
                "FifthSet" to "Set 5",
                ),
            "22" to mapOf(
                "FirstInning" to "1 Inning",
                "SecondInning" to "2 Inning",
                ),
            "59" to mapOf(
                "FirstInning" to "1 Inning",
                "SecondInning" to "2 Inning",
                ),
            "7" to mapOf(
                "FirstInning" to "1 Inning",
                "SecondInning" to "2 Inning",
                "ThirdInning" to "3 Inning",
                "FourthInning" to "4 Inning",
                "FifthInning" to "5 Inning",
                "SixthInning" to "6 Inning",
                "SeventhInning" to "7 Inning",
                "EighthInning" to "8 Inning",
                "NinthInning" to "9 Inning",
                "TenthInning" to "10 Inning",
                "EleventhInning" to "11 Inning",
                "TwelfthInning" to "12 Inning",
                "ThirteenthInning" to "13 Inning",
                "FourteenthInning" to "14 Inning",
                "FifteenthInning" to "15 Inning",
                "BreakAfterFirstInning" to "1 Inning ",
                "BreakAfterSecondInning" to "2 Inning",
                "BreakAfterThirdInning" to "3 Inning",
                "BreakAfterFourthInning" to "4 Inning",
                "BreakAfterFifthInning" to "5 Inning",
                "BreakAfterSixthInning" to "6 Inning",
                "BreakAfterSeventhInning" to "7 Inning",
                "BreakAfterEighthInning" to "8 Inning",
                "BreakAfterNinthInning" to "9 Inning",
                "BreakAfterTenthInning" to "10 Inning",
                "BreakAfterEleventhInning" to "11 Inning",
                "BreakAfterTwelfthInning" to "12 Inning",
                "BreakAfterThirteenthInning" to "13 Inning",
                "BreakAfterFourteenthInning" to "14 Inning",
            ),
        )

        /**
         * Example: ("2", "BreakAfterSecondQuarter") gives "Half Time"; ("1", "FirstQuarter") gives
         * "" because the "1" table has no quarter keys; ("99", "FirstHalf") gives "" because that
         * sport id is absent.
         */
        fun getGamePart(sportId: String, gamePart: String?): String {
            // A null or empty phase short-circuits to an empty string before any lookup.
            if (gamePart.isNullOrEmpty()) return ""
            // A missing sport and a missing phase both end in the elvis fallback to an empty
            // string.
            return map[sportId]?.get(gamePart) ?: ""
        }
    }
}
