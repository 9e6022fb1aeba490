/*
 * Shows the fixed "top leagues" header row. All static setup runs once in init: compound drawables
 * are cleared, the title is set, a 6 dp bottom margin is applied, and both the row and its arrow
 * call the same callback. bind only updates the arrow state. setBackgroundColor colours the
 * container from a value that AttrUtils resolves against the root context.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellLeaguesBinding
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.util.ViewUtils

class TopLeaguesViewHolder(
    val binding: CellLeaguesBinding,
    onItemListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvLeagueName.setCompoundDrawables(null, null, null, null)
        binding.tvLeagueName.text = binding.root.context.getString(R.string.top_leagues)
        // The 6 dp are converted to pixels with the root context before they are applied as the
        // bottom margin.
        ViewUtils.getInstance().setMargins(
            0, 0, 0,
            Utils.dpToPx(binding.root.context, 6F).toInt(),
            binding.clLeagueContainer
        )
        binding.root.setOnClickListener {
            onItemListener()
        }
        // The arrow gets the same callback, so a tap on it acts like a tap on the row.
        binding.imbLeagueArrow.setOnClickListener { onItemListener() }
    }

    fun bind(league: Leagues.Data) {
        // The flag is inverted, so an expanded league (isCollapsed false) shows the arrow as
        // selected.
        binding.imbLeagueArrow.isSelected = !league.isCollapsed
    }

    fun setBackgroundColor(colorRes: Int) {
        val backgroundColor =
            AttrUtils.getThemeColor(
                binding.root.context,
                colorRes
            )
        binding.clLeagueContainer.setBackgroundColor(backgroundColor)
    }

    companion object {
        val TAG = TopLeaguesViewHolder::class.java.simpleName
    }
}
