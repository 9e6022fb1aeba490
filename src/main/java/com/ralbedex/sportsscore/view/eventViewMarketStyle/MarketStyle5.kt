/*
 * Builds a grid of two-column over and under rows for a market. setData runs the base setup and
 * the suspend and remove checks. It then asks getStyle5GroupData to split the market into over and
 * under lists, using the current grouping mode and sort order. It adds one MarketStyle4 row per
 * index to the shared container. Each setStyle method sets grouping, type and sorting together.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import com.ralbedex.sportsscore.databinding.MarketStyle2Binding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection

open class MarketStyle5(context: Context) : MultipleMarketStyle(context) {

    private val binding = MarketStyle2Binding.inflate(inflater, this, true)
    private var styleType: Int = 1
    /**
     * The defaults pair grouping 1 with SORT_GROUP, a combination that none of the setStyle
     * methods sets.
     */
    private var sorting: SortType = SortType.SORT_GROUP

    fun setStyle51() {
        styleType = 1
        setType(2)
        sorting = SortType.SORT_POINT

    }

    /**
     * This is the only style here that passes type 4.
     */
    fun setStyle52() {
        styleType = 2
        setType(4)
        sorting = SortType.SORT_GROUP

    }

    fun setStyle53() {
        styleType = 3
        setType(2)
        sorting = SortType.SORT_ID

    }

    fun setStyle54() {
        styleType = 4
        setType(2)
        sorting = SortType.SORT_LAST_TWO_DIGITS

    }

    override fun setData(market: Market) {
        super.setData(market)
        val marketStyle = MarketStyle4(context)
        val llMarketStyle2Container = binding.llMarketStyle2Container
        if (checkMultipleSuspend(market, marketStyle, llMarketStyle2Container)) return
        // A true result from either check ends setData before the split.
        if (checkMultipleRemove(market, marketStyle, llMarketStyle2Container)) return

        val (overSel, underSel) = mMarketViewDao.getStyle5GroupData(market, styleType, sorting)
        setCells(overSel, underSel)
    }


    private fun setCells(overSel: List<Selection>, underSel: List<Selection>) {
        // The row count follows the longer list. For example, 4 over and 2 under give four rows,
        // each a new MarketStyle4 holding the index-th over and under, not marked asymmetrical.
        val maxSize = mMarketViewDao.getLongestSize(overSel, underSel)

        for (index in 0 until maxSize) {
            val over = mMarketViewDao.getSelectionFromList(index, overSel)
            val under = mMarketViewDao.getSelectionFromList(index, underSel)
            val marketStyleCell = MarketStyle4(context)
            val llMarketStyle2Container = binding.llMarketStyle2Container

            setMultipleData(marketStyleCell, llMarketStyle2Container, false, over, under)
        }
    }

    /**
     * type is a plain constructor parameter, not a property, so the numbers 0 to 3 cannot be read
     * back from a constant.
     */
    enum class SortType(type: Int) {
        SORT_GROUP(0), SORT_POINT(1), SORT_ID(2), SORT_LAST_TWO_DIGITS(3)
    }

    companion object {
        val TAG: String = MarketStyle5::class.java.simpleName
    }
}
