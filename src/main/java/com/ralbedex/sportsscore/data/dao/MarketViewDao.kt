/*
 * Splits a market's selections into the two or three columns that the event-view market styles
 * draw, and orders each column. Callers first use setData to decide whether to draw the market at
 * all. They then call one of the getStyleNGroupData methods, which picks a grouping helper from
 * the style number and sorts the resulting lists. getLongestSize and getSelectionFromList then let
 * a caller walk the columns row by row, leaving blanks where a column is shorter. The class holds
 * no fields, so the shared singleton carries no state between calls.
 */
package com.ralbedex.sportsscore.data.dao

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

class MarketViewDao private constructor() {
    enum class DataOption {
        Suspend,
        Remove,
        SetData
    }

    /**
     * Suspension is checked before emptiness, so a suspended market with no selections still
     * returns Suspend rather than Remove.
     */
    fun setData(market: Market): DataOption {
        return if (market.isSuspended) {
            DataOption.Suspend
        } else {
            if (market.selections.isNullOrEmpty()) {
                DataOption.Remove
            } else {
                DataOption.SetData
            }
        }
    }

    /**
     * style 11 用來取得 title
     */
    fun getStyle11Title(context: Context, selection: Selection): String {
        // Known scorer outcome types map to localized titles; any other type is shown as its raw
        // text, and a null type falls back to the literal "NoOutcomeType".
        val title = when (selection.outcomeType) {
            "ToScoreFirstOrLast" -> context.getString(R.string.event_view_first_last)
            "ToScoreAnyTime" -> context.getString(R.string.event_view_anytime)
            "ToScoreFirst" -> context.getString(R.string.event_view_first)
            "ToScoreLast" -> context.getString(R.string.event_view_last)
            "ToScore2OrMore" -> context.getString(R.string.event_view_score_2)
            "ToScore3OrMore" -> context.getString(R.string.event_view_score_3)
            else -> selection.outcomeType ?: "NoOutcomeType"
        }
        return title
    }

    enum class OutcomeTypeOrder { LEFT, MIDDLE, RIGHT }

    // 判斷 outcome type 是否出現在該欄位的關鍵字中
    private fun checkOutcomeType(type: String, order: OutcomeTypeOrder): Boolean {
        val matcher = when (order) {
            OutcomeTypeOrder.LEFT -> "Yes Over Odd Home"
            OutcomeTypeOrder.RIGHT -> "No Under Even Away"
            else -> "Tie Exactly"
        }
        // The pattern is a lookahead on the quoted type, so find() succeeds whenever the type
        // occurs as a substring of the keyword list; for example "Over" matches LEFT and "Away"
        // matches RIGHT, while "Draw" matches none of the three.
        return Pattern.compile("(?=.*${Pattern.quote(type)})").matcher(matcher).find()
    }

    private fun groupDataByOutcome(market: Market): Triple<MutableList<Selection>, MutableList<Selection>, MutableList<Selection>> {
        // 1:1 2:X 3:2
        val homes = mutableListOf<Selection>()
        val ties = mutableListOf<Selection>()
        val aways = mutableListOf<Selection>()
        // The checks run in LEFT, MIDDLE, RIGHT order and the first match wins, and a type that
        // matches no keyword list is silently dropped from all three columns.
        for (s in market.selections) {
            if (s.outcomeType != null){
                when {
                    checkOutcomeType(s.outcomeType!!, OutcomeTypeOrder.LEFT) -> homes.add(s)
                    checkOutcomeType(s.outcomeType!!, OutcomeTypeOrder.MIDDLE) -> ties.add(s)
                    checkOutcomeType(s.outcomeType!!, OutcomeTypeOrder.RIGHT) -> aways.add(s)
                }
            }else{
                Log.e(TAG, "基底樣式2有selection的outcome type是null, selection market type id ${market.marketType}")
            }
        }
        return Triple(first = homes, second = ties, third = aways)
    }

