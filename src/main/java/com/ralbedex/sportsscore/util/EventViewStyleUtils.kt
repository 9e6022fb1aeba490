package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle11
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

// Picks the style view for water polo, rugby union and boxing markets,
// for live and non-live events.
object EventViewStyleUtils {

    private val TAG = EventViewStyleUtils::class.java.simpleName

    /**
     * Returns a new, already styled view for each call, or null when the market type id has no
     * entry for the event's live state. Callers must handle null.
     */
    fun getWaterPoloStyleView(market: Market, context: Context) : StyleView? {
        var styleView: StyleView? = null
        // Live and non-live events use different id sets, so the same id can match in one branch
        // and return null in the other. For example, "1_39" is matched only when live and "1_0"
        // only when not live.
        when(market.isLive){
            true -> {
                when(market.marketType.id){
                    "1_39" -> {
                        styleView = MarketStyle1(context)
                        // This setter resolves only because styleView is smart-cast to the class
                        // just assigned. Assigning from an expression typed as StyleView would
                        // leave the call unresolved.
                        styleView.setStyle11()
                    }
                    "2_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    else -> {
                        // Unknown types are logged together with the whole marketType, and the
                        // method then returns null instead of throwing.
                        Log.e(TAG, "WaterPolo 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
            else -> {
                // Reached for any isLive value other than true.
                when(market.marketType.id){
                    "1_0" -> {
                        styleView = MarketStyle1(context)
                        styleView.setStyle11()
                    }
                    "2_0" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_0" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    else -> {
                        Log.e(TAG, "WaterPolo 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
        }
        // Null here means that no case matched.
        return styleView
    }

    /**
     * The live branch also accepts the "_1" and "_2" ids, so those ids style the same way whether
     * or not the event is live.
     */
    fun getRugbyUnionStyleView(market: Market, context: Context) : StyleView? {
        var styleView: StyleView? = null
        when(market.isLive){
            true -> {
                when(market.marketType.id){
                    "1_1", "1_2", "1_39" -> {
                        styleView = MarketStyle1(context)
                        styleView.setStyle11()
                    }
                    "2_1", "2_2", "2_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_1", "3_2", "3_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    "19", "20" -> {
                        // The live ids here have no prefix, while the non-live branch matches
                        // "1_19" and "1_20" for the same style.
                        styleView = MarketStyle4(context)
                        styleView.setStyle42()
                    }
                    else -> {
                        Log.e(TAG, "RugbyUnion 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
            else -> {
                when(market.marketType.id){
                    "1_0", "1_1", "1_2" -> {
                        styleView = MarketStyle1(context)
                        styleView.setStyle11()
                    }
                    "110" -> {
                        styleView = MarketStyle1(context)
                        styleView.setStyle12()
                    }
                    "166" -> {
                        // MarketStyle11 is a different class from MarketStyle1, even though both
                        // are set with setStyle11.
                        styleView = MarketStyle11(context)
                        styleView.setStyle11()
                    }
                    "2_0", "2_1", "2_2" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_0", "3_1", "3_2" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    "1_19", "1_20" -> {
                        styleView = MarketStyle4(context)
                        styleView.setStyle42()
                    }
                    else -> {
                        Log.e(TAG, "RugbyUnion 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
        }
        return styleView
    }

    /**
     * Live and non-live ids map to similar layouts, but only by their own explicit ids.
     */
    fun getBoxingStyleView(market: Market, context: Context) : StyleView? {
        var styleView: StyleView? = null
        when(market.isLive){
            true -> {
                when(market.marketType.id){
                    "1_39" -> {
                        // Boxing shows the "1_" markets with MarketStyle4, where water polo and
                        // rugby union use MarketStyle1.
                        styleView = MarketStyle4(context)
                        styleView.setStyle42()
                    }
                    "2_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    "2563" -> {
                        styleView = MarketStyle4(context)
                        styleView.setStyle41()
                    }
                    "2564" -> {
                        styleView = MarketStyle7(context)
                        styleView.setStyle71()
                    }
                    else -> {
                        Log.e(TAG, "Boxing 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
            else -> {
                when(market.marketType.id){
                    "1_0" -> {
                        styleView = MarketStyle4(context)
                        styleView.setStyle42()
                    }
                    "2_0" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_0", "3_2355" -> {
                        // "3_2355" shares the layout of "3_0".
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    "1494" -> {
                        styleView = MarketStyle4(context)
                        styleView.setStyle41()
                    }
                    "1497", "1496" -> {
                        styleView = MarketStyle7(context)
                        styleView.setStyle71()
                    }
                    else -> {
                        Log.e(TAG, "Boxing 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
        }
        return styleView
    }
}
