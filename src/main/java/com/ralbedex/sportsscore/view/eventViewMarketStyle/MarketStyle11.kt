/*
 * Lays out a market as one row per player. Selections are grouped by player name, then sorted into
 * a list of maps. Each map becomes a MarketStyle11ViewHolder row that shows the name and three
 * cells. The suspend and remove checks use a MarketStyle1 cell and end setData before any row is
 * added.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import com.ralbedex.sportsscore.databinding.MarketStyle11Binding
import com.ralbedex.sportsscore.databinding.MarketStyle11ViewHolderBinding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.SingleLineStyleView

/**
 * StyleView that fills a LinearLayout with market and selections data
 */
open class MarketStyle11: MultipleMarketStyle {
    companion object {
        val TAG: String = MarketStyle11::class.java.simpleName
    }

    private lateinit var binding: MarketStyle11Binding

    constructor(context: Context) : super(context) {
        binding = MarketStyle11Binding.inflate(inflater, this, true)
    }

    fun setStyle11() {
        setType(6)
    }

    override fun setData(market: Market) {
        super.setData(market)

        // This cell is passed only to the checks; the rows themselves use MarketStyle11ViewHolder.
        val cellView = MarketStyle1(context)
        val container = binding.llMarketStyle11Container

        if (checkMultipleSuspend(market, cellView, container)) {
            return
        }
        if (checkMultipleRemove(market, cellView, container)) {
            return
        }

        setSelectionsToCells(market)
    }

    private fun setSelectionsToCells(market: Market) {
        val data = mMarketViewDao.groupByPlayerName(market)
        val list = mMarketViewDao.sortSelectionsStyle11(data)
        setCells(list)
    }

    /**
     * Keys 0, 1 and 2 feed the first, last and anytime cells in that order. A missing key yields
     * null, and the rows are never marked asymmetrical.
     */
    private fun setCells(data: List<Map<Int, Selection>>) {
        for (map in data) {
            val v = MarketStyle11ViewHolder(context)
            setMultipleData(
                v,
                binding.llMarketStyle11Container,
                false,
                map[0],
                map[1],
                map[2]
            )
        }
    }

    /**
     * Row view holding a player name and three fixed cells; it is filled only through the
     * selection-list path.
     */
    class MarketStyle11ViewHolder: SingleLineStyleView {
        companion object {
            val TAG: String = MarketStyle11ViewHolder::class.java.simpleName
        }

        private lateinit var binding: MarketStyle11ViewHolderBinding

        constructor(context: Context): super(context) {
            binding = MarketStyle11ViewHolderBinding.inflate(inflater, this, true)
            // The cells are registered once here, unlike MarketStyle1, which registers them on
            // every data call.
            setViews(*arrayOf(binding.ocvStyle11First, binding.ocvStyle11Last, binding.ocvStyle11Anytime))
        }

        /**
         * Left empty; rows in this class are filled through the list overload instead.
         */
        override fun setData(market: Market) {
        }

        override fun setData(selections: List<Selection?>, isAsymmetrical: Boolean) {
            // The list needs at least one element. The name is taken from the first entry, and a
            // null first entry sets the text to null.
            binding.tvStyle11Name.text = selections[0]?.name
            setOcvsData(selections, false)
        }
    }
}
