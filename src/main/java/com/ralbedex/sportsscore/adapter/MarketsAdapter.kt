/*
 * Lists one market row for each game part that MarketDao returns for this event's sport, using
 * state 0 for a live event and state 1 otherwise. Every row binds the same event and sport id
 * through a MarketViewHolder that carries the BettingObserver.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.adapter.viewholder.MarketViewHolder
import com.ralbedex.sportsscore.data.dao.MarketDao
import com.ralbedex.sportsscore.databinding.ViewholderMarketsBinding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.viewmodel.BettingObserver

class MarketsAdapter(val event: Event, val sportId: String, private val bettingObserver: BettingObserver) : RecyclerView.Adapter<MarketViewHolder>() {

    companion object {
        val TAG: String = MarketsAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewHolder {
        val marketBinding = ViewholderMarketsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketViewHolder(marketBinding, bettingObserver)
    }

    override fun getItemCount(): Int {
        // The count is fetched again on each call, so it follows the event's current isLive flag.
        return MarketDao.getGameParts(
            if (event.isLive) 0 /*live*/ else 1 /*upcoming*/,
            sportId
        ).size
    }

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        // The position is not passed, so every row gets identical arguments.
        holder.bind(event, sportId)
    }


}
