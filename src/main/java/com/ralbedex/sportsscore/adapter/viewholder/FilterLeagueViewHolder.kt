/*
 * Shows one league as a checkbox row with a count badge in a filter list. Creation sets the badge
 * background from the theme press color, and bind stores the league and fills in its name, check
 * state and count. A checkbox click flips the stored league's isChecked and then reports the row
 * position to the caller.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellFilterLeagueBinding
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.ViewUtils

class FilterLeagueViewHolder(val binding: CellFilterLeagueBinding,
                             onItemClicked: (Int) -> Unit
): BaseLeagueViewHolder<CellFilterLeagueBinding>(binding) {
    /**
     * Assigned in bind and read by the click listener, so bind must run before any click is
     * handled.
     */
    private lateinit var league: Leagues.Data

    companion object {
        val TAG: String = FilterLeagueViewHolder::class.java.simpleName
    }

    init {
        with (binding.root.context) {
            val color = AttrUtils.getThemeColor(this, R.attr.keyboardCellPressBg)
            val bg = ViewUtils.getInstance().getRectangle(color, 8f)
            binding.tvFilterLeagueCount.background = bg

            binding.cbCellFilterLeague.setOnClickListener {
                    // The model holds the state: flip it first, then copy the result onto the
                    // checkbox.
                    league.isChecked = !league.isChecked
                    binding.cbCellFilterLeague.isChecked = league.isChecked
                    onItemClicked(bindingAdapterPosition)
            }
        }
    }

    override fun bind(league: Leagues.Data, tabPosition: Int) {
        this.league = league
        binding.cbCellFilterLeague.text = league.name
        binding.cbCellFilterLeague.isChecked = league.isChecked
        binding.tvFilterLeagueCount.text =
            when (tabPosition) {
                TabType.LIVE.ordinal -> league.liveFixturesTotalCount.toString()
                TabType.OUTRIGHT.ordinal -> league.outrightsTotalCount.toString()
                else -> league.fixturesCount.toString()
            }
    }
}
