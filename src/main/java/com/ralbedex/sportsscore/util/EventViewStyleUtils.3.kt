package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle2
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

/**
 * Maps a market's type id to a new, configured StyleView, per sport, with separate tables for live
 * and pre-match markets.
 */
class EventViewStyleUtils {
    companion object {
        private val TAG = EventViewStyleUtils::class.java.simpleName
    }

    //桌球
    fun getTableTennisStyleView(market: Market, context: Context): StyleView? {
        var styleView: StyleView? = null
        // isLive is nullable, and a null value falls through to the pre-match table, the same as
        // false.
        if (market.isLive == true) {
            // Ids are matched as exact strings, so the same id can get different styles in the
            // live and pre-match tables. An id missing from the table in use yields null.
            when (market.marketType.id) {
                "1_39" -> {
                    styleView = MarketStyle4(context).apply { setStyle42() }
                }
                "2_39", "3_39", "3_4597" -> {
                    styleView = MarketStyle5(context).apply { setStyle52() }
                }
                "2_4597" -> {
                    // "2_4597" gets setStyle51 while "3_4597" gets setStyle52, so the prefix alone
                    // does not decide the style.
                    styleView = MarketStyle5(context).apply { setStyle51() }
                }
                else -> {
                    // An unmapped id leaves styleView null, so callers must handle a null view.
                    Log.e(
                        TAG,
                        "TableTennis樣式缺少-Market type ${market.marketType}，通知PM"
                    )
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0" -> {
                    styleView = MarketStyle4(context).apply { setStyle42() }
                }
                "2_0", "3_0" -> {
                    styleView = MarketStyle5(context).apply { setStyle52() }
                }
                "3_4708", "3_4709" -> {
                    styleView = MarketStyle4(context).apply { setStyle41() }
                }
                else -> {
                    Log.e(
                        TAG,
                        "TableTennis樣式缺少-Market type ${market.marketType}，通知PM"
                    )
                }
            }
        }
        // Each call builds a fresh view bound to the given context, with its style setter already
        // applied; nothing is cached between calls.
        return styleView
    }



    //手球
    fun getHandballStyleView(market: Market, context: Context): StyleView? {
        var styleView: StyleView? = null
        // The live and pre-match id lists are independent; adding an id to one table does not
        // cover the other.
        if (market.isLive == true) {
            when (market.marketType.id) {
                "1549", "1550", "1545", "1546", "435", "432", "431", "1548" -> {
                    styleView = MarketStyle1(context).apply { setStyle12() }
                }
                "1563", "1565", "1567" -> {
                    styleView = MarketStyle2(context).apply { setStyle32() }
                }
                "2_423", "2_39" -> {
                    styleView = MarketStyle5(context).apply { setStyle52() }
                }
                "434" -> {
                    styleView = MarketStyle2(context).apply { setStyle21() }
                }
                "436", "1560" -> {
                    styleView = MarketStyle7(context).apply { setStyle71() }
                }
                "1537", "1538" -> {
                    styleView = MarketStyle4(context).apply { setStyle42() }
                }
                "429", "1547", "1540", "1542", "1539" -> {
                    styleView = MarketStyle10(context).apply { setStyle101() }
                }
                "1_39", "1_423" -> {
                    styleView = MarketStyle1(context).apply { setStyle11() }
                }
                "1541", "428" -> {
                    styleView = MarketStyle4(context).apply { setStyle41() }
                }
                "2_1534", "2_1535", "3_1535", "3_1534", "3_39", "3_423" -> {
                    styleView = MarketStyle5(context).apply { setStyle51() }
                }
                else -> {
                    Log.e(
                        TAG,
                        "Handball樣式缺少-Market type ${market.marketType}，通知PM"
                    )
                }
            }
        } else {
            when (market.marketType.id) {
                "1_409", "1_410", "421", "1_0" -> {
                    styleView = MarketStyle1(context).apply { setStyle11() }
                }
                "2_0", "2_409", "2_410", "2_1502", "2_1503" -> {
                    styleView = MarketStyle5(context).apply { setStyle52() }
                }
                "1505", "1504" -> {
                    styleView = MarketStyle4(context).apply { setStyle42() }
                }
                "1513", "1559" -> {
                    styleView = MarketStyle10(context).apply { setStyle102() }
                }
                "418", "417", "422",
                "1515", "1514", "1525", "1524", "1526", "1531", "1530", "1532", "1533", "1528", "1529", "1672" -> {
                    styleView = MarketStyle1(context).apply { setStyle12() }
                }
                "420" -> {
                    styleView = MarketStyle2(context).apply { setStyle31() }
                }
                "1564", "1562", "1566" -> {
                    styleView = MarketStyle2(context).apply { setStyle32() }
                }
                "3_416", "3_1508" -> {
                    styleView = MarketStyle6(context).apply { setStyle61() }
                }
                "3_1502", "3_0", "3_409", "3_410", "3_1503" -> {
                    styleView = MarketStyle5(context).apply { setStyle51() }
                }

                "1510", "1509", "414" -> {
                    styleView = MarketStyle4(context).apply { setStyle41() }
                }
                "415", "1506", "1507", "1517" -> {
                    styleView = MarketStyle10(context).apply { setStyle101() }
                }
                "109", "190", "2229", "8", "193", "2931", "111", "184" -> {
                    // These ids still return null. They are logged with a separate message that
                    // carries only the id, so they can be told apart from unknown types.
                    Log.e(
                        TAG,
                        "Handball樣式新增-Market type id ${market.marketType.id}，通知PM"
                    )
                }
                else -> {
                    // Logs the whole marketType rather than only its id.
                    Log.e(
                        TAG,
                        "Handball樣式缺少-Market type ${market.marketType}，通知PM"
                    )
                }
            }
        }
        return styleView
    }
}
