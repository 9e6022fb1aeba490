/*
 * Shows a market as one row of home, optional tie and away odds cells. From a market it picks two
 * or three cells by selection count and then fills them through setOcvsData. The list overload
 * only sets padding and fills the cells from the given selections.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.util.Log
import android.view.View
import com.ralbedex.sportsscore.databinding.MarketStyle1Binding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.SingleLineStyleView
import com.google.gson.Gson

class MarketStyle13(context: Context) : SingleLineStyleView(context) {
    private val binding = MarketStyle1Binding.inflate(inflater, this, true)

    override fun setData(selections: List<Selection?>, isAsymmetrical: Boolean) {
        super.setPadding(binding.llStyle1Container, 1f)
        setOcvsData(selections, isAsymmetrical)
    }

    override fun setData(market: Market) {
        super.setData(market)
        Log.d("Dorvan", "setData market.selections.size ${Gson().toJson(market.selections)}")
        // With null selections setView is skipped, so the cell layout from the previous call
        // stays.
        market.selections?.size?.let { setView(it) }
        setOcvsData(market)
    }

    private fun setView(size: Int) {

        // Exactly two selections hide the tie cell and register only home and away. Any other
        // count, such as 0, 1 or 4, shows it and registers all three.
        binding.ocvStyle1Tie.visibility = if (size == 2) View.GONE else View.VISIBLE
        if (size == 2)
            setViews(binding.ocvStyle1Home, binding.ocvStyle1Away)
        else
            setViews(binding.ocvStyle1Home, binding.ocvStyle1Tie, binding.ocvStyle1Away)
    }

    fun setStyle() {
        setType(1)
    }

    companion object {
        val TAG: String = MarketStyle13::class.java.simpleName
    }
}
