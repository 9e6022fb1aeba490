package com.ralbedex.sportsscore.util

import android.content.Context
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

object EventViewStyleUtils {

    /**
     * The same id maps differently per sport. For example, "1_39" gives MarketStyle1 here but
     * MarketStyle4 for badminton, so these tables cannot be shared.
     */
    fun getSnookerPoolStyleView(market: Market, context: Context): StyleView? {
        // isLive is compared to true, so a null flag is treated like false and looked up among the
        // pre-match ids below.
        if (market.isLive == true) {
            // Live and pre-match ids are separate tables, so an id only matches when the live flag
            // agrees with its table.
            when (market.marketType.id) {
                "1_39" -> return MarketStyle1(context).apply {
                    setStyle12()
                }
                "2_39",
                "3_39",
                "2_1753",
                "3_1753" -> return MarketStyle4(context).apply {
                    setStyle41()
                }
                "1_1753" -> return MarketStyle4(context).apply {
                    setStyle42()
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0",
                "1498",
                "1751",
                "1_1723" -> return MarketStyle4(context).apply {
                    setStyle42()
                }
                "2_0",
                "3_0",
                "1500",
                "1518",
                "1726",
                "1732",
                "1733",
                "2_1723",
                "3_1723" -> return MarketStyle4(context).apply {
                    setStyle41()
                }
                "1848",
                "1862" -> return MarketStyle7(context).apply {
                    setStyle71()
                }
            }
        }
        // Any id not listed for its live state gets no view, and callers must handle null.
        return null
    }

    fun getBadmintonStyleView(market: Market, context: Context): StyleView? {
        if (market.isLive == true) {
            when (market.marketType.id) {
                "1_39",
                "2_39" -> return MarketStyle4(context).apply {
                    setStyle41()
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0",
                "2_0" -> return MarketStyle4(context).apply {
                    setStyle41()
                }
            }
        }
        return null
    }

    fun getMMAStyleView(market: Market, context: Context): StyleView? {
        if (market.isLive == true) {
            when (market.marketType.id) {
                "1_39" -> return MarketStyle4(context).apply {
                    setStyle42()
                }
                "3_39" -> return MarketStyle5(context).apply {
                    setStyle51()
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0" -> return MarketStyle4(context).apply {
                    setStyle42()
                }
                "3_0" -> return MarketStyle5(context).apply {
                    setStyle51()
                }
            }
        }
        return null
    }

    /**
     * Builds a log line naming the market type id, name and event id.
     */
    private fun showLogString(market: Market): String {
        return "未知的market type id ${market.marketType.id}, name ${market.marketType.name}, event id ${market.eventId}"
    }
}
