/*
 * Maps a sport id string, a tab position and a game-part index to the labels and market type ids a
 * market screen shows, using only when-expressions over fixed tables and no stored state.
 * getGameParts builds the ordered list of game-part labels for a tab, and the position of each
 * label in that list is the gamePartIndex that getMarketNameStart, getMarketNameMiddle and
 * getMarketTypeIds expect, so these tables have to change together. Live start labels also read
 * event.liveGameState?.gamePart, so the label for a later index shifts as the game advances.
 * Functions that return an Int resource return 0 when no label applies.
 */
package com.ralbedex.sportsscore.data.dao

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.util.SportIds

/**
 * Holds no instance state; every function is in the companion object and is called as
 * MarketDao.functionName.
 */
class MarketDao {
    companion object {

        /**
         * 종목과 tab 위치에 따라 game part 탭에 표시할 문자열 리소스 목록을 return한다.
         */
        fun getGameParts(tabPosition: Int, sportId: String): MutableList<Int> {
            // The result always starts with the full-time label, so index 0 is full time for every
            // sport and tab; unmatched sports, or tab positions not listed below, get only that
            // one entry.
            val gameParts = mutableListOf<Int>()
            gameParts.add(R.string.market_full_time)

            when (sportId) {
                "1" -> {
                    // For sportId "1", tabs 0 to 2 give [full time, 1st half, full-time corner,
                    // 1st-half corner]; getMarketNameMiddle returns the corner middle for indices
                    // 2 and 3, and getMarketNameStart gives the full-time start for indices 0 and
                    // 2.
                    when (tabPosition) {
                        0, 1, 2 -> {
                            gameParts.add(R.string.market_1st_half)
                            gameParts.add(R.string.market_full_time_corner)
                            gameParts.add(R.string.market_1st_half_corner)
                        }
                    }
                }

                "6" -> {
                    // Tab 0 yields [full time, current set, next game] and tabs 1 and 2 yield
                    // [full time, 1st set]; getMarketNameMiddle gives the game middle for indices
                    // 0 and 1 and the point middle for index 2.
                    when (tabPosition) {
                        0 -> {
                            gameParts.add(R.string.market_current_set)
                            gameParts.add(R.string.market_next_game)
                        }
                        1, 2 -> {
                            gameParts.add(R.string.market_1st_set)
                        }
                    }
                }

                "2", "3" -> {
                    // The 1st-half label is added before the tab check, so it sits at index 1 for
                    // tabs 0 to 2; tab 0 then has five parts, matching live indices 0 to 4 in
                    // getBasketBallMarketStartName and getMarketTypeIds.
                    gameParts.add(R.string.market_1st_half)

                    when (tabPosition) {
                        0 -> {
                            gameParts.add(R.string.market_2nd_half)
                            gameParts.add(R.string.market_current_qtr)
                            gameParts.add(R.string.market_next_qtr)
                        }
                        1, 2 -> {
                            gameParts.add(R.string.market_1st_qtr)
                        }
                        // Reached only when TabType.FAVORITE.ordinal is not 0, 1 or 2, because
                        // when takes the first matching branch; the list is then left with just
                        // the full-time entry.
                        TabType.FAVORITE.ordinal -> {
                            // On a MutableList<Int>, remove takes an element, not an index, so
                            // this drops the 1st-half resource id by value rather than by
                            // position.
                            gameParts.remove(R.string.market_1st_half)
                        }
                    }
                }
                "19" -> {
                    // Same shape as the sportId "6" case, except that index 2 of tab 0 is the
                    // next-set label.
                    when (tabPosition) {
                        0 -> {
                            gameParts.add(R.string.market_current_set)
                            gameParts.add(R.string.market_next_set)
                        }
                        1, 2 -> {
                            gameParts.add(R.string.market_1st_set)
                        }
                    }
                }
                "8" -> {
                    // Tab 0 gives [full time, current period, next period], which lines up with
                    // the live indices 0 to 2 in getIceHockeyMarketStartName.
                    when (tabPosition) {
                        0 -> {
                            gameParts.add(R.string.market_current_period)
                            gameParts.add(R.string.market_next_period)
                        }
                        1, 2 -> {
                            gameParts.add(R.string.market_1st_period)
                        }
                    }
                }
            }

            return gameParts
        }

        /**
         * market tab start name을 return한다.
         */
        fun getMarketNameStart(event: Event, sportId: String, gamePartIndex: Int): Int {

            // sportId "1" uses one table for both live and pre-match events: indices 0 and 2 take
            // the full-time start and every other index the 1st-half start. The other routed
            // sports branch on event.isLive inside their helpers, and unlisted sports always get
            // the full-time start.
            return when (sportId) {
                "1" -> {
                    when (gamePartIndex) {
                        0, 2 -> R.string.market_start_full_time
                        else -> R.string.market_start_1st_half
                    }
                }

                "6" -> getTennisMarketStartName(event, gamePartIndex)

                "2", "3" -> getBasketBallMarketStartName(event, gamePartIndex)

                "8" -> getIceHockeyMarketStartName(event, gamePartIndex)

                "19" -> getVolleyBallMarketStartName(event, gamePartIndex)

                else -> R.string.market_start_full_time
            }
        }

        /**
         * markt tab middle name을 return한다.
         */
        fun getMarketNameMiddle(sportId: String, gamePartIndex: Int): Int {
            // Only sportIds "1" and "6" have a middle part; every other sport and index gets 0.
            return when (sportId) {
                "1" -> {
                    when (gamePartIndex) {
                        2,3 -> R.string.market_middle_corner
                        else -> 0
                    }
                }

                "6" -> {
                    when (gamePartIndex) {
                        2 -> R.string.market_middle_point
                        0,1 -> R.string.market_middle_game
                        else -> 0
                    }
                }

                else -> 0
            }
        }

        /**
         * market tab end name을 return한다
         */
        fun getMarketNameEnd(event: Event, sportId: String): MutableList<Int> {
            // ml is the fallback label and is kept only when sportId matches none of the cases
            // below; each listed case clears it and adds three labels in hdp, ou, then a third
            // label.
            val endList = mutableListOf<Int>()
            endList.add(R.string.market_end_ml)

            when (sportId) {
                "0" -> {
                    endList.clear()
                    // For sportId "0" the labels depend on the event's own sportId: an event whose
                    // sportId is "6" gets the game hdp and game ou labels instead of the end ones,
                    // and 1x2 is added for every event.
                    endList.add(if (event.sportId == "6") R.string.market_game_hdp else R.string.market_end_hdp)
                    endList.add(if (event.sportId == "6") R.string.market_game_ou else R.string.market_end_ou)
                    endList.add(R.string.market_end_1x2)
                }

                "1" -> {
                    endList.clear()
                    endList.add(R.string.market_end_hdp)
                    endList.add(R.string.market_end_ou)
                    endList.add(R.string.market_end_1x2)
                }

                "6", "19" -> {
                    endList.clear()
                    endList.add(R.string.market_end_hdp)
                    endList.add(R.string.market_end_ou)
                    endList.add(R.string.market_end_winner)
                }

                "2", "3", "7", "8", "10", "11", "13", "15", "22", "25", "26", "34", "35", "41", "64" -> {
                    // This group ends with ml, where sportId "1" ends with 1x2 and sportIds "6"
                    // and "19" end with winner.
                    endList.clear()
                    endList.add(R.string.market_end_hdp)
                    endList.add(R.string.market_end_ou)
                    endList.add(R.string.market_end_ml)
                }
            }

            return endList
        }

        /**
         * tab index에 따라 MarketTab 이름 변경.
         */
        private fun getIceHockeyMarketStartName(event: Event, gamePartIndex: Int): Int {
            // For a live event, index 1 names the current period and index 2 the period after it,
            // both read from liveGameState.gamePart; e.g. SecondPeriod gives the 2nd code at index
            // 1 and the 3rd code at index 2. ThirdPeriod has no next period, so index 2 gives 0,
            // as do a null state and any other gamePart.
            return if (event.isLive)
                when (gamePartIndex) {
                    0 -> R.string.market_start_full_time
                    1 -> when (event.liveGameState?.gamePart) {
                        "FirstPeriod" -> R.string.market_1st_period_code
                        "SecondPeriod" -> R.string.market_2nd_period_code
                        "ThirdPeriod" -> R.string.market_3rd_period_code
                        else -> 0
                    }
                    2 -> when (event.liveGameState?.gamePart) {
                        "FirstPeriod" -> R.string.market_2nd_period_code
                        "SecondPeriod" -> R.string.market_3rd_period_code
                        else -> 0
                    }
                    else -> 0
                }
            else
                when (gamePartIndex) {
                    // Pre-match has only full time and the 1st-period code; any other index gives
                    // 0.
                    0 -> R.string.market_start_full_time
                    1 -> R.string.market_1st_period_code
                    else -> 0
                }
        }

        /**
         * tab index에 따라 MarketTab 이름 변경.
         */
        private fun getVolleyBallMarketStartName(event: Event, gamePartIndex: Int): Int {
            // Same scheme as the ice hockey helper over five sets: index 1 is the current set and
            // index 2 the next one, so FourthSet gives the 4th code at index 1 and the 5th at
            // index 2, while FifthSet gives 0 at index 2.
            return if (event.isLive)
                when (gamePartIndex) {
                    0 -> R.string.market_start_full_time
                    1 -> when (event.liveGameState?.gamePart) {
                        "FirstSet" -> R.string.market_1st_set_code
                        "SecondSet" -> R.string.market_2nd_set_code
                        "ThirdSet" -> R.string.market_3rd_set_code
                        "FourthSet" -> R.string.market_4th_set_code
                        "FifthSet" -> R.string.market_5th_set_code
                        else -> 0
                    }
                    2 -> when (event.liveGameState?.gamePart) {
                        "FirstSet" -> R.string.market_2nd_set_code
                        "SecondSet" -> R.string.market_3rd_set_code
                        "ThirdSet" -> R.string.market_4th_set_code
                        "FourthSet" -> R.string.market_5th_set_code
                        else -> 0
                    }
                    else -> 0
                }
            else
                when (gamePartIndex) {
                    0 -> R.string.market_start_full_time
                    1 -> R.string.market_1st_set_code
                    else -> 0
                }
        }

        /**
         * tab index에 따라 MarketTab 이름 변경.
         */
        private fun getTennisMarketStartName(event: Event, gamePartIndex: Int): Int {
            // Unlike the volleyball helper, live tennis maps only index 1 to the current set;
            // index 2, the next-game part from getGameParts, gets 0 here, although
            // getMarketNameMiddle does return a label for it.
            return if (event.isLive)
                when (gamePartIndex) {
                    0 -> R.string.market_start_full_time
                    1 -> when (event.liveGameState?.gamePart) {
                        "FirstSet" -> R.string.market_1st_set_code
                        "SecondSet" -> R.string.market_2nd_set_code
                        "ThirdSet" -> R.string.market_3rd_set_code
                        "FourthSet" -> R.string.market_4th_set_code
                        "FifthSet" -> R.string.market_5th_set_code
                        else -> 0
                    }
                    else -> 0
                }
            else
                when (gamePartIndex) {
                    0 -> R.string.market_start_full_time
                    1 -> R.string.market_1st_set_code
                    else -> 0
                }
        }

        /**
         * tab index에 따라 MarketTab 이름 변경.
         */
        private fun getBasketBallMarketStartName(event: Event, gamePartIndex: Int): Int {
            // Live indices 1 and 2 are the halves and have fixed labels; index 3 is the current
            // quarter and index 4 the next one, both from liveGameState.gamePart, so ThirdQuarter
            // gives the 3rd code at index 3 and the 4th at index 4. FourthQuarter or an unknown
            // state gives 0 at index 4.
            return if (event.isLive)
                when (gamePartIndex) {
                    0 -> R.string.market_start_full_time
                    1 -> R.string.market_start_1st_half
                    2 -> R.string.market_start_2nd_half
                    3 -> when (event.liveGameState?.gamePart) {
                        "FirstQuarter" -> R.string.market_1st_quarter_code
                        "SecondQuarter" -> R.string.market_2nd_quarter_code
                        "ThirdQuarter" -> R.string.market_3rd_quarter_code
                        "FourthQuarter" -> R.string.market_4th_quarter_code
                        else -> 0
                    }
                    4 -> when (event.liveGameState?.gamePart) {
                        "FirstQuarter" -> R.string.market_2nd_quarter_code
                        "SecondQuarter" -> R.string.market_3rd_quarter_code
                        "ThirdQuarter" -> R.string.market_4th_quarter_code
                        else -> 0
                    }
                    else -> 0
                }
            else
                when (gamePartIndex) {
                    // Pre-match follows the tab 1 and 2 list [full time, 1st half, 1st quarter]
                    // from getGameParts.
                    0 -> R.string.market_start_full_time
                    1 -> R.string.market_start_1st_half
                    2 -> R.string.market_1st_quarter_code
                    else -> 0
                }
        }

        /**
         * GamePart에 따라 각 탭에 포함되는 marketTypeId 변경.
         */
        fun getMarketTypeIds(sportId: String, isLive: Boolean, gamePartIndex: Int): Array<String> {
            // Each branch returns the ids for one game part; an index outside the listed ones
            // returns an empty array rather than throwing. sportId "0" returns the same five ids
            // whatever isLive and gamePartIndex are.
            when (sportId){
                "0" ->
                    return arrayOf("1_39", "2_39", "3_39", "2_714", "3_714")

                "1" ->
                    return if (isLive)
                        // Live and pre-match use different ids for the full-time and corner parts,
                        // while index 1 uses the same three ids in both.
                        when (gamePartIndex) {
                            0 -> arrayOf("1_39", "2_39", "3_39")
                            1 -> arrayOf("1_1", "2_1", "3_1")
                            2 -> arrayOf("1_13", "2_13", "3_13")
                            3 -> arrayOf("1_14", "2_14", "3_14")
                            else -> arrayOf()
                        }
                    else
                        when (gamePartIndex) { //pre match
                            0 -> arrayOf("1_0", "2_0", "3_0")
                            1 -> arrayOf("1_1", "2_1", "3_1")
                            2 -> arrayOf("1_619", "2_619", "3_619")
                            3 -> arrayOf("1_617", "2_617", "3_617")
                            else -> arrayOf()
                        }

                "2" ->
                    return if (isLive)
                        when (gamePartIndex) {
                            0 -> arrayOf("1_39", "2_39", "3_39")
                            1 -> arrayOf("1_652", "2_652", "3_652")
                            2 -> arrayOf("1_653", "2_653", "3_653")
                            // The current-quarter index 3 lists four ids per prefix; index 4 (next
                            // quarter) is the same list with the first id of each prefix group
                            // removed. getNextMarketTypeIds narrows this to one id per prefix
                            // based on the live quarter.
                            3 -> arrayOf(
                                "2_654", "2_655", "2_656", "2_657",
                                "3_654", "3_655", "3_656", "3_657",
                                "1_654", "1_655", "1_656", "1_657",
                            )

                            4 -> arrayOf(
                                "2_655", "2_656", "2_657",
                                "3_655", "3_656", "3_657",
                                "1_655", "1_656", "1_657",
                            )

                            else -> arrayOf()
                        }
                    else
                        when (gamePartIndex) {//pre match
                            0 -> arrayOf("1_0", "2_0", "3_0")
                            1 -> arrayOf("1_623", "2_623", "3_623")
                            2 -> arrayOf("1_3", "2_3", "3_3")
                            else -> arrayOf()
                        }

                "3" ->
                    return if (isLive)
                        when (gamePartIndex) {
                            0 -> arrayOf("1_39", "2_39", "3_39")
                            1 -> arrayOf("1_504", "2_504", "3_504")
                            2 -> arrayOf("1_505", "2_505", "3_505")
                            // Same layout as sportId "2" with a different id range;
                            // getNextMarketTypeIds has no case for sportId "3" and returns an
                            // empty array for it.
                            3 -> arrayOf(
                                "2_506", "2_507", "2_508", "2_509",
                                "3_506", "3_507", "3_508", "3_509",
                                "1_506", "1_507", "1_508", "1_509",
                            )

                            4 -> arrayOf(
                                "2_507", "2_508", "2_509",
                                "3_507", "3_508", "3_509",
                                "1_507", "1_508", "1_509",
                            )

                            else -> arrayOf()
                        }
                    else
                        when (gamePartIndex) {//pre match
                            0 -> arrayOf("1_0", "2_0", "3_0")
                            1 -> arrayOf("1_471", "2_471", "3_471")
                            2 -> arrayOf("1_473", "2_473", "3_473")
                            else -> arrayOf()
                        }

                "6" ->
                    return if (isLive)
                        when (gamePartIndex) {
                            // Live tennis mixes prefixes unevenly: index 1 has five "3_" ids and
                            // four "1_" ids, and index 2 uses two ids with no prefix at all.
                            0 -> arrayOf("1_39", "2_714", "3_714")
                            1 -> arrayOf(
                                "3_721", "3_722", "3_723", "3_724", "3_725",
                                "1_716", "1_717", "1_718", "1_719",
                            )

                            2 -> arrayOf("713", "709")
                            else -> arrayOf()
                        }
                    else
                        when (gamePartIndex) {//pre match
                            0 -> arrayOf("1_0", "2_738", "3_738")
                            // Pre-match index 1 returns only two ids, one "1_" and one "3_".
                            1 -> arrayOf("1_740", "3_743")
                            else -> arrayOf()
                        }

                "8" ->
                    return if (isLive)
                        when (gamePartIndex) {
                            0 -> arrayOf("1_39", "2_39", "3_39")
                            // Index 2 drops the first id of each prefix group from index 1, the
                            // same current/next split used for sportIds "2" and "3".
                            1 -> arrayOf(
                                "2_1258", "2_1259", "2_1260",
                                "3_1258", "3_1259", "3_1260",
                                "1_1258", "1_1259", "1_1260",
                            )

                            2 -> arrayOf(
                                "2_1259", "2_1260",
                                "3_1259", "3_1260",
                                "1_1259", "1_1260",
                            )

                            else -> arrayOf()
                        }
                    else
                        when (gamePartIndex) {//pre match
                            0 -> arrayOf("1_0", "2_0", "3_0")
                            1 -> arrayOf("1_1249", "2_1249", "3_1249")
                            else -> arrayOf()
                        }

                "19" ->
                    return if (isLive)
                        when (gamePartIndex) {
                            0 -> arrayOf("1_39", "2_39", "3_39")
                            // Index 1 covers five ids per prefix and index 2 the last four of
                            // them; getNextMarketTypeIds picks a single one of these per prefix
                            // from the live set.
                            1 -> arrayOf(
                                "2_438", "2_439", "2_440", "2_441", "2_442",
                                "3_438", "3_439", "3_440", "3_441", "3_442",
                                "1_438", "1_439", "1_440", "1_441", "1_442",
                            )

                            2 -> arrayOf(
                                "2_439", "2_440", "2_441", "2_442",
                                "3_439", "3_440", "3_441", "3_442",
                                "1_439", "1_440", "1_441", "1_442",
                            )

                            else -> arrayOf()
                        }
                    else
                        when (gamePartIndex) { //pre match
                            0 -> arrayOf("1_0", "2_0", "3_0")
                            1 -> arrayOf("1_462", "2_462", "3_462")
                            else -> arrayOf()
                        }

                else -> {
                    // Unlisted sports ignore gamePartIndex. SportIds.isMultipleSports chooses
                    // between three ids with "1_", "2_" and "3_" prefixes and a single "1_" id,
                    // and isLive picks the live or pre-match id.
                    return if (SportIds.isMultipleSports(sportId))
                        if (isLive) arrayOf("1_39", "2_39", "3_39") else arrayOf("1_0", "2_0", "3_0")
                    else
                        if (isLive) arrayOf("1_39") else arrayOf("1_0")
                }
            }
        }

        fun getNextMarketTypeIds(sportId: String, event: Event): Array<String> {
            // Returns the three ids for the part after the live one, ordered "2_", "3_", "1_" as
            // in getMarketTypeIds; e.g. sportId "19" in SecondSet gives the "_440" ids. The last
            // part (FourthQuarter or FifthSet), a null liveGameState and every other sport give an
            // empty array.
            return when (sportId) {
                "2" ->
                    when (event.liveGameState?.gamePart) {
                        "FirstQuarter" -> arrayOf("2_655", "3_655", "1_655")
                        "SecondQuarter" -> arrayOf("2_656", "3_656", "1_656")
                        "ThirdQuarter" -> arrayOf("2_657", "3_657", "1_657")
                        else -> arrayOf()
                    }

                "19" ->
                    when (event.liveGameState?.gamePart) {
                        "FirstSet" -> arrayOf("2_439", "3_439", "1_439")
                        "SecondSet" -> arrayOf("2_440", "3_440", "1_440")
                        "ThirdSet" -> arrayOf("2_441", "3_441", "1_441")
                        "FourthSet" -> arrayOf("2_442", "3_442", "1_442")
                        else -> arrayOf()
                    }

                else -> arrayOf()
            }
        }

        fun isShow3Markets(sportId: String): Boolean {
            // True for the fifteen sport ids listed. The set differs from getMarketNameEnd's
            // three-label group: "15", "25", "34" and "41" get three end labels there but false
            // here.
            return when (sportId) {
                "0",
                "1",
                "2",
                "3",
                "6",
                "7",
                "8",
                "10",
                "11",
                "13",
                "19",
                "22",
                "26",
                "35",
                "64" -> true

                else -> false
            }
        }

        /**
         * 지정된 일부 종목이면 false, 그 외 종목은 true를 리턴한다.
         */
        fun isTieGone(sportId: String):Boolean {
            // Overload keyed on sportId: false only for the five ids listed, which include "1",
            // the sportId that also gets the 1x2 end label in getMarketNameEnd.
            return when (sportId) {
                "1", "10", "11",
                "25", "35" -> false
                else -> true
            }
        }

        /**
         * 1_0 또는 1_39 market의 selection이 2개이면 true를 리턴한다.
         */
        fun isTieGone(markets: List<Market>): Boolean {
            // Only the first market whose type id is "1_0" or "1_39" is checked, so a later
            // matching market never affects the result; an empty list or no match gives false.
            val mappedMarket = markets.firstOrNull { it.marketType.id == "1_0" || it.marketType.id == "1_39" }

            // True needs exactly two selections; null selections, or one, three or more, fall
            // through to false.
            if (mappedMarket != null && mappedMarket.selections != null && mappedMarket.selections?.size == 2) {
                return true
            }

            return false
        }
    }
}
