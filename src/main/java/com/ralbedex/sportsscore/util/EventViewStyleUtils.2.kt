package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle11
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle2
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

/**
 *  動態組版邏輯判斷
 */
object EventViewStyleUtils {
    private val TAG: String = EventViewStyleUtils::class.java.simpleName

    /**
     * 取得橄欖球聯盟賽事樣式
     */
    fun getRugbyLeagueStyleView(market: Market, context: Context): StyleView? {
        // Stays null unless an id below matches, so callers must handle a null view.
        var styleView: StyleView? = null

        // isLive is compared with true, so a null flag falls through to the pre-match table rather
        // than the live one.
        if (market.isLive == true) {
            // Lookup uses marketType.id alone. The same id can get a different style live than
            // pre-match, and only "1_39" is mapped for live rugby league.
            when (market.marketType.id) {
                "1_39" -> {
                    styleView = MarketStyle7(context).also { it.setStyle71() }
                }

                else -> {
                    Log.e(TAG, "RugbyLeague 樣式缺少-Market type ${market.marketType}，通知PM")
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0", "1_1141" -> styleView = MarketStyle1(context).also { it.setStyle11() }
                "2_0", "2_1022", "2_1141" -> styleView = MarketStyle5(context).also { it.setStyle52() }
                "3_0", "1009", "3_1141" -> styleView = MarketStyle4(context).also { it.setStyle41() }
                "994" -> styleView = MarketStyle2(context).also { it.setStyle31() }
                "1044" -> styleView = MarketStyle1(context).also { it.setStyle12() }
                "3_1022" -> styleView = MarketStyle5(context).also { it.setStyle51() }
                "995", "996" -> styleView = MarketStyle10(context).also { it.setStyle102() }
                "166" -> styleView = MarketStyle11(context).also { it.setStyle11() }
                "1_1020", "1_1021", "1_1027", "1_1028" -> styleView = MarketStyle4(context).also { it.setStyle42() }
                else -> {
                    Log.e(TAG, "RugbyLeague 樣式缺少-Market type ${market.marketType}，通知PM")
                }
            }
        }

        // Null here means the id had no mapping, and that case was already logged.
        return styleView
    }

    /**
     * 取得排球賽事樣式
     */
    fun getVolleyballStyleView(market: Market, context: Context): StyleView? {
        var styleView: StyleView? = null

        // As with rugby league, only an explicit true selects the live table.
        if (market.isLive == true) {
            // when takes the first branch that matches, so moving an id to another list changes
            // its style.
            when (market.marketType.id) {
                "451", "452", "453", "454", "455" -> styleView = MarketStyle10(context).also { it.setStyle101() }
                "456", "3_438", "3_439", "3_440", "3_441", "3_442", "457", "458", "459", "460", "3_39" -> styleView = MarketStyle5(context).also { it.setStyle51() }
                "3_469", "445", "446", "447", "448", "449", "437" -> styleView = MarketStyle4(context).also { it.setStyle41() }
                "2_438", "2_439", "2_440", "2_441", "2_442", "2_39" -> styleView = MarketStyle5(context).also { it.setStyle52() }
                "1_438", "1_439", "1_440", "1_441", "1_442", "1_39" -> styleView = MarketStyle4(context).also { it.setStyle42() }
                else -> {
                    Log.e(TAG, "Volleyball樣式缺少-Market type ${market.marketType}，通知PM")
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0", "1_462", "1_1665", "1_1664", "1_1662", "1_1663" -> styleView = MarketStyle4(context).also { it.setStyle42() }
                "464" -> styleView = MarketStyle7(context).also { it.setStyle72() }
                "3_0", "468", "3_462", "3_470", "3_1662", "3_1665", "3_1664", "3_1663" -> styleView = MarketStyle5(context).also { it.setStyle51() }
                "461" -> styleView = MarketStyle4(context).also { it.setStyle41() }
                "186" -> {
                    // Id 186 is matched on purpose but builds no view, so null is returned. This
                    // log prints only the id, while the fallback prints the whole marketType.
                    Log.e(TAG, "Volleyball樣式新增-Market type id ${market.marketType.id}，通知PM")
                }
                "2_0", "2_1665", "2_462", "2_1662", "2_470", "2_1664", "2_1663" -> styleView = MarketStyle5(context).also { it.setStyle52() }
                "467" -> styleView = MarketStyle10(context).also { it.setStyle101() }
                else -> {
                    Log.e(TAG, "Volleyball樣式缺少-Market type ${market.marketType}，通知PM")
                }
            }
        }

        return styleView
    }
}
