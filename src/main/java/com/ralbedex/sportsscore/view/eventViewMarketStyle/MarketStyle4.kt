/*
 * Shows a two-way row of home and away odds cells with no tie cell. MarketStyle5 uses it as the
 * cell type for its rows.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.view.View
import com.ralbedex.sportsscore.databinding.MarketStyle1Binding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.SingleLineStyleView

open class MarketStyle4(context: Context) : SingleLineStyleView(context) {
    private val binding = MarketStyle1Binding.inflate(inflater, this, true)


    /**
     * Hiding the tie cell and registering only home and away at construction makes every instance
     * two-way before any data arrives.
     */
    init {
        binding.run {
            ocvStyle1Tie.visibility = View.GONE
            setViews(ocvStyle1Home, ocvStyle1Away)
        }
    }

    /**
     * When used as a row cell, this overload sets padding and fills the cells from the given
     * selections.
     */
    override fun setData(selections: List<Selection?>, isAsymmetrical: Boolean) {
        super.setPadding(binding.llStyle1Container, 1f)
        setOcvsData(selections, isAsymmetrical)
    }

    override fun setData(market: Market) {
        super.setData(market)
        setOcvsData(market)
    }

    /**
     * setStyle41 sets type 2 and setStyle42 sets type 1.
     */
    fun setStyle41() {
        setType(2)
    }

    fun setStyle42() {
        setType(1)
    }

    companion object {
        val TAG: String = MarketStyle4::class.java.simpleName
    }

}
