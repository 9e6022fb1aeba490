/*
 * Shows the market groups held by EventViewDao as a row of selectable labels, reading the list
 * from the DAO on every count and bind. Each holder translates the group's name, writes it back
 * into the model, and then draws the text in bold or normal weight according to isSelected. A tap
 * asks the DAO to clear the selection, flips the selected flags on both the view and the model,
 * and reports the group id and row to OnMarketGroupListener.
 */
package com.ralbedex.sportsscore.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.data.dao.EventViewDao
import com.ralbedex.sportsscore.databinding.CellMarketGroupBinding
import com.ralbedex.sportsscore.model.Event.MarketGroup

class MarketGroupAdapter(val context: Context, private val eventViewDao: EventViewDao, val onMarketGroupListener: OnMarketGroupListener) : RecyclerView.Adapter<MarketGroupAdapter.MarketGroupViewHolder>() {

    class MarketGroupViewHolder(val binding: CellMarketGroupBinding, val adapter: MarketGroupAdapter, private val eventViewDao: EventViewDao) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click handler is set once per holder and reads whichever group was last bound, so
         * bind must run before the first tap.
         */
        init {
            binding.tvMarketGroup.setOnClickListener {
                adapter.clearSelected()
                it.isSelected = !it.isSelected
                marketGroup.isSelected = !marketGroup.isSelected
                adapter.onMarketGroupListener.onMarketGroupSelect(
                    marketGroup.id,
                    bindingAdapterPosition
                )
            }
        }

        private lateinit var marketGroup: MarketGroup
        fun bind(marketGroup: MarketGroup) {
            this.marketGroup = marketGroup
            getMarketName()
            setMarketGroupValues()
        }

        private fun getMarketName() {
            // The translated name overwrites the model's name, so setMarketGroupValues shows the
            // translated text.
            eventViewDao.getTranslatedName(binding.root.context, marketGroup.name)
                .also { marketGroup.name = it }
        }

        private fun setMarketGroupValues() {
            binding.tvMarketGroup.text = marketGroup.name
            binding.tvMarketGroup.isSelected = marketGroup.isSelected
            // Passing the current typeface keeps its font family when bolding, while null with
            // NORMAL falls back to the default typeface.
            if (binding.tvMarketGroup.isSelected)
                binding.tvMarketGroup.setTypeface(binding.tvMarketGroup.typeface, Typeface.BOLD)
            else
                binding.tvMarketGroup.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun clearSelected() {
        eventViewDao.clearSelected()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketGroupViewHolder {
        val binding = CellMarketGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketGroupViewHolder(binding, this, eventViewDao)
    }

    override fun getItemCount(): Int {
        return eventViewDao.getMarketGroups().size
    }

    override fun onBindViewHolder(holder: MarketGroupViewHolder, position: Int) {
        eventViewDao.getMarketGroups()[position].apply {
            holder.bind(this)
        }
    }

    interface OnMarketGroupListener {
        fun onMarketGroupSelect(groupId: String, position: Int)
    }
}
