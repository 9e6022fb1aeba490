/*
 * Builds localized market titles from three resource pieces: a start, a middle and a list of
 * endings. MarketDao looks all of them up while the constructor runs, using the event, sportId and
 * adapter position. Each getter fills the R.string.market_name format and picks the ending by
 * index: 0 for Hdp, 1 for Ou and 2 for 1x2. The tennis variants replace the start with one built
 * from the market's fastMarketSet.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.MarketDao
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Market

class MarketName(
    private val context: Context,
    private val adapterPosition: Int,
    private val event: Event,
    private val sportId: String) {

    /**
     * Initialized in declaration order while the constructor runs, so context, event and sportId
     * are already set.
     */
    private val start: String = getMarketNameStart()
    private val mid: String = getMarketNameMiddle()
    private val end: List<String> = getMarketNameEnds()

    private fun getMarketNameStart() : String {
        val marketNameStartResId = MarketDao.getMarketNameStart(event, sportId, adapterPosition)
        // A resource id of 0 means MarketDao found no name, so the start becomes empty and the
        // miss is logged under MarketViewHolder's tag.
        return if (marketNameStartResId == 0) {
            Log.e(MarketViewHolder.TAG, "marketNameStartResId == 0, sportId $sportId, position $adapterPosition")
            ""
        } else {
            context.getString(marketNameStartResId)
        }
    }

    private fun getMarketNameMiddle(): String {
        val marketNameMiddleResId = MarketDao.getMarketNameMiddle(sportId, adapterPosition)
        return if (marketNameMiddleResId == 0) "" else context.getString(marketNameMiddleResId)
    }

    fun getMarketNameEnds(): List<String> {
        val marketNameEndResIds: List<Int> = MarketDao.getMarketNameEnd(event, sportId)
        // One id yields a single ending. Any other size reads the first three ids, so the Ou and
        // 1x2 getters rely on a list of at least three.
        return when (marketNameEndResIds.size) {
            1 ->  listOf(
                    context.getString(marketNameEndResIds[0]),
                    )
            else -> listOf(
                    context.getString(marketNameEndResIds[0]),
                    context.getString(marketNameEndResIds[1]),
                    context.getString(marketNameEndResIds[2])
                    )
        }
    }

    fun getMarketHdpName(): String {
        return context.getString(R.string.market_name, start, mid, end[0])
    }

    fun getMarketOuName(): String {
        return context.getString(R.string.market_name, start, mid, end[1])
    }

    fun getMarket1x2Name(): String {
        // Only sportId "1" keeps the middle piece; every other sport passes an empty middle.
        return if (sportId == "1") context.getString(R.string.market_name, start, mid, end[2])
        else context.getString(R.string.market_name, start, "", end[2])
    }

    // --------------------------------- Tennis Market ----------------------------------------------
    fun getTennisMarketOuName(market: Market): String {
        // fastMarketSet fills both placeholders of the tennis start format.
        val marketNameStart = context.getString(R.string.market_start_tennis_next_game,
            market.metadata?.fastMarketSet, market.metadata?.fastMarketSet)
        return context.getString(R.string.market_name, marketNameStart, mid, end[1])
    }

    fun getTennisMarket1x2Name(market: Market): String {

        val marketNameStart = context.getString(R.string.market_start_tennis_next_game,
            market.metadata?.fastMarketSet, market.metadata?.fastMarketSet)
        return context.getString(R.string.market_name, marketNameStart, "", end[2])
    }
}
