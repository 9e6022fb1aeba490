/*
 * Renders a yes/no market as one row per index, each row a MarketStyle8ViewHolder with a title and
 * two option views. setData reuses the shared suspend and remove checks, with a single holder as
 * the placeholder. It then pairs the yes and no groups from getStyle8GroupData by position.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import com.ralbedex.sportsscore.databinding.MarketStyle8Binding
import com.ralbedex.sportsscore.databinding.MarketStyle8ViewHolderBinding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.SingleLineStyleView

class MarketStyle8(context: Context) : MultipleMarketStyle(context) {
    companion object {
        val TAG: String = MarketStyle8::class.java.simpleName
    }
    private var binding: MarketStyle8Binding

    init {
        binding = MarketStyle8Binding.inflate(inflater, this, true)
    }

    override fun setData(market: Market) {
        super.setData(market)
        val cellView = MarketStyle8ViewHolder(context)
        val container = binding.llMarketStyle8Container
        if (checkMultipleSuspend(market, cellView, container)) return
        if (checkMultipleRemove(market, cellView, container)) return

        val (yesSelections, noSelections) = mMarketViewDao.getStyle8GroupData(market)
        // The longer list sets the row count, and on equal sizes the no list is used. Yes size 3
        // and no size 2 give 3 rows, the last one with a null no selection.
        val selections = if (yesSelections.size > noSelections.size) yesSelections else noSelections

        for (i in 0 until selections.size) {
            val v8ViewHolder = MarketStyle8ViewHolder(context)
            setType(5)
            setMultipleData(v8ViewHolder, binding.llMarketStyle8Container, false, if (i < yesSelections.size) yesSelections[i] else null, if (i < noSelections.size) noSelections[i] else null)
        }
    }

    class MarketStyle8ViewHolder(context: Context) : SingleLineStyleView(context) {
        companion object {
            val TAG: String = MarketStyle8ViewHolder::class.java.simpleName
        }

        private var binding: MarketStyle8ViewHolderBinding

        init {
            binding = MarketStyle8ViewHolderBinding.inflate(inflater, this, true)
            setViews(binding.ocvStyle8Yes, binding.ocvStyle8No)
        }

        override fun setData(selections: List<Selection?>, isAsymmetrical: Boolean) {
            super.setPadding(binding.llStyle8Container, 1f)
            // The title comes from the first selection's market type, and a null first selection
            // leaves the title blank.
            binding.tvStyle8Title.text = selections[0]?.marketType
            // Passes false regardless of the isAsymmetrical argument.
            setOcvsData(selections, false)
        }

        override fun setData(market: Market) {
            super.setData(market)
            setOcvsData(market)
        }
    }
}
