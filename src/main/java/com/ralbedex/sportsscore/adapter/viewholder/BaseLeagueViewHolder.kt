/*
 * Base for league-row holders, whose subclasses bind a league's data along with the current tab
 * position.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralbedex.sportsscore.model.Leagues

abstract class BaseLeagueViewHolder<B : ViewBinding>(binding: B) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(league: Leagues.Data, tabPosition: Int)

}
