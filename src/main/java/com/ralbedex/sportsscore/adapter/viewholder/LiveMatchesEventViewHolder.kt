/*
 * Displays one live match row with its league, teams, scores, sport icon and match time. bind
 * stores the event and runs each setter in turn. Each holder owns a Handler and a
 * CounterTimeRunnable tied to tvMatchTime, and both are handed to EventListCellDao.setGamePart to
 * produce the time text. clearTimer drops everything posted on that Handler.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.LiveMatchesEventsAdapter
import com.ralbedex.sportsscore.adapter.runnable.CounterTimeRunnable
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.databinding.CellLiveMatchBinding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.util.Utils

class LiveMatchesEventViewHolder(
    val binding: CellLiveMatchBinding,
    val adapter: LiveMatchesEventsAdapter
): RecyclerView.ViewHolder(binding.root) {
    private lateinit var event: Event

    /**
     * The no-argument Handler uses the Looper of the thread that creates the holder.
     */
    private val handler = Handler()

    /**
     * Created with a blank Event and reused across binds; setTime passes it to setGamePart along
     * with the current event.
     */
    private var timerRunnable = CounterTimeRunnable(handler, Event(), binding.tvMatchTime)

    fun bind(event: Event) {
        this.event = event

        binding.tvMatchLeagueName.text = event.leagueName
        setHighlight(event)
        setTeamName(event)
        setScores(event)
        setSportIcon(event)
        setTime(event)
    }

    private fun setHighlight(event: Event) {
        binding.clCellLiveMatch.isSelected = event.isLiveMatchSelected
    }

    private fun setTime(event: Event) {
        val time = EventListCellDao.newInstance().setGamePart(binding.root.context, event, handler, timerRunnable)
        binding.tvMatchTime.text = time
    }

    fun clearTimer() {
        // A null token matches every callback and message, so all pending work on this holder's
        // Handler is removed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setSportIcon(event: Event) {
        val sportId = event.sportId
        // For example, sportId 1 gives ic_1, which is looked up among the drawable resources.
        val resName = "ic_${sportId}"
        val imgId = Utils.getResId(resName, R.drawable::class.java)
        binding.imMatchSport.setImageResource(imgId)
    }

    private fun setScores(event: Event) {
        binding.tvMatchHomeScore.text = event.score?.homeScore
        binding.tvMatchAwayScore.text = event.score?.awayScore
    }

    private fun setTeamName(event: Event) {
        val participants = event.participants
        // With fewer than two participants, both names are blanked rather than showing half a
        // pair.
        if (participants == null || participants.size < 2) {
            binding.tvMatchHomeName.text = ""
            binding.tvMatchAwayName.text = ""
            return
        }
        // Participants may arrive in either order. If the first is not marked Home it is shown as
        // away, so [Away A, Home B] shows B as home and A as away.
        if (participants[0].venueRole == "Home") {// home first
            binding.tvMatchHomeName.text = participants[0].name
            binding.tvMatchAwayName.text = participants[1].name
        } else {// away first
            binding.tvMatchHomeName.text = participants[1].name
            binding.tvMatchAwayName.text = participants[0].name
        }
    }
}
