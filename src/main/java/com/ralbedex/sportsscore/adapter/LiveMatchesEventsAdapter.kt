/*
 * Lists live matches from LiveMatchesDao's events-with-footer list, where entries whose rvType
 * equals the footer type become a footer row. Each method reads the dao list again when it is
 * called, so the count, the view types and the bound items all come from its current contents.
 * That means the dao and the adapter's notifications have to change together. When a match row is
 * recycled, its timer is cleared.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.adapter.viewholder.FooterMessageViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.LiveMatchesEventViewHolder
import com.ralbedex.sportsscore.data.dao.LiveMatchesDao
import com.ralbedex.sportsscore.databinding.CellFooterMessageBinding
import com.ralbedex.sportsscore.databinding.CellLiveMatchBinding
import com.ralbedex.sportsscore.enum_.EventItemType

class LiveMatchesEventsAdapter(private val liveMatchesDao: LiveMatchesDao) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    companion object{
        val TAG: String = LiveMatchesEventsAdapter::class.java.simpleName
    }
    /**
     * Only two view types exist: the footer's type value, and 0 for every other entry.
     */
    override fun getItemViewType(position: Int): Int {
        return if (liveMatchesDao.getEventsWithFooter()[position].rvType == EventItemType.FOOTER.type)
            EventItemType.FOOTER.type
        else
            0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == EventItemType.FOOTER.type){
            val binding = CellFooterMessageBinding.inflate(inflater, parent, false);
            // The click callback is empty, so taps on the footer do nothing.
            return FooterMessageViewHolder(binding){}
        }else {
            val binding = CellLiveMatchBinding.inflate(inflater, parent, false)
            // The holder gets this adapter as well as its binding.
            return LiveMatchesEventViewHolder(binding, this)
        }
    }

    override fun getItemCount(): Int {
        return liveMatchesDao.getEventsWithFooter().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveMatchesEventViewHolder) {
            val eventMatch = liveMatchesDao.getEventsWithFooter()[position]
            holder.bind(eventMatch)
        }else if(holder is FooterMessageViewHolder){
            // The list never collapses, so the footer shows loading until the dao's isAllLoaded
            // hides it.
            holder.bind(isAllCollapsed = false, isAllLoaded = liveMatchesDao.isAllLoaded)
        }
    }

    /**
     * The match row's timer is cleared before the base recycling runs, when the view is handed
     * back for reuse with another match.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is LiveMatchesEventViewHolder) {
            holder.clearTimer()
        }
        super.onViewRecycled(holder)
    }
}
