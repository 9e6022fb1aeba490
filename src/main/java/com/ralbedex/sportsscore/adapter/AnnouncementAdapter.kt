/*
 * Shows announcement items in a RecyclerView through data binding, giving every cell the shared
 * view model and its own item. The list is indexed and sized through values. setData swaps the
 * whole list in two steps: it first reports every old row as removed, then reports every new row
 * as inserted. Holders build their rounded background once at creation.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellAnnouncementBinding
import com.ralbedex.sportsscore.model.AnnouncementApiData
import com.ralbedex.sportsscore.model.AnnouncementApiItem
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.viewmodel.AnnouncementViewModel

class AnnouncementAdapter(
    private val viewModel: AnnouncementViewModel,
    private var values: AnnouncementApiData
) : RecyclerView.Adapter<AnnouncementAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: CellAnnouncementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The rounded background, with radius 8 and the colour of the theme attribute
         * cell_main_bg, is built once per holder, so binding never redoes it.
         */
        init {
            binding.root.context.let {
                var bgCellColor = AttrUtils.getThemeColor(it, R.attr.cell_main_bg)
                binding.llCellAnnouncementContainer.background = ViewUtils.instance.getRectangle(bgCellColor, 8f)
            }
        }

        fun bind(
            viewModel: AnnouncementViewModel,
            apiItem: AnnouncementApiItem
        ) {
            binding.apply {
                this.viewModel = viewModel
                this.item = apiItem
                // Applying the bindings immediately makes the recycled row show the new item in
                // this pass, not on a later frame.
                executePendingBindings()
            }

        }
    }

    fun setData(apiData: AnnouncementApiData) {
        // The old list is cleared before the swap, so the removal notice uses the old size.
        // Example: 5 old rows and 3 new ones report removal of 5 rows at 0, then insertion of 3
        // rows at 0.
        clear()
        this.values = apiData
        notifyItemRangeInserted(0, apiData.size)
    }

    /**
     * This empties the current list object in place and reports all its rows, counted before
     * clearing, as removed.
     */
    private fun clear() {
        val size = this.values.size
        this.values.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            CellAnnouncementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.bind(viewModel, item)
    }

    override fun getItemCount(): Int {
        return values.size
    }
}
