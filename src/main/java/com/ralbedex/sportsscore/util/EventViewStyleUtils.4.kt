package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle11
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

/**
 * Each match builds a new view instance, so nothing is cached between calls.
 */
object EventViewStyleUtils {
    @JvmStatic
    private val TAG = EventViewStyleUtils::class.java.simpleName

    // Picks the football market style view from the market type id, separately for live and non-live markets.
    fun getFootballStyleView(market: Market, context: Context): StyleView? {
        // Live:true
        if (market.isLive == true) {
            // A null isLive counts as not live, so such markets are matched against the non-live
            // id lists below.
            when (market.marketType.id) {
                "549", "530", "2348" -> return MarketStyle4(context).apply { setStyle41() }
                "537", "544" -> return MarketStyle10(context).apply { setStyle101() }
                "546", "1_565", "1_566", "1_567" -> return MarketStyle1(
                    context
                ).apply {
                    setStyle12()
                }
                "2247", "1_39", "1_504", "1_505", "1_506", "1_507", "1_508", "1_509" -> return MarketStyle4(
                    context
                ).apply {
                    setStyle42()
                }
                "2204" -> return MarketStyle7(context).apply { setStyle71() }
                "2_39","2_569", "2_570", "2_571", "2_572", "2_573", "2_575", "2_504", "2_505", "2_506", "2_507", "2_508", "2_509" -> return MarketStyle5(
                    context
                ).apply {
                    // The "2_" and "3_" id groups share MarketStyle5 and differ only in the
                    // setStyle call, 52 here and 51 below. Moving an id between these groups
                    // changes only that setting.
                    setStyle52()
                }
                "3_39","3_569", "3_570", "3_571", "3_572", "3_573", "3_575", "3_504", "3_505", "3_506", "3_507", "3_508", "3_509" -> return MarketStyle5(
                    context
                ).apply {
                    setStyle51()
                }
                "3_550", "3_553", "3_554", "3_555" -> return MarketStyle6(
                    context
                ).apply {
                    setStyle61()
                }
                else -> Log.e(
                    TAG,
                    "Football樣式缺少-Market type " + market.marketType + "，通知PM"
                )
            }
            // Live:false
        } else {
            // The id lists are separate per branch. An id listed only under live, such as "1_39",
            // gets no view when the market is not live.
            when (market.marketType.id) {
                "9", "99", "2888", "2891" -> {
                    // These ids are recognised but only logged. They build no view and fall
                    // through to the null return.
                    Log.e(
                        TAG,
                        "Football樣式新增-Market type id " + market.marketType.id + "，通知PM"
                    )
                }
                "118", "1393" -> return MarketStyle11(context).apply {
                    setStyle11()
                }
                "1_0", "1_471", "1_473", "1_482", "1_483", "1_484", "1_485", "1_486", "1_487", "1_488", "1_489", "1_2337", "1_2339", "1_2340" -> return MarketStyle4(
                    context
                ).apply {
                    setStyle42()
                }
                "2_0", "2_471", "2_473", "2_115", "2_577", "2_576", "2_579" -> return MarketStyle5(
                    context
                ).apply {
                    setStyle52()
                }
                "3_0", "3_471", "3_473", "3_576", "3_577", "3_115", "3_579" -> return MarketStyle5(
                    context
                ).apply {
                    setStyle51()
                }

                "500", "501", "502", "558", "559", "560", "561" -> return MarketStyle1(
                    context
                ).apply {
                    setStyle12()
                }
                "490", "491", "492", "493", "503" -> return MarketStyle4(context).apply {
                    setStyle41()
                }
                "494", "495", "496", "497", "498" -> return MarketStyle10(
                    context
                ).apply {
                    setStyle101()
                }
                "85" -> return MarketStyle4(context).apply { setStyle41() }
                "3_478", "3_479", "3_480", "3_481" -> return MarketStyle6(
                    context
                ).apply {
                    setStyle61()
                }
                "2203", "5235", "5236" -> return MarketStyle7(context).apply { setStyle71() }
                else -> Log.e(
                    TAG,
                    "Football樣式缺少-Market type " + market.marketType + "，通知PM"
                )
            }
        }
        // Reached for every unmatched id and for the logged-only ids above, so callers must handle
        // a null view.
        return null
    }
}
