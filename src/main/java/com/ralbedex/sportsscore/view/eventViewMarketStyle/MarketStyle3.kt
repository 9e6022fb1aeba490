/*
 * Builds a grid of three-way rows for a market in the same way as MarketStyle2. The suspend and
 * remove checks come first, then getGroupData splits the market by the current grouping mode, then
 * one MarketStyle1 row per index is added to the shared container. Grouping mode and type come
 * from whichever setStyle method ran last.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import com.ralbedex.sportsscore.databinding.MarketStyle2Binding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection

open class MarketStyle3(context: Context) : MultipleMarketStyle(context) {
    private val binding = MarketStyle2Binding.inflate(inflater, this, true)
    private var styleType = 1

    /**
     * Unlike MarketStyle2, setStyle21 uses type 1. setStyle31 gives grouping 1 with type 2,
     * setStyle22 grouping 2 with type 2, and setStyle32 grouping 2 with type 3.
     */
    fun setStyle21() {
        styleType = 1
        setType(1)
    }

    fun setStyle22() {
        styleType = 2
        setType(2)
    }

    fun setStyle31() {
        styleType = 1
        setType(2)
    }

    fun setStyle32() {
        styleType = 2
        setType(3)
    }

    override fun setData(market: Market) {
        super.setData(market)
        val marketStyle = MarketStyle1(context)
        val llMarketStyle2Container = binding.llMarketStyle2Container
        if (checkMultipleSuspend(market, marketStyle, llMarketStyle2Container)) return
        // Either check returning true stops setData before grouping.
        if (checkMultipleRemove(market, marketStyle, llMarketStyle2Container)) return

        val (home, tie, away) = mMarketViewDao.getGroupData(market, styleType)
        setCells(home, tie, away)

    }

    private fun setCells(
        home: List<Selection>, tie: List<Selection>, away: List<Selection>
    ) {

        // For example, lists of sizes 2, 0 and 5 produce five rows. Each row is a new MarketStyle1
        // getting the index-th entry of each list, marked asymmetrical.
        val maxSize = mMarketViewDao.getLongestSize(home, tie, away)

        for (index in 0 until maxSize) {
            val sel1 = mMarketViewDao.getSelectionFromList(index, home)
            val selX = mMarketViewDao.getSelectionFromList(index, tie)
            val sel2 = mMarketViewDao.getSelectionFromList(index, away)
            val marketStyleCell = MarketStyle1(context)
            val llMarketStyle2Container = binding.llMarketStyle2Container
            val isAsymmetrical = true

            setMultipleData(marketStyleCell, llMarketStyle2Container, isAsymmetrical, sel1, selX, sel2)
        }

    }


    companion object {
        val TAG: String = MarketStyle3::class.java.simpleName
    }
}
