package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

class EventViewStyleUtils {
    companion object {
        private val TAG: String = EventViewStyleUtils::class.java.simpleName
    }

    /**
     * This returns null for known unstyled ids and for any id not listed, after logging. Callers
     * must handle a missing view.
     */
    fun getTennisStyleView(market: Market, context: Context): StyleView? {
        var styleView: StyleView? = null
        // isLive is nullable, so both false and null go to the pre-match table below.
        if (market.isLive == true) {
            // Ids match as exact strings, so a prefix changes the result. "2_714" gets style 52
            // and "3_714" gets 51, while a bare "714" falls through to the else branch and only
            // logs.
            when (market.marketType.id) {
                "712", "736", "1325", "1637", "1639", "1643", "1644", "1648", "1652" -> {
                    // The class picks the view type and the setter call picks the variant within
                    // it. The same class can serve different groups, as MarketStyle4 does with 41
                    // and 42.
                    styleView = MarketStyle4(context)
                    styleView.setStyle41()
                }
                "707", "708", "709", "710",
                "1322", "1323", "1329", "1330", "1331", "1361", "1362", "1363",
                "1_39",
                "1_716", "1_717", "1_718", "1_719",
                "1_731", "1_732", "1_733", "1_734", "1_735" -> {
                    styleView = MarketStyle4(context)
                    styleView.setStyle42()
                }
                "2_39", "2_714", "2_1660" -> {
                    styleView = MarketStyle5(context)
                    styleView.setStyle52()
                }
                "3_737", "3_1655" -> {
                    styleView = MarketStyle6(context)
                    styleView.setStyle61()
                }
                "3_39", "3_714", "3_721", "3_722", "3_723", "3_724", "3_725", "3_1371", "3_3578" -> {
                    styleView = MarketStyle5(context)
                    styleView.setStyle51()
                }
                "713", "1478" -> {
                    styleView = MarketStyle1(context)
                    styleView.setStyle12()
                }
                "726", "727", "728", "729", "730", "715", "1650", "5623", "5625", "5626", "5627", "3580" -> {
                    styleView = MarketStyle7(context)
                    styleView.setStyle71()
                }
                "711", "1324" -> {
                    styleView = MarketStyle10(context)
                    styleView.setStyle101()
                }
                "3286", "3287", "3288", "3289", "3290", "3296", "3297", "3298", "3299", "3300" -> {
                    // Known market types without a style yet: log them and return no view
                    Log.e(TAG, "樣式新增-Market type id ${market.marketType.id}，通知PM")
                }
                else -> Log.e(TAG, "Tennis Live ${showLogString(market)}")
            }
        } else {
            // This table is separate from the live one. An id listed only in the live table, such
            // as "712", gets no view before the match.
            when (market.marketType.id) {
                "1_0", "1_740", "1_741", "1_742" -> {
                    styleView = MarketStyle4(context)
                    styleView.setStyle42()
                }
                "2_0", "2_738", "2_1659" -> {
                    styleView = MarketStyle5(context)
                    styleView.setStyle52()
                }
                "3_759" -> {
                    styleView = MarketStyle6(context)
                    styleView.setStyle61()
                }
                "3_0", "3_113", "3_738", "3_740", "3_743", "3_744", "3_745", "3_1656" -> {
                    styleView = MarketStyle5(context)
                    styleView.setStyle51()
                }
                "739" -> {
                    styleView = MarketStyle7(context)
                    styleView.setStyle71()
                }
                "1635", "1636", "1640", "1641", "1647", "1651" -> {
                    styleView = MarketStyle4(context)
                    styleView.setStyle41()
                }
                "748", "749", "750", "1649" -> {
                    styleView = MarketStyle7(context)
                    styleView.setStyle71()
                }
                "2_45", "2_48", "2_53", "2_54", "2_55", "2_58", "2_68", "3_48", "3_58", "3281", "3291", "758", "1_45" -> {
                    // Known market types without a style yet: log them and return no view
                    Log.e(TAG, "樣式新增-Market type id ${market.marketType.id}，通知PM")
                }
                else -> Log.e(TAG, "Tennis Pre-match ${showLogString(market)}")
            }
        }
        // This stays null unless a branch built a view.
        return styleView
    }
}
