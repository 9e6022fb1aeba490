package com.ralbedex.sportsscore.util

import android.content.Context
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle12
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle2
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

/**
 * Maps a baseball market to the view that renders it. Which view is chosen depends only on the
 * live flag and the exact market type id.
 */
object EventViewStyleUtils {
    /**
     * Builds a new view on every call, so the caller owns it and must attach it. Returns null when
     * the id is null or matches no listed id, so callers must handle a market with no view.
     */
    fun getBaseballStyleView(market: Market, context: Context): StyleView? {
        var styleView: StyleView? = null
        // A null isLive is not true, so unknown live state falls through to the non-live table.
        if(market.isLive == true) {
            // Ids are compared as whole strings. The prefix is part of the id, so "1_1" and "2_1"
            // are separate entries.
            market.marketType.id?.let { marketTypeId ->
                when(marketTypeId) {
                    "1_362", "1_39", "1_1", "1_363", "1_364","1_365", "1_366","1_367", "1_368","1_369", "1_370" -> {
                        styleView = MarketStyle4(context).apply {
                            setStyle42()
                        }
                    }
                    "1913", "1914", "1915", "1916", "1917", "1918", "1949", "1950", "1951", "1952", "1953", "1954", "1955" -> {
                        styleView = MarketStyle1(context).apply {
                            setStyle12()
                        }
                    }
                    "2_1", "2_39", "2_362", "2_363", "2_364", "2_365", "2_366", "2_367", "2_368", "2_369", "2_370", "2_1910", "2_1911", "2_1912", "2_1168", "2_1171", "2_1174" -> {
                        styleView = MarketStyle5(context).apply {
                            setStyle52()
                        }
                    }
                    "3_1910", "3_1911", "3_1912", "3_39", "3_1", "3_362", "3_363", "3_364", "3_365", "3_366", "3_367", "3_368", "3_369", "3_370", "3_1958", "3_1959", "3_1960", "3_1961", "3_1962", "3_1963", "3_1964", "3_1965", "3_1966", "3_1169", "3_1172", "3_1175" -> {
                        styleView = MarketStyle5(context).apply {
                            setStyle51()
                        }
                    }
                    "81" -> {
                        styleView = MarketStyle4(context).apply {
                            setStyle41()
                        }
                    }
                    "377" -> {
                        styleView = MarketStyle2(context).apply {
                            setStyle31()
                        }
                    }
                    "376" -> {
                        styleView = MarketStyle2(context).apply {
                            setStyle32()
                        }
                    }
                    "274" -> {
                        styleView = MarketStyle10(context).apply {
                            setStyle101()
                        }
                    }
                    "2200" -> {
                        styleView = MarketStyle7(context).apply {
                            setStyle71()
                        }
                    }
                    "3_1358" -> {
                        // This branch sets type directly instead of calling a setStyle method. The
                        // non-live MarketStyle6 branch uses setStyle61 instead.
                        styleView = MarketStyle6(context).apply {
                            type = 2
                        }
                    }
                    "2168" -> {
                        styleView = MarketStyle12(context).apply {
                            setStyle121()
                        }
                    }
                }
            }
        } else {
            // Live and non-live use separate id tables. An id missing from the table for the
            // market's state gets no view even if the other table lists it. For example, "1_0"
            // styles a non-live market, but a live one returns null.
            market.marketType.id?.let { marketTypeId ->
                when(marketTypeId) {
                    "1_0", "1_3264", "1_3302", "1_20", "1_19" -> {
                        styleView = MarketStyle4(context).apply {
                            setStyle42()
                        }
                    }
                    "1783", "1785", "1878", "1882", "1883", "1881", "1880" -> {
                        styleView = MarketStyle1(context).apply {
                            setStyle12()
                        }
                    }
                    "2_3302", "2_3264", "2_0", "2_1790", "2_1789", "2_1791", "2_1782" -> {
                        styleView = MarketStyle5(context).apply {
                            setStyle52()
                        }
                    }
                    "3_362","3_378", "3_380", "3_379", "3_3302", "3_3264", "3_0", "3_1874", "3_1908", "3_1782" -> {
                        styleView = MarketStyle5(context).apply {
                            setStyle51()
                        }
                    }
                    "361","1787", "2186", "1781", "2185", "2184", "2187" -> {
                        styleView = MarketStyle4(context).apply {
                            setStyle41()
                        }
                    }
                    "1365", "1875", "1876", "1877" -> {
                        styleView = MarketStyle2(context).apply {
                            setStyle31()
                        }
                    }
                    "1364" -> {
                        styleView = MarketStyle2(context).apply {
                            setStyle32()
                        }
                    }
                    "1366" -> {
                        styleView = MarketStyle10(context).apply {
                            setStyle101()
                        }
                    }
                    "1367", "2199" -> {
                        styleView = MarketStyle7(context).apply {
                            setStyle71()
                        }
                    }
                    "3_1906", "3_2066" -> {
                        styleView = MarketStyle6(context).apply {
                            setStyle61()
                        }
                    }
                }
            }
        }
        // Still null here unless a branch above matched.
        return styleView
    }
}
