/*
 * Base for league lists. A LeaguesDao is the data source, and the visible rows in items are built
 * from it by appending a header row followed by its leagues, first for the top group and then for
 * the all group. Each row's view type is its rvType string read as an Int. Subclasses create and
 * bind the holders and implement setData and addData. checkAllCollapsed derives isAllCollapsed
 * from whichever headers are present.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ralbedex.sportsscore.data.dao.LeaguesDao
import com.ralbedex.sportsscore.enum_.LeaguesViewType
import com.ralbedex.sportsscore.model.Leagues

abstract class BaseLeaguesAdapter : ScrollMoreDataAdapter<Leagues.Data>() {
    companion object{
        val TAG = BaseLeaguesAdapter::class.java.simpleName
    }

    var onItemListener: OnItemsClickListener? = null
    protected var tabPosition = 0

    /**
     * The cast holds because init installs a LeaguesDao. Replacing dataDao with another type would
     * make this throw ClassCastException.
     */
    val leaguesDao get() = dataDao as LeaguesDao

    val data: List<Leagues.Data>
        get() = dataDao.data


    /**
     * This counts the visible rows, headers included, not the DAO's data.
     */
    override fun getItemCount(): Int = items.size

    init {
        dataDao = LeaguesDao()
    }


    abstract fun setData(leagues: Leagues, tabPosition: Int)

    abstract fun addData(leagues: Leagues, tabPosition: Int)

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    abstract override fun onBindViewHolder(holder: ViewHolder, position: Int)

    fun setItemsListener(listener: OnItemsClickListener) {
        this.onItemListener = listener
    }

    abstract fun allViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder
    abstract fun topViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder
    abstract fun leagueViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder

    /**
     * The count is taken before clearing so the removal notice covers every previous row. Only the
     * rows are cleared here, and the DAO is left untouched.
     */
    open fun clearItemAndData() {
        val size = itemCount
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * A non-numeric rvType makes toInt throw NumberFormatException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].rvType.toInt()
    }

    /**
     * The header is an empty Leagues.Data with the Top type and collapsed set to true. Example: 3
     * top leagues add 4 rows, and none are added when the DAO returns nothing. This method sends
     * no change notice, so the caller must send one.
     */
    fun addTopLeagues() {
        val data = leaguesDao.getTopLeagues()

        if (data.isNotEmpty()) {
            val type = Leagues.Data().apply {
                isCollapsed = true
                rvType = LeaguesViewType.Top.type.toString()
            }

            items.add(type)
            items.addAll(data)
        }
    }

    /**
     * This works like addTopLeagues, but the All header's isCollapsed is left at its default.
     */
    fun addAllLeagues() {
        val data = leaguesDao.getAllLeagues()

        if (data.isNotEmpty()) {
            val type = Leagues.Data().apply {
                rvType = LeaguesViewType.All.type.toString()
            }

            items.add(type)
            items.addAll(data)
        }
    }

    /**
     * Headers are recognised by an empty id plus their type. With only a top header, its state is
     * used. With only an all header, or with both, the all header's state is used. With neither,
     * isAllCollapsed keeps its previous value.
     */
    fun checkAllCollapsed() {
        val topLeagueBar = items
            .firstOrNull { leagueData ->
                leagueData.id.isEmpty() && leagueData.rvType == LeaguesViewType.Top.type.toString()
            }

        val allLeagueBar = items
            .firstOrNull { data ->
                data.id.isEmpty() && data.rvType == LeaguesViewType.All.type.toString()
            }

        if (topLeagueBar != null && allLeagueBar == null) {
            isAllCollapsed = topLeagueBar.isCollapsed
        } else if (topLeagueBar == null && allLeagueBar != null) {
            isAllCollapsed = allLeagueBar.isCollapsed
        } else if (topLeagueBar != null && allLeagueBar != null) {
            isAllCollapsed = allLeagueBar.isCollapsed
        }
    }
}
