/*
 * Shows each sport from liveMatchesDao.sportOptions as a text cell labelled with its name and live
 * fixture count, styled bold when the sport is flagged selected. The item count and each bound
 * item are read straight from that list, so it must stay in step with the notifications the
 * adapter receives. A tap toggles the cell's selected state and passes the bound sport id and the
 * holder's position to onSportOptionsListener.
 */
package com.ralbedex.sportsscore.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.LiveMatchesDao
import com.ralbedex.sportsscore.databinding.CellMarketGroupBinding
import com.ralbedex.sportsscore.model.Sport

class SportOptionsAdapter(
    private val liveMatchesDao: LiveMatchesDao,
    val onSportOptionsListener: OnSportOptionsListener
) : RecyclerView.Adapter<SportOptionsAdapter.SportOptionsViewHolder>() {

    class SportOptionsViewHolder(val binding: CellMarketGroupBinding,
                                 val adapter: SportOptionsAdapter) : RecyclerView.ViewHolder(binding.root){
        /**
         * Holds the id of the sport last bound to this holder, so the click listener set once in
         * init reports the current item after the holder is recycled.
         */
        private var sportOptionId : String = ""

        init {
            sportOptionId = ""

            val colorStateList = ContextCompat.getColorStateList(binding.root.context, R.color.live_sport_options_state)
            binding.tvMarketGroup.setTextColor(colorStateList)

            binding.tvMarketGroup.setOnClickListener {
                // Only the view's selected state flips here; the Sport's isSelected flag is
                // untouched, so the next bind sets the view from the model again.
                it.isSelected = !it.isSelected
                adapter.onSportOptionsListener.selectOption(sportOptionId, bindingAdapterPosition)
            }
        }

        fun bind(sportOption : Sport){
            // For example, a sport named Tennis with 4 live fixtures shows as "Tennis (4)".
            binding.tvMarketGroup.text = sportOption.name + " (${sportOption.liveFixturesTotalCount})"
            binding.tvMarketGroup.isSelected = sportOption.isSelected
            if (binding.tvMarketGroup.isSelected) {
                // Bold keeps the current typeface family, while the normal case resets to the
                // default typeface by passing null.
                binding.tvMarketGroup.setTypeface(binding.tvMarketGroup.typeface, Typeface.BOLD)
            } else {
                binding.tvMarketGroup.setTypeface(null, Typeface.NORMAL)
            }
            sportOptionId = sportOption.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportOptionsViewHolder {
        val binding = CellMarketGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SportOptionsViewHolder(binding, this)
    }

    override fun getItemCount(): Int {
        return liveMatchesDao.sportOptions.size
    }

    override fun onBindViewHolder(holder: SportOptionsViewHolder, position: Int) {
        val sportOption = liveMatchesDao.sportOptions[position]
        holder.bind(sportOption)
    }
}