    private fun groupDataByMetaData(market: Market): Triple<MutableList<Selection>, MutableList<Selection>, MutableList<Selection>> {
        // 1:1 2:X 3:2
        val homes = mutableListOf<Selection>()
        val ties = mutableListOf<Selection>()
        val aways = mutableListOf<Selection>()
        for (s in market.selections) {
            // Only metadata type "1" goes home and "2" goes to the tie column; every other value,
            // including "3", falls into the away column.
            when(s.metadata.type){
                "1" -> homes.add(s)
                "2" -> ties.add(s)
                else -> aways.add(s)
            }
        }
        return Triple(first = homes, second = ties, third = aways)
    }

    private fun groupDataByParticipant(market: Market, mParticipant: List<Event.Participant>): Triple<MutableList<Selection>, MutableList<Selection>, MutableList<Selection>> {
        val homes = mutableListOf<Selection>()
        val ties = mutableListOf<Selection>() // do nothing
        val aways = mutableListOf<Selection>()
        // This assumes participants is non-empty, since mParticipant[0] is read for every
        // selection; anything not mapped to that first participant lands in the away column, so
        // the tie column always stays empty.
        for (s in market.selections) {
            if (s.participantMapping == mParticipant[0].id){
                homes.add(s)
            }else{ // 這裡只分兩組
                aways.add(s)
            }
        }
        return Triple(first = homes, second = ties, third = aways)
    }

    fun groupByPlayerName(market: Market): MutableCollection<MutableMap<Int, Selection>> {
        val playerSelections = mutableMapOf<String, MutableMap<Int, Selection>>()
        // Selections are keyed by player name, and each player's map reuses slots 0 to 2; if two
        // outcome types share a slot for one player, the later selection overwrites the earlier
        // one, and unknown types leave the player with an empty map.
        for (s in market.selections) {
            var selection: MutableMap<Int, Selection>? = playerSelections[s.name]
            if (selection == null) {
                selection = mutableMapOf()
            }
            when(s.outcomeType){
                /* 0: first
                 * 1: last
                 * 2: anytime
                 */
                "ToScoreFirstOrLast" -> selection.put(0, s)
                "ToScoreAnyTime" -> selection.put(2, s)
                "ToScoreFirst" -> selection.put(0, s)
                "ToScoreLast" -> selection.put(1, s)
                "ToScore2OrMore" -> selection.put(1, s)
                "ToScore3OrMore" -> selection.put(2, s)
            }
            playerSelections.put(s.name, selection)
        }
        // The values view follows the map's insertion order, which is the order in which each
        // player first appears in the market.
        return playerSelections.values
    }

    private fun groupByOrder(market: Market): Pair<MutableList<Selection>, MutableList<Selection>> {
        // This sorts the market's own selection list in place, so the reordering is visible to any
        // other holder of that list.
        market.selections.sortBy { it.id }
        // The left column gets the larger half when the count is odd: 5 selections give 2.5, which
        // rounds to 3, so there are 3 on the left and 2 on the right, while 4 selections split 2
        // and 2.
        val verticalSize: Int = (market.selections.size / 2f).roundToInt()
        val lefts = mutableListOf<Selection>()
        val rights = mutableListOf<Selection>()
        market.selections.forEachIndexed { i, s ->
            if (i < verticalSize) {
                lefts.add(s)
            } else {
                rights.add(s)
            }
        }
        return Pair(lefts, rights)
    }

    fun groupByOutcomeType(market: Market): Pair<MutableList<Selection>, MutableList<Selection>> {
        val lefts = mutableListOf<Selection>()
        val rights = mutableListOf<Selection>()
        // Only LEFT keywords are tested, so any non-null type outside "Yes Over Odd Home" goes
        // right, and selections with a null type are logged and left out.
        for (s in market.selections) {
            if (s.outcomeType == null){
                Log.e(MarketStyle7.TAG, "groupByOutcomeType outcomeType == null, selection id ${s.id}")
            }else{
                when {
                    checkOutcomeType(s.outcomeType!!, OutcomeTypeOrder.LEFT) -> lefts.add(s)
                    else -> rights.add(s)
                }
            }
        }
        return Pair(lefts, rights)
    }

    private fun groupDataByMeta(market: Market): Pair<MutableList<Selection>, MutableList<Selection>> {
        val overs = mutableListOf<Selection>()
        val unders = mutableListOf<Selection>()
        for (selection in market.selections) {
            // Metadata type "13" is the only value treated as over; every other value counts as
            // under.
            when (selection.metadata.type) {
                "13" -> overs.add(selection)
                else -> unders.add(selection)
            }
        }
        return Pair(overs, unders)
    }

