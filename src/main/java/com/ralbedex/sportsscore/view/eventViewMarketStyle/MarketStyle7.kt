/*
 * Renders a market as rows of two selections each, with the grouping chosen by a style number.
 * setStyle71 or setStyle72 must be called before setData, because setData passes styleType to
 * getStyle7GroupData; the two setters also call setType with different values. A suspended or
 * selection-less market becomes a single placeholder MarketStyle4 cell. Otherwise each index gets
 * its own MarketStyle4 row added to the container.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import com.ralbedex.sportsscore.databinding.MarketStyle2Binding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection

open class MarketStyle7(context: Context) : MultipleMarketStyle(context) {
    companion object {
        val TAG: String = MarketStyle7::class.java.simpleName
    }

    private var binding: MarketStyle2Binding
    /**
     * Defaults to 1, so calling setData without a setStyle call groups as style 71 but skips its
     * setType(2).
     */
    private var styleType = 1
    init {
        binding = MarketStyle2Binding.inflate(inflater, this, true)
    }

    fun setStyle71() {
        styleType = 1
        setType(2)
    }

    fun setStyle72() {
        styleType = 2
        setType(5)
    }

    override fun setData(market: Market) {
        super.setData(market)

        val cellView = MarketStyle4(context)
        val container = binding.llMarketStyle2Container
        if (checkMultipleSuspend(market, cellView, container)) return
        if (checkMultipleRemove(market, cellView, container)) return

        mMarketViewDao.getStyle7GroupData(market, styleType).run {
            setCells(first, second)
        }
    }

    private fun setCells(firstSelections: List<Selection?>, secondSelections: List<Selection?>) {
        // The row count follows the longer list. Sizes 3 and 5 give 5 rows, the last two with a
        // null first. Sizes 5 and 3 give 5 rows, the last two with a null second.
        for (i in 0 until maxOf(firstSelections.size, secondSelections.size)) {
            val v1 = if (firstSelections.size > i) firstSelections[i] else null
            val v2 = if (secondSelections.size > i) secondSelections[i] else null
            setMultipleData(MarketStyle4(context), binding.llMarketStyle2Container, true, v1, v2)
        }
    }
}
