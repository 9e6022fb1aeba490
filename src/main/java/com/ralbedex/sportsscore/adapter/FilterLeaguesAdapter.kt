/*
 * Builds the rows of the league filter list: single league rows in a filter cell, a top-leagues
 * row and an all-leagues row, each made by a view holder factory that the base adapter calls. A
 * tap on any row is passed to onItemListener, and nothing happens when it is null. selectAll sets
 * the checked state of the shown items and of the dao's top and all league lists in one pass. A
 * single shared instance is created on first access to instance.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.viewholder.AllLeaguesViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.FilterLeagueViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.TopLeaguesViewHolder
import com.ralbedex.sportsscore.databinding.CellFilterLeagueBinding
import com.ralbedex.sportsscore.databinding.CellLeaguesBinding
import com.ralbedex.sportsscore.model.Leagues

class FilterLeaguesAdapter private constructor() :
    BaseLoadAllLeaguesAdapter() {

    companion object {
        val TAG = FilterLeaguesAdapter::class.java.simpleName
        /**
         * The private constructor means this lazy value is the only way to get an adapter, and
         * lazy creates it once, on first read.
         */
        val instance: FilterLeaguesAdapter by lazy {
            FilterLeaguesAdapter()
        }
    }

    override fun leagueViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CellFilterLeagueBinding.inflate(inflater, parent, false)
        // The holder reports a position, and the item there is cast to Leagues.Data, so league
        // rows must hold that type.
        return FilterLeagueViewHolder(binding) { position ->
            onItemListener?.onLeagueListener(position, items[position] as Leagues.Data)
        }
    }

    override fun topViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CellLeaguesBinding.inflate(inflater, parent, false)
        return TopLeaguesViewHolder(binding) { onItemListener?.onTopLeagueListener() }
            .apply {
                // Unlike LeaguesAdapter, the top and all rows here take the eventViewToolMenuBg
                // theme attribute as background.
                setBackgroundColor(R.attr.eventViewToolMenuBg)
            }
    }

    override fun allViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CellLeaguesBinding.inflate(inflater, parent, false)
        return AllLeaguesViewHolder(binding) { position ->
            onItemListener?.onAllLeagueListener(position)
        }.apply {
            setBackgroundColor(R.attr.eventViewToolMenuBg)
        }
    }

    /**
     * Read from dataDao on every access, so it always reflects the dao's current list.
     */
    override val hasLoadedData: List<Leagues.Data>
        get() = dataDao.data

    /**
     * Sets isChecked to hasAll on all three lists so they agree wherever the state is read. It
     * does not notify the adapter, so the caller must refresh the rows for the change to show.
     */
    fun selectAll(hasAll: Boolean) {
        items.forEach {
            val item = it as Leagues.Data
            item.isChecked = hasAll
        }
        leaguesDao.getTopLeagues().forEach {
            it.isChecked = hasAll
        }
        leaguesDao.getAllLeagues().forEach {
            val item = it
            item.isChecked = hasAll
        }
    }
}
