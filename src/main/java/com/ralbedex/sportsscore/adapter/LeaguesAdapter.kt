/*
 * Builds the rows of the main leagues list on the scroll-more base adapter: league rows in the
 * outright cell, plus a top-leagues row and an all-leagues row with default backgrounds. Each tap
 * goes to onItemListener if one is set. There is one instance, created lazily.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.adapter.viewholder.AllLeaguesViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.LeagueViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.TopLeaguesViewHolder
import com.ralbedex.sportsscore.databinding.CellLeaguesBinding
import com.ralbedex.sportsscore.databinding.CellOutrightLeagueBinding
import com.ralbedex.sportsscore.model.Leagues

class LeaguesAdapter private constructor() : BaseScrollMoreLeaguesAdapter() {

    companion object {
        val TAG: String = LeaguesAdapter::class.java.simpleName
        /**
         * With the constructor private, this is the only instance.
         */
        val instance: LeaguesAdapter by lazy {
            LeaguesAdapter()
        }
    }


    override fun leagueViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = CellOutrightLeagueBinding.inflate(inflater, parent, false)
        // The clicked position indexes items, and the entry there must be Leagues.Data for the
        // cast to work.
        return LeagueViewHolder(binding) { position ->
            onItemListener?.onLeagueListener(position, items[position] as Leagues.Data)
        }
    }

    override fun topViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = CellLeaguesBinding.inflate(inflater, parent, false)
        // The top row takes no position, because the callback carries no arguments.
        return TopLeaguesViewHolder(binding) { onItemListener?.onTopLeagueListener() }
    }

    override fun allViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = CellLeaguesBinding.inflate(inflater, parent, false)
        return AllLeaguesViewHolder(binding) { position ->
            onItemListener?.onAllLeagueListener(position)
        }
    }

    /**
     * This value comes from dataDao each time it is read, not from a cached copy.
     */
    override val hasLoadedData: List<Leagues.Data>
        get() = dataDao.data
}
