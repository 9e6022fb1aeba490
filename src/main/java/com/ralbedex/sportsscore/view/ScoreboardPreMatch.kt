/*
 * Shows an event that has not started yet, with both team names and the local start weekday, date
 * and time. The binding is inflated and attached to this view when it is built, so its text views
 * exist before setEvent runs. setEvent first writes the names from eventListCellDao.setTeamName,
 * then the formatted start time.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.databinding.EventViewScoreboardPrematchBinding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.util.DateTimeUtils

class ScoreboardPreMatch(context: Context, private val eventListCellDao: EventListCellDao)
    : Scoreboard(context) {
    private val binding: EventViewScoreboardPrematchBinding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.event_view_scoreboard_prematch, this, true)

    override fun setEvent(event: Event) {
        setTeamName(event)
        setGamePart(event)
    }

    private fun setGamePart(event: Event) {
        // The !! throws NullPointerException for an event with no start date, so only events that
        // have one may be passed in.
        val startUtcDate = event.startEventDate!!
        // The '/' in the pattern splits one formatted string into two labels. A result shaped
        // "<weekday>, <dd> <month>/<HH:mm>" gives the date text at index 0 and the time at index
        // 1.
        val getDate = "EEEE, dd MMMM/HH:mm"
        val getLocal =
            DateTimeUtils.getInstance().convertToCustomFormat(startUtcDate, getDate).split('/')
        // Reading index 1 requires the formatted text to contain the '/' separator.
        binding.tvEventViewDate.text = getLocal[0]
        binding.tvEventViewTime.text = getLocal[1]
    }

    private fun setTeamName(event: Event) {
        val (homeTeamName, awayTeamName) = eventListCellDao.setTeamName(event)
        binding.tvEventViewHomeName.text = homeTeamName
        binding.tvEventViewAwayName.text = awayTeamName
    }

    companion object {
        val TAG = ScoreboardPreMatch::class.java.simpleName
    }
}
