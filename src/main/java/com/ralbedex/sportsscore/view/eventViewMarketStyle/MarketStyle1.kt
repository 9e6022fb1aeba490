/*
 * Shows one row of up to three selection cells (home, tie, away), laid out by how many selections
 * there are. It can be filled from a bare selection list, which also sets 1dp vertical padding, or
 * from a Market, which runs the base setData first. In both paths setView runs before the data
 * call, so the cells handed to setViews match the selection count.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.util.Log
import android.view.View
import com.ralbedex.sportsscore.databinding.MarketStyle1Binding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.SingleLineStyleView

class MarketStyle1 : SingleLineStyleView {
    companion object {
        val TAG: String = MarketStyle1::class.java.simpleName
    }

    private lateinit var binding: MarketStyle1Binding

    constructor(context: Context) : super(context) {
        binding = MarketStyle1Binding.inflate(inflater, this, true)
    }

    override fun setData(selections: List<Selection?>, isAsymmetrical: Boolean) {
        val container = binding.llStyle1Container
        setPadding(container, 1f)

        setView(selections.size)
        setOcvsData(selections, isAsymmetrical)
    }

    override fun setData(market: Market) {
        super.setData(market)

        // Only logs for these three type ids; no other id changes anything here.
        when (market.marketType?.id) {
            "1222" -> {
                Log.d("MarketDebug", "MarketStyle1 market type is " + market.marketType?.id)
            }
            "417" -> {
                Log.d("MarketDebug", "MarketStyle1 market type is " + market.marketType?.id)
            }
            "418" -> {
                Log.d("MarketDebug", "MarketStyle1 market type is " + market.marketType?.id)
            }
        }

        // When the market has no selection list, setView is skipped and the cells keep their
        // earlier visibility and registration.
        market.selections?.let {
            setView(it.size)
        }
        setOcvsData(market)
    }

    /**
     * Size 1 shows only home, 2 shows home and away, 3 shows all three; any other size, 0
     * included, hides tie but still registers all three cells.
     */
    private fun setView(size: Int) {
        binding.ocvStyle1Tie.visibility = if (size == 3) View.VISIBLE else View.GONE
        binding.ocvStyle1Away.visibility = if (size == 1) View.GONE else View.VISIBLE
        when (size) {
            1 -> setViews(*arrayOf(binding.ocvStyle1Home))
            2 -> setViews(*arrayOf(binding.ocvStyle1Home, binding.ocvStyle1Away))
            else -> setViews(*arrayOf(binding.ocvStyle1Home, binding.ocvStyle1Tie, binding.ocvStyle1Away))
        }
    }

    fun setStyle11() {
        setType(1)
    }

    fun setStyle12() {
        setType(2)
    }
}
