/*
 * Toggles league sections in the adapter's list between collapsed and expanded, and forwards
 * league row clicks to a stored lambda. leaguesListener flips a header's isCollapsed flag, then
 * removes the rows after it or reinserts them from the adapter's leaguesDao, and notifies the
 * adapter.
 */
package com.ralbedex.sportsscore.view

import com.ralbedex.sportsscore.adapter.BaseLeaguesAdapter
import com.ralbedex.sportsscore.adapter.OnItemsClickListener
import com.ralbedex.sportsscore.enum_.LeaguesViewType
import com.ralbedex.sportsscore.model.Leagues

class LeaguesCollapse(val adapter: BaseLeaguesAdapter) {
    private var listener: ((Leagues.Data) -> Unit)? = null

    val leaguesListener: OnItemsClickListener = object : OnItemsClickListener {
        override fun onTopLeagueListener() {
            // The top leagues header is toggled at position 0, so it must be the first row.
            collapsedOrExpanded(0)
        }

        override fun onAllLeagueListener(position: Int) {
            collapsedOrExpanded(position)
        }

        override fun onLeagueListener(position: Int, data: Leagues.Data) {
            listener?.invoke(data)
        }

        private fun collapsedOrExpanded(position: Int) {
            val data = adapter.getItems()
            with(data) {
                // The flag is flipped first, so true here means the section is now hidden.
                this[position].isCollapsed = !this[position].isCollapsed
                if (this[position].isCollapsed)
                    collapseLeagues(position, data)
                else
                    expandLeagues(position, data)
            }

            adapter.checkAllCollapsed()
            adapter.notifyItemRangeChanged(0, data.size)
        }

        private fun collapseLeagues(position: Int, data: MutableList<Leagues.Data>) {
            val from = position + 1
            // Top leagues end after the last top league with an id
            val to: Int = if (data[position].isTopLeague) {
                // Scans backward for the last top league with a non-empty id; nextIndex() is its
                // index, and the +1 makes to exclusive, so such rows at 1..3 give to = 4.
                data.listIterator(data.size).run {
                    while (hasPrevious()) {
                        val item = previous()
                        if (item.id.isNotEmpty() && item.isTopLeague)
                            return@run nextIndex()
                    }
                    -1
                } + 1
            } else {
                // A trailing footer row is kept out of the removed range.
                if (data.last().rvType == LeaguesViewType.Footer.type.toString())
                    data.size - 1
                else data.size
            }
            data.subList(from, to).clear()
            adapter.notifyItemRangeRemoved(from, to - from)
        }

        private fun expandLeagues(position: Int, data: MutableList<Leagues.Data>) {
            adapter.let {
                val from = position + 1
                val to = if (data[position].isTopLeague) it.leaguesDao.getTopLeagues() else it.leaguesDao.getAllLeagues()
                data.addAll(from, to)
                it.notifyItemRangeInserted(from, to.size)
            }
        }
    }

    /**
     * Until this is set, league clicks do nothing; a later call replaces the earlier lambda.
     */
    fun setClickListener(listener: (Leagues.Data) -> Unit) {
        this.listener = listener
    }
}
