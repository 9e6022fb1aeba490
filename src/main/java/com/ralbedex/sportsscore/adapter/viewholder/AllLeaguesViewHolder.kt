/*
 * Binds the fixed "all leagues" row of a league list. The constructor does all one-time setup: it
 * clears the label's drawables, sets the text, adds a bottom margin of 6 dp converted by Utils,
 * and sends row clicks to the listener. bind then only syncs the arrow's selected state with the
 * league's collapse flag. Arrow clicks are forwarded to the row, so both go through the single
 * listener set here, and setBackgroundColor can be called separately to tint the container.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellLeaguesBinding
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.util.ViewUtils

class AllLeaguesViewHolder(val binding: CellLeaguesBinding, onItemClickListener: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding) {
            tvLeagueName.setCompoundDrawables(null, null, null, null)
            val context = root.context
            tvLeagueName.text = context.getString(R.string.all_leagues)
            val marginBottom = Utils.dpToPx(context, 6f).toInt()
            ViewUtils.getInstance().setMargins(0, 0, 0, marginBottom, clLeagueContainer)
            // bindingAdapterPosition is read when the click happens, so it is the holder's
            // position at that moment, not at creation.
            root.setOnClickListener { onItemClickListener.invoke(bindingAdapterPosition) }
        }
    }

    fun bind(league: Leagues.Data) {
        with(binding) {
            // On bind, the arrow is selected when the league is not collapsed; a click on the
            // arrow collapses or expands the league as a click on the row does.
            imbLeagueArrow.isSelected = !league.isCollapsed
            imbLeagueArrow.setOnClickListener { root.performClick() }
        }
    }

    /**
     * The argument goes to AttrUtils.getThemeColor with this view's context, and the color that
     * call returns fills the container.
     */
    fun setBackgroundColor(parentTopLeagueBgColor: Int) {
        val context = binding.root.context
        val bgColor = AttrUtils.getThemeColor(context, parentTopLeagueBgColor)
        binding.clLeagueContainer.setBackgroundColor(bgColor)
    }

    companion object {
        val TAG: String = AllLeaguesViewHolder::class.java.simpleName
    }
}
