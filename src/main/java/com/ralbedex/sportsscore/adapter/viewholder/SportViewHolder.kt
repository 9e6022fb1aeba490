/*
 * Shows a sport header row. bind stores the Event and sets its name and the arrow's selected state
 * from isSelected. A tap on the expandable area passes the current adapter position and the stored
 * event to onItemClicked.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.databinding.CellEventListSportBinding
import com.ralbedex.sportsscore.model.Event

class SportViewHolder(
    val binding: CellEventListSportBinding,
    onItemClicked: (position: Int, sport: Event) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is set only in bind, so a tap before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var event: Event

    init {
        binding.clEventSportExpendable.setOnClickListener {
            onItemClicked(bindingAdapterPosition, event)
        }
    }

    fun bind(event: Event) {
        this.event = event
        binding.tvCellSportName.text = event.sportName
        binding.imbSportArrow.isSelected = event.isSelected
    }
}
