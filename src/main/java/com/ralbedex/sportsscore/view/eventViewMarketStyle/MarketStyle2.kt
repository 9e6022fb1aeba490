/*
 * Builds a grid of three-way rows for a market. setData runs the base setup and the suspend and
 * remove checks. It then splits the market into home, tie and away lists with getGroupData, using
 * the grouping mode chosen by a setStyle method. It stacks one MarketStyle1 row per index into the
 * shared container. A setStyle method must run before setData for a grouping other than 1 to
 * apply.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import com.ralbedex.sportsscore.databinding.MarketStyle2Binding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection

open class MarketStyle2(context: Context) : MultipleMarketStyle(context) {
    private val binding = MarketStyle2Binding.inflate(inflater, this, true)

    // Grouping mode passed to getGroupData
    private var styleType: Int = 1

    /**
     * setStyle21 and setStyle31 leave identical state: grouping 1 with type 2. setStyle22 sets
     * grouping 2 with type 2, and setStyle32 sets grouping 2 with type 3.
     */
    fun setStyle21() {
        styleType = 1
        setType(2)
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
        // A true result from either check returns early, so getGroupData is not called.
        if (checkMultipleSuspend(market, marketStyle, llMarketStyle2Container)) return
        if (checkMultipleRemove(market, marketStyle, llMarketStyle2Container)) return

        val (home, tie, away) = mMarketViewDao.getGroupData(market, styleType)
        setCells(home, tie, away)
    }


    private fun setCells(home: List<Selection>, tie: List<Selection>, away: List<Selection>) {
        // The row count is the length of the longest list. For example, home 3, tie 1 and away 2
        // give three rows, and each row gets the index-th entry of every list, marked
        // asymmetrical.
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
        val TAG: String = MarketStyle2::class.java.simpleName
    }
}
