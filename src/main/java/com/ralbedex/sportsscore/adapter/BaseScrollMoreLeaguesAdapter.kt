/*
 * Feeds a RecyclerView with league rows: top leagues, the other leagues and a trailing footer,
 * each row type read from the numeric rvType string of a Leagues.Data item. setData replaces
 * everything by clearing items, pointing the LeaguesDao at the tab, filling the DAO and rebuilding
 * rows before adding the footer. addData appends a page: it drops the footer, grows and re-sorts
 * the DAO list, slots new top leagues after the existing ones, appends the rest, then restores the
 * footer unless all data is loaded.
 */
package com.ralbedex.sportsscore.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.adapter.viewholder.AllLeaguesViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.BaseLeagueViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.FooterMessageViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.TopLeaguesViewHolder
import com.ralbedex.sportsscore.data.dao.LeaguesDao
import com.ralbedex.sportsscore.databinding.CellFooterMessageBinding
import com.ralbedex.sportsscore.enum_.LeaguesViewType
import com.ralbedex.sportsscore.model.Leagues

abstract class BaseScrollMoreLeaguesAdapter : BaseLeaguesAdapter() {

    /**
     * Passed to the footer row on bind, alongside the collapsed and loaded flags.
     */
    var isOutrightTab: Boolean = false

    override fun setData(leagues: Leagues, tabPosition: Int) {
        this.tabPosition = tabPosition
        // The lambda runs only after the empty check passes, so an empty page leaves current rows
        // and DAO state untouched.
        setData(leagues) {
            clearItemAndData()
            (getDataDao() as LeaguesDao).setTabPosition(tabPosition)
            getDataDao().run {
                // Sorts the incoming list in place before handing it to the DAO
                setData(leagues.data.apply { sortBy { it.isTopLeague } })
            }
        }
    }

    override fun addData(leagues: Leagues, tabPosition: Int) {
        // The footer is removed first so appended rows land where it sat and it can be re-added at
        // the end.
        removeFooterItem()

        (getDataDao() as LeaguesDao).setTabPosition(tabPosition)
        getDataDao().addData(leagues.data)

        getDataDao().run {
            // sortBy on a Boolean key puts false before true, so non-top leagues come first in the
            // DAO list; the cast throws ClassCastException unless data is a MutableList.
            val leagueList = data as MutableList<Leagues.Data>
            leagueList.sortBy { it.isTopLeague }
        }

        // Inside run, size is the count of top rows already shown, and new top leagues are
        // inserted at that index. Example: with 3 top rows, 2 new top leagues go to positions 3
        // and 4.
        getItems().asSequence().filter { it.isTopLeague }.toList().run {
            leagues.data.asSequence().filter { it.isTopLeague }.toList().let {
                getItems().addAll(size, it)
                notifyItemRangeInserted(size, it.size)
            }
        }

        leagues.data.asSequence().filter { !it.isTopLeague }.toList().run {
            getItems().addAll(this)
            notifyItemRangeInserted(getItems().size - this.size, this.size)
        }
        notifyItemRangeChanged(0, itemCount)

        if (checkDataIsAllLoaded().not()) {
            addFooterMessage()
            notifyItemInserted(itemCount - 1)
        }
    }

    private fun setData(leagues: Leagues, condition: () -> Unit) {
        if (checkItemsEmpty(leagues)) {
            Log.e(TAG, "leagues data are empty!")
            return
        }

        condition()
        addTopLeagues()
        addAllLeagues()

        addFooterMessage()

        notifyItemRangeInserted(0, getItems().size)

        checkDataIsAllLoaded()
    }

    private fun addFooterMessage() {
        // last() throws on an empty list, so items must be non-empty here; the check prevents a
        // second footer.
        if (getItems().last().rvType == LeaguesViewType.Footer.type.toString()) return

        Leagues.Data().run {
            rvType = LeaguesViewType.Footer.type.toString()
            getItems().add(this)
        }
    }

    private fun removeFooterItem() {
        getItems().iterator().run {
            var position = 0
            while (hasNext()) {
                // Only the first footer is removed and its index reported; with no footer nothing
                // changes.
                if (next().rvType == LeaguesViewType.Footer.type.toString()) {
                    remove()
                    notifyItemRemoved(position)
                    return
                }
                position++
            }
        }
    }

    private fun checkItemsEmpty(leagues: Leagues): Boolean {
        return leagues.data.isNullOrEmpty()
    }

    override fun getItemViewType(position: Int): Int {
        // A non-numeric rvType makes toInt throw NumberFormatException.
        return getItems()[position].rvType.toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            LeaguesViewType.Top.type -> holder = topViewHolder(inflater, parent)

            LeaguesViewType.All.type -> holder = allViewHolder(inflater, parent)

            LeaguesViewType.Footer.type -> CellFooterMessageBinding.inflate(inflater, parent, false)
                .run {
                    holder = FooterMessageViewHolder(this, footerListener)
                }

            else -> holder = leagueViewHolder(inflater, parent)
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseLeagueViewHolder<*> -> holder.bind(getItems()[position], tabPosition)
            is TopLeaguesViewHolder -> holder.bind(getItems()[position])
            is AllLeaguesViewHolder -> holder.bind(getItems()[position])
            is FooterMessageViewHolder -> holder.bind(isAllCollapsed, isAllLoaded, isOutrightTab)
        }
    }

    override fun getItemCount(): Int {
        return getItems().size
    }

    fun setFooterListener(footerListener: (() -> Unit)) {
        this.footerListener = footerListener
    }

    /**
     * Creating a footer holder before setFooterListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var footerListener: (() -> Unit)

    companion object {
        val TAG = BaseScrollMoreLeaguesAdapter::class.java.simpleName
    }
}
