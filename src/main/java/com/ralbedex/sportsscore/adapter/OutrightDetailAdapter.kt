/*
 * Shows each market from OutrightDetailDao as one outright event row. The row count and the bound
 * market both come from dao.getMarkets() at call time, so that list and the adapter's
 * notifications must stay in step. The click listener is passed to every holder.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.adapter.viewholder.OutrightEventViewHolder
import com.ralbedex.sportsscore.data.dao.OutrightDetailDao
import com.ralbedex.sportsscore.databinding.CellOutrightEventBinding

class OutrightDetailAdapter(val dao: OutrightDetailDao, val listener: OnOutrightItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TAG: String = OutrightDetailAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellOutrightEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OutrightEventViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type is declared as the base ViewHolder, so the check narrows it before
        // binding.
        if (holder is OutrightEventViewHolder) {
            holder.bind(dao.getMarkets()[position])
        }
    }

    override fun getItemCount(): Int {
        return dao.getMarkets().size
    }
}
