package com.ralbedex.sportsscore.util

import android.content.Context
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle13
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

object EventViewStyleUtils {

    // Picks and builds the style view for a market from its live state and
    // market type id; null when the market type has no style.
    fun getESportsStyleView(market: Market, context: Context): StyleView? {
        var view: StyleView? = null
        // Comparing to true sends a null live state down the non-live branch, the same as false.
        if (market.isLive() == true) {
            // Live markets match only the "_39" ids, so any other id leaves the view null.
            when (market.marketType.id) {
                "1_39" -> {view = MarketStyle13(context).apply { setStyle() } }
                "2_39" -> { view = MarketStyle5(context).apply { setStyle52() } }
                "3_39" -> { view = MarketStyle5(context).apply { setStyle51() } }
            }

        } else {
            // Ids with the same prefix get the same style here, and an id not listed falls through
            // to null.
            when (market.marketType.id) {
                "1_0" -> return MarketStyle13(context).apply { setStyle() }
                "2_0","2_1375","2_1376","2_1377","2_1431","2_1432","2_1433","2_1434","2_1522" -> {
                    return MarketStyle5(context).apply { setStyle52() }
                }
                "3_0","3_1375","3_1376","3_1377","3_1431","3_1432","3_1433","3_1434","3_1522" -> {
                    return MarketStyle5(context).apply { setStyle51() }
                }
                "1_1375","1_1376","1_1377","1_1431","1_1432","1_1433","1_1434","1_1520","1_1521" -> {
                    return MarketStyle4(context).apply { setStyle42() }
                }
            }
        }
        // Null means no style matched, and each call builds a new view.
        return view
    }
}
