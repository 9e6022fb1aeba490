/*
 * Shows a single selection in one row. It reuses the three-option layout with the tie and away
 * views hidden, so only the home option view is registered with the base class.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.view.View
import com.ralbedex.sportsscore.databinding.MarketStyle1Binding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.SingleLineStyleView

open class MarketStyle9(context: Context) : SingleLineStyleView(context) {
    companion object {
        val TAG: String = MarketStyle9::class.java.simpleName
    }

    private lateinit var binding: MarketStyle1Binding

    init {
        // initViews must run first, because setViews reads the lateinit binding and would throw if
        // it were not yet inflated.
        initViews()
        setViews()
    }

    private fun setViews() {
        setViews(binding.ocvStyle1Home)
    }

    private fun initViews() {
        binding = MarketStyle1Binding.inflate(inflater, this, true)
        binding.ocvStyle1Tie.visibility = View.GONE
        binding.ocvStyle1Away.visibility = View.GONE
    }

    override fun setData(selections: List<Selection?>, isAsymmetrical: Boolean) {
        super.setPadding(binding.llStyle1Container, 1f)
        setOcvsData(selections, isAsymmetrical)
    }

    override fun setData(market: Market) {
        super.setData(market)
        setOcvsData(market)
    }
}
