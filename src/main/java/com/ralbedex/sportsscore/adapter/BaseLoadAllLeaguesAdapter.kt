/*
 * Loads league lists that show the full DAO content and sends each row to the right holder.
 * setData records the tab, makes the DAO switch to it, rebuilds the top and all sections, and
 * reports them as inserted. addData only appends leagues to the DAO. Rows whose view type is Top
 * or All get header holders, and all other rows get league holders.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.AllLeaguesViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.BaseLeagueViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.TopLeaguesViewHolder
import com.ralbedex.sportsscore.enum_.LeaguesViewType
import com.ralbedex.sportsscore.model.Leagues

abstract class BaseLoadAllLeaguesAdapter : BaseLeaguesAdapter() {
    companion object{
        val TAG = BaseLoadAllLeaguesAdapter::class.java.simpleName
    }
    override fun setData(leagues: Leagues, tabPosition: Int) {
        this.tabPosition = tabPosition
        setData {
            leaguesDao.setTabPosition(tabPosition)
        }
    }

    /**
     * The DAO is cleared first, then the rows, so both end up empty.
     */
    override fun clearItemAndData() {
        dataDao.clear()
        super.clearItemAndData()
    }

    override fun addData(leagues: Leagues, tabPosition: Int) {
        this.tabPosition = tabPosition
        // Only the DAO grows here, and items changes only when setData rebuilds the sections.
        dataDao.addData(leagues.data)
    }

    /**
     * The lambda runs first so the DAO's tab state is set before the sections read from it. The
     * whole list, items.size rows from position 0, is then reported as inserted.
     */
    private fun setData(condition: () -> Unit) {
        condition.invoke()
        addTopLeagues()
        addAllLeagues()
        notifyItemRangeInserted(0, items.size);
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].rvType.toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: ViewHolder

        // Example: header rows carry the Top or All type, and any other value, such as a league
        // row's type, gets a league holder.
        if (viewType == LeaguesViewType.Top.type) {
            holder = topViewHolder(inflater, parent)
        } else if (viewType == LeaguesViewType.All.type) {
            holder = allViewHolder(inflater, parent)
        } else {
            holder = leagueViewHolder(inflater, parent)
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // League holders are checked first and receive the tab position. Header holders receive
        // only the item, and holders of any other class are left unbound.
        if (holder is BaseLeagueViewHolder<*>) {
            val leagueVM = holder
            leagueVM.bind(items[position], tabPosition)
        } else if (holder is TopLeaguesViewHolder) {
            val topLeagueVM = holder
            topLeagueVM.bind(items[position])
        } else if (holder is AllLeaguesViewHolder) {
            val allLeaguesVM = holder
            allLeaguesVM.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
