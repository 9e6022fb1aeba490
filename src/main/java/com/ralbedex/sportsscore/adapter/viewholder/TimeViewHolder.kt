/*
 * Shows an event's formatted start time in the league cell layout, reusing tvLeagueName for the
 * time text. The arrow's selected state mirrors event.isSelected, and a tap on the container calls
 * listener.onExtend with the current position and the stored event.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.adapter.EventExtendFavoriteListener
import com.ralbedex.sportsscore.databinding.CellLeaguesBinding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.util.DateTimeUtils

class TimeViewHolder(
    val binding: CellLeaguesBinding,
    listener: EventExtendFavoriteListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is set only in bind, so a tap before the first bind would throw.
     */
    private lateinit var event: Event

    init {
        binding.clLeagueContainer.setOnClickListener {
            listener.onExtend(bindingAdapterPosition, event)
        }
    }

    fun bind(event: Event) {
        this.event = event
        binding.imbLeagueArrow.isSelected = event.isSelected
        val eventDateTime =
            DateTimeUtils.getInstance().convertToDateTimeWithOnTheHour(event.startEventDate)
        binding.tvLeagueName.text = eventDateTime
    }
}
