/*
 * Shows a league header row with the league name and its event count. Tapping the header passes
 * the row's position and event to the extend listener.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.EventExtendFavoriteListener
import com.ralbedex.sportsscore.databinding.CellLeaguesBinding
import com.ralbedex.sportsscore.model.Event

class EventLeagueViewHolder(val binding: CellLeaguesBinding, listener: EventExtendFavoriteListener): RecyclerView.ViewHolder(binding.root) {
    private lateinit var event: Event

    init {
        // The position is read when the tap happens, and the event is the one from the latest
        // bind.
        binding.clLeagueContainer.setOnClickListener {
            listener.onExtend(bindingAdapterPosition, event)
        }
    }

    fun bind(event: Event, leagueEventCount: Int) {
        this.event = event
        // The arrow's selected state follows the event's isSelected flag.
        binding.imbLeagueArrow.isSelected = event.isSelected
        binding.tvLeagueName.text = binding.root.context.getString(R.string.event_league_name, event.leagueName, leagueEventCount)
    }
}
