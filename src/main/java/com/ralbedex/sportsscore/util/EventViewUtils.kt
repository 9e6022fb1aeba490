/*
 * Picks per-sport display resources for an event view from a sport id string. getStyleByMarketId
 * reads market.sportId and hands the market and context to the matching EventViewStyleUtils
 * factory, giving null for ids it does not list. mapBackgroundResId turns a sport id into a
 * drawable resource id and falls back to a default image. The class holds no state, so any
 * instance, including one from newInstance, behaves the same.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

class EventViewUtils {
    companion object {
        val TAG: String = EventViewUtils::class.java.simpleName

        fun newInstance() = EventViewUtils()
    }

    /**
     * @brief 根据 market 的 sportId 获取对应的StyleView
     */
    fun getStyleByMarketId(context: Context, market: Market): StyleView? {
        // Each listed id returns straight from its branch with the factory's result. Eighteen ids
        // are handled; an id such as "4" matches none and falls through to the error path below.
        when (market.sportId) {
            "1" -> return EventViewStyleUtils.getSoccerStyleView(market, context) //足球
            "2" -> return EventViewStyleUtils.getBasketballStyleView(market, context) //篮球
            "3" -> return EventViewStyleUtils.getFootballStyleView(market, context) //美式足球
            "6" -> return EventViewStyleUtils.getTennisStyleView(market, context) //网球
            "7" -> return EventViewStyleUtils.getBaseballStyleView(market, context) //棒球
            "8" -> return EventViewStyleUtils.getIceHockeyStyleView(market, context) //冰球
            "10" -> return EventViewStyleUtils.getHandballStyleView(market, context) //手球
            "11" -> return EventViewStyleUtils.getRugbyLeagueStyleView(market, context) //橄榄球联赛
            "13" -> return EventViewStyleUtils.getSnookerPoolStyleView(market, context) // 斯诺克/台球
            "19" -> return EventViewStyleUtils.getVolleyballStyleView(market, context) // 排球
            "20" -> return EventViewStyleUtils.getBoxingStyleView(market, context) // 拳击
            "26" -> return EventViewStyleUtils.getTableTennisStyleView(market, context) // 乒乓球
            "31" -> return EventViewStyleUtils.getWaterPoloStyleView(market, context) // 水球
            "34" -> return EventViewStyleUtils.getBadmintonStyleView(market, context) // 羽毛球
            "35" -> return EventViewStyleUtils.getRugbyUnionStyleView(market, context) // 橄榄球联盟
            "43" -> return EventViewStyleUtils.getMMAStyleView(market, context) // MMA
            "59" -> return EventViewStyleUtils.getCricketStyleView(market, context) // 板球
            "64" -> return EventViewStyleUtils.getESportsStyleView(market, context) // 电竞
        }
        // Reached only when no branch matched. The log line prints market.marketType, and the
        // caller gets null, so it must handle a missing style.
        Log.e(TAG, "未知的market type id ${market.marketType}")
        return null
    }

    /**
     * Unlike the style lookup, many ids share one drawable: "3", "11" and "35" all give the rugby
     * league image, and "20" and "43" the boxing one. Any id not listed, such as "999", falls to
     * the specials drawable, so this always yields a resource id.
     */
    fun mapBackgroundResId(sportId: String) = when(sportId) {
        "1" -> R.drawable.ic_event_view_soccer
        "2" -> R.drawable.ic_event_view_basketball
        "7" -> R.drawable.ic_event_view_baseball
        "6" -> R.drawable.ic_event_view_tennis

        "10" -> R.drawable.ic_event_view_handball
        "3", "11", "23", "35", "41", "67", "68" -> R.drawable.ic_event_view_rugby_league
        "19", "34" -> R.drawable.ic_event_view_volleyball
        "8" -> R.drawable.ic_event_view_icehockey
        "13" -> R.drawable.ic_event_view_snooker_pool
        "136" -> R.drawable.ic_event_view_kabaddi
        "64" -> R.drawable.ic_event_view_esports
        "30", "31", "47", "49", "53", "60" -> R.drawable.ic_event_view_surfing
        "20", "43" -> R.drawable.ic_event_view_boxing
        "22", "59" -> R.drawable.ic_event_view_cricket
        "12" -> R.drawable.ic_event_view_golf
        else -> R.drawable.ic_event_view_specials
    }
}