    private fun groupByLastSelectionId(market: Market): Pair<MutableList<Selection>, MutableList<Selection>> {
        val overs = mutableListOf<Selection>()
        val unders = mutableListOf<Selection>()
        for (selection in market.selections) {
            // The part of the id after the last 'Q', matched case-insensitively, decides the
            // column: "12Q3" leaves "3", length 1, so it is over, while "12Q34" is under; an id
            // with no Q gives lastIndexOf -1, so the whole id is measured.
            if (selection.id
                    .substring(selection.id.lastIndexOf("Q", ignoreCase = true) + 1).length == 1
            ) {
                overs.add(selection)
            } else {
                unders.add(selection)
            }
        }
        return Pair(overs, unders)
    }

    /**
     * 取得這市場三組選項中最長List的長度
     */
    fun getLongestSize(homeSelections: List<Selection>, tieSelections: List<Selection>, awaySelections: List<Selection>): Int {
        return homeSelections.size.coerceAtLeast(tieSelections.size).coerceAtLeast(awaySelections.size)
    }

    /**
     * 取得兩組選項中最長List的長度
     */
    fun getLongestSize(firstSelections: List<Selection>, secondSelections: List<Selection>): Int {
        return firstSelections.size.coerceAtLeast(secondSelections.size)
    }

    fun getSelectionFromList(index: Int, selectionList: List<Selection>): Selection? {
        // A null return lets a row beyond a shorter column's end be drawn empty while the loop
        // runs to getLongestSize.
        return if (selectionList.size > index) selectionList[index] else null
    }

    // 取得隊伍和平手顯示名稱
    fun getParticipantName(market: Market, styleType: Int,participants: List<Event.Participant>): Triple<String, String, String> {
        var home = ""
        var tie = ""
        var away = ""
        // Style 1 names come from the participants' venue roles; other styles use the selections'
        // outcome types, and the last selection in each column wins.
        if (styleType == 1) {
            for (p in participants) {
                if (p.venueRole=="Home"){
                    home = p.name
                } else if (p.venueRole=="Away"){
                    away = p.name
                }
            }
        } else {
            for (s in market.selections) {
                when {
                    // A selection that matches neither LEFT nor RIGHT, including MIDDLE words such
                    // as "Tie", becomes the tie name.
                    checkOutcomeType(s.outcomeType!!, OutcomeTypeOrder.LEFT) -> home = s.outcomeType ?: ""
                    checkOutcomeType(s.outcomeType!!, OutcomeTypeOrder.RIGHT) -> away = s.outcomeType ?: ""
                    else -> tie = s.outcomeType ?: ""
                }
            }
        }
        return Triple(first = home, second = tie, third = away)
    }

    // 取得分組過的選項 先分組再排序
    fun getGroupData(market: Market, styleType: Int): Triple<List<Selection>, List<Selection>, List<Selection>> {
        // Style 1 groups by outcome-type keywords and every other style groups by metadata type,
        // and each column is then sorted by id.
        val (homes, ties, aways) = if (styleType == 1) {
            groupDataByOutcome(market)
        } else {
            groupDataByMetaData(market)
        }
        homes.sortBy { it.id }
        ties.sortBy { it.id }
        aways.sortBy { it.id }
        return Triple(homes, ties, aways)
    }

    fun getStyle5GroupData(market: Market, styleType: Int, sorting: MarketStyle5.SortType): Pair<List<Selection>, List<Selection>> {
        // Style 3 splits on metadata "13", style 4 splits on the id suffix after Q, and any other
        // style splits on outcome type.
        val (left, right) = when (styleType) {
            3 -> groupDataByMeta(market)
            4 -> groupByLastSelectionId(market)
            else -> groupByOutcomeType(market)
        }
        sortSelectionsStyle5(left, right, sorting)
        return Pair(left, right)
    }

    fun getStyle7GroupData(market: Market, styleType: Int): Pair<List<Selection>, List<Selection>> {
        // Style 1 ignores outcome types and halves the id-sorted list, which is then sorted again
        // per column with no further change in order.
        val (left, right) = if(styleType == 1){
            groupByOrder(market)
        }else{
            groupByOutcomeType(market)
        }
        left.sortBy { it.id }
        right.sortBy { it.id }
        return Pair(left, right)
    }

