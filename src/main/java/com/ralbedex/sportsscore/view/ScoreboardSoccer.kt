/*
 * Shows a soccer event's team names and per-team figures for red cards, yellow cards, corners,
 * penalties and first-half score. The binding is inflated into this view when it is built.
 * setEvent writes the names from eventListCellDao.setTeamName first, then reads every figure from
 * event.score.additionalScores. All ten figures, not only cards, go through setCards, which shows
 * "0" for a null or empty value.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.databinding.EventViewScoreboardSoccerBinding
import com.ralbedex.sportsscore.model.Event

class ScoreboardSoccer(context: Context, private val eventListCellDao: EventListCellDao)
    : Scoreboard(context) {
    private val binding: EventViewScoreboardSoccerBinding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.event_view_scoreboard_soccer, this, true)

    override fun setEvent(event: Event) {
        setTeamName(event);
        setScores(event);
    }

    private fun setScores(event: Event) {
        // If event.score is null, every lookup below yields null, so all ten fields display "0".
        val additionalScores = event.score?.additionalScores

        setCards(binding.tvEventViewHomeRed, additionalScores?.redCardsTeam1)
        setCards(binding.tvEventViewAwayRed, additionalScores?.redCardsTeam2)
        setCards(binding.tvEventViewHomeYellow, additionalScores?.yellowCardsTeam1)
        setCards(binding.tvEventViewAwayYellow, additionalScores?.yellowCardsTeam2)

        setCards(binding.tvEventViewHomeCorner, additionalScores?.cornersTeam1)
        setCards(binding.tvEventViewAwayCorner, additionalScores?.cornersTeam2)

        setCards(binding.tvEventViewHomePenalties, additionalScores?.penaltiesTeam1)
        setCards(binding.tvEventViewAwayPenalties, additionalScores?.penaltiesTeam2)

        setCards(binding.tvEventViewHomeFirstHalf, additionalScores?.firstHalfScore1)
        setCards(binding.tvEventViewAwayFirstHalf, additionalScores?.firstHalfScore2)
    }

    private fun setTeamName(event: Event) {
        // The result is destructured in order: the first component goes to the home label and the
        // second to the away label.
        val (homeTeamName, awayTeamName) = eventListCellDao.setTeamName(event)
        binding.tvEventViewHomeName.text = homeTeamName
        binding.tvEventViewAwayName.text = awayTeamName
    }

    /**
     * The false branch relies on isNullOrEmpty's smart cast to treat score as a non-null String,
     * so a value such as "2" is shown as is.
     */
    private fun setCards(textView: TextView, score: String?) {
        textView.text = when (score.isNullOrEmpty()) {
            true -> "0"
            false -> score
        }
    }

    companion object {
        val TAG: String = ScoreboardSoccer::class.java.simpleName
    }
}
