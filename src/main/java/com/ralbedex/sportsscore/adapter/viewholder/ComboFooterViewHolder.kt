/*
 * Footer row of the combo bet slip, with a clear-all button and a toggle that shows more or fewer
 * combo options. bind takes the toggle state from the adapter and sets the icon and the label. A
 * tap flips the stored state and passes it to adapter.collapsedItems, so the icon and label change
 * only when the adapter binds the row again.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.BetsLipAdapter
import com.ralbedex.sportsscore.databinding.CellComboFooterBinding

class ComboFooterViewHolder(
    val adapter: BetsLipAdapter,
    private val binding: CellComboFooterBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val TAG: String = ComboFooterViewHolder::class.java.simpleName
    }

    private val context = binding.root.context
    private var isComboItemsMore: Boolean? = null

    init {
        binding.clFooterClear.setOnClickListener {
            adapter.clearAllAndCloseBetFragment()
        }

        binding.clFooterOptions.setOnClickListener {
            // A null state, before any bind, counts as false, so the first tap sends true.
            isComboItemsMore = !(isComboItemsMore?:false)
            adapter.collapsedItems(isComboItemsMore!!)
        }
    }

    fun bind(isComboItemsMore: Boolean) {
        this.isComboItemsMore = isComboItemsMore
        binding.imFooterOptions.isSelected = isComboItemsMore
        binding.tvFooterOptions.text = if (isComboItemsMore) context.getString(R.string.bs_collapse_options) else context.getString(R.string.bs_more_options)
    }
}