    fun getStyle8GroupData(market: Market): Pair<List<Selection>, List<Selection>> {
        // Yes -> yes, others -> no
        val yes = mutableListOf<Selection>()
        val no = mutableListOf<Selection>()

        // The match on "Yes" is exact and case-sensitive, so every other name, including "yes",
        // lands in the no column.
        market.selections.forEach { selection ->
            when (selection.name) {
                "Yes" -> {
                    yes.add(selection)
                }
                else -> {
                    no.add(selection)
                }
            }
        }
        yes.sortBy { it.id }
        no.sortBy { it.id }
        return Pair(yes, no)
    }

    fun getStyle10GroupData(market: Market, styleType: Int,participants: List<Event.Participant>): Triple<List<Selection>, List<Selection>, List<Selection>> {
        val (first, center, last) = if (styleType == 1) {
            groupDataByParticipant(market,participants)
        } else {
            groupDataByOutcome(market)
        }
        // Points order both outer columns, but the centre column is sorted only for style 2; style
        // 1 leaves it empty, and other style numbers keep it in input order.
        first.sortBy { it.points }
        last.sortBy { it.points }
        if (styleType == 2) {
            center.sortBy { it.points }
        }
        return Triple(first, center, last)
    }

    fun sortSelectionsStyle11(playerSelections: MutableCollection<MutableMap<Int, Selection>>): List<MutableMap<Int, Selection>> {
        // Players without a slot-0 selection sort first. Otherwise players are ordered by slot-0
        // odds, ascending.
        return playerSelections.sortedWith { o1, o2 ->
            when {
                o1[0] == null && o2[0] == null -> 0
                o1[0] == null -> -1
                o2[0] == null -> 1
                else -> o1[0]!!.displayOdds.decimal.toFloat().compareTo(o2[0]!!.displayOdds.decimal.toFloat())
            }
        }
    }

    // 排序選項
    private fun sortSelectionsStyle5(
        overSelections: MutableList<Selection>,
        underSelections: MutableList<Selection>,
        sorting: MarketStyle5.SortType
    ) {
        // Every branch sorts both lists in place with the same key, so the caller's over and under
        // lists come back reordered.
        when (sorting) {
            MarketStyle5.SortType.SORT_POINT -> {
                overSelections.sortBy { it.points }//排序over的位置
                underSelections.sortBy { it.points }//排序under的位置
            }
            MarketStyle5.SortType.SORT_GROUP -> {
                overSelections.sortBy { it.group }//排序over的位置
                underSelections.sortBy { it.group }//排序under的位置
            }
            MarketStyle5.SortType.SORT_LAST_TWO_DIGITS -> {
                sortByLastTwoDigits(overSelections)//排序over的位置
                sortByLastTwoDigits(underSelections)//排序under的位置
            }
            else -> {
                overSelections.sortBy { it.id }//排序over的位置
                underSelections.sortBy { it.id }//排序under的位置
            }
        }
    }

    private fun sortByLastTwoDigits(selections: MutableList<Selection>) {
        // When the id is longer than two characters and has a Q, the text after the last Q is
        // compared as a string, so for example "Q10" sorts before "Q9"; other ids are compared
        // whole.
        selections.sortBy { selection ->
            selection.id?.let {
                if (it.length > 2 && it.contains('Q', true)) {
                    it.substring(it.lastIndexOf('Q', ignoreCase = true) + 1)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Singleton
     */
    companion object {
        /**
         * The tag is the class's simple name, which groupDataByOutcome uses for its log line.
         */
        val TAG = MarketViewDao::class.java.simpleName

        private var INSTANCE: MarketViewDao? = null

        @JvmStatic
        fun getInstance(): MarketViewDao =
            INSTANCE ?: synchronized(MarketViewDao::class.java) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                INSTANCE ?: MarketViewDao().also {
                    INSTANCE = it
                }
            }

        @JvmStatic
        fun destroyInstance() {
            // Clearing the reference makes the next getInstance call build a fresh instance.
            MarketViewDao.INSTANCE = null
        }
    }
}
