/*
 * Shows one outright league as a tappable row. The init block builds a state background once from
 * the accent color and the theme's cell color, and it wires a click that passes
 * bindingAdapterPosition to onItemClicked. bind only sets the league name.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import androidx.core.content.ContextCompat
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellOutrightLeagueBinding
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.ViewUtils

class LeagueViewHolder(val binding: CellOutrightLeagueBinding,
                                 onItemClicked: (Int) -> Unit
): BaseLeagueViewHolder<CellOutrightLeagueBinding>(binding) {

    companion object {
        val TAG: String = LeagueViewHolder::class.java.simpleName
    }

    init {
        with (binding.root.context) {
            val normalColor = AttrUtils.getThemeColor(this, R.attr.cell_main_bg)
            val accentColor = ContextCompat.getColor(this, R.color.colorAccent)
            val bg = ViewUtils.getInstance().makeRectangleState(accentColor, normalColor, 8f)
            binding.clCellLiveMatch.background = bg
            binding.clCellLiveMatch.setOnClickListener {
                onItemClicked(bindingAdapterPosition)
            }
        }
    }

    /**
     * tabPosition is unused here, so the row looks the same on every tab.
     */
    override fun bind(league: Leagues.Data, tabPosition: Int) {
        binding.tvOutrightName.text = league.name
    }
}
