/*
 * Shows the markets held by an EventViewDao using a single row type, MarketNameViewHolder, which
 * receives the DAO, betting observer and pin listener. Row count and row data are both read from
 * the DAO, so every DAO change has to be paired with the matching notify call. Collapse state is
 * tracked both in the DAO and in EventListCollapsed.
 */
package com.ralbedex.sportsscore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.viewholder.MarketNameViewHolder
import com.ralbedex.sportsscore.data.dao.EventViewDao
import com.ralbedex.sportsscore.data.observable.EventListCollapsed
import com.ralbedex.sportsscore.databinding.CellEventViewMarketBinding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.viewmodel.BettingObserver

class EventViewMarketsAdapter(
    val context: Context,
    private val eventViewDao: EventViewDao,
    private val bettingObserver: BettingObserver,
    private val clickListener: EventViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        val inflater = LayoutInflater.from(parent.context)

        DataBindingUtil.inflate<CellEventViewMarketBinding>(
            inflater, R.layout.cell_event_view_market,
            parent, false
        ).run {
            holder = MarketNameViewHolder(
                this,
                eventViewDao,
                bettingObserver,
                clickListener
            )
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MarketNameViewHolder -> {
                eventViewDao.getMarkets().run {
                    this[position].run {
                        holder.bind(this, position)
                    }
                    // Runs on every bind, resetting EventListCollapsed to the current market
                    // count.
                    setCollapsedObservable(this)
                }
            }
        }
    }

    private fun setCollapsedObservable(markets: List<Market>) {
        EventListCollapsed.reset(markets.size)
    }

    override fun getItemCount(): Int {
        return eventViewDao.getMarketSize()
    }

    fun setAllCollapsed(isCollapsed: Boolean) {
        eventViewDao.setAllMarketsCollapsed(isCollapsed)

        // The DAO flag and EventListCollapsed are both updated before the full-range change
        // notification.
        if (isCollapsed) EventListCollapsed.removeAll() else EventListCollapsed.addAll(itemCount)

        notifyItemRangeChanged(0, itemCount)
    }

    fun updateDataByGroupId(groupId: String) {
        // Removal is notified while itemCount still reflects the old grouping, and insertion after
        // regrouping uses the new count; swapping this order would report the wrong ranges.
        notifyItemRangeRemoved(0, itemCount)
        eventViewDao.setMarketGroupId(groupId)
        eventViewDao.groupAndSortMarkets()
        notifyItemRangeInserted(0, itemCount)
    }

    fun clearPressedSelections() {
        eventViewDao.clearPressedSelections()
    }

    fun itemsEmpty() {
        notifyItemRangeRemoved(0, itemCount)
    }

    companion object {
        val TAG: String = EventViewMarketsAdapter::class.java.simpleName
    }
}
