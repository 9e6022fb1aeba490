/*
 * Renders a market as a vertical stack of single-selection cells. After the base setData and two
 * early-exit checks, the market's selections are sorted by id, and each one goes to
 * setMultipleData with its own MarketStyle9 cell in the shared container.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.databinding.MarketStyle2Binding
import com.ralbedex.sportsscore.model.Market

open class MarketStyle12(context: Context) : MultipleMarketStyle(context) {
    private val binding = MarketStyle2Binding.inflate(inflater, this, true)

    fun setStyle121() {
        setType(2)
    }

    override fun setData(market: Market) {
        super.setData(market)
        Log.e("Dorvan", "Market Style 1")
        val marketStyle = MarketStyle9(context)
        val llMarketStyle2Container = binding.llMarketStyle2Container
        // If either check returns true, setData ends here and no sorting or cell building happens.
        if (checkMultipleSuspend(market, marketStyle, llMarketStyle2Container)) return
        if (checkMultipleRemove(market, marketStyle, llMarketStyle2Container)) return

        sortSelections(market)
        setCells(market)
    }

    private fun setSelectionsToCells(market: Market) {

        sortSelections(market)
        setCells(market)
    }


    private fun sortSelections(market: Market) {
        market.run {
            // sortBy reorders the market's own list in place and is stable, so ids 3, 1, 2 produce
            // cells in the order 1, 2, 3.
            selections?.sortBy {
                it.id
            }
        }
    }

    private fun setCells(market: Market) {
        market.run {
            // A null selections list adds no cells; otherwise each selection becomes one cell that
            // is not marked asymmetrical.
            selections?.forEach { selection ->
                val marketStyleCell = MarketStyle9(context)
                val llMarketStyle2Container = binding.llMarketStyle2Container

                setMultipleData(marketStyleCell, llMarketStyle2Container, false, selection)
            }
        }
    }

    companion object {
        val TAG: String = MarketStyle12::class.java.simpleName
    }
}
