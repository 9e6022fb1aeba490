/*
 * Base for set-based scoreboards that inflate the baseball scoreboard layout and fill it from an
 * Event. setEvent calls the subclass's setView, then sets team names from the DAO, then calls the
 * subclass's setScores, and last draws the serve markers beside the team names. setScore and
 * setCards are shared helpers that split one combined-score entry into a home cell and an away
 * cell.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.databinding.EventViewScoreboardBaseballBinding
import com.ralbedex.sportsscore.model.Event

abstract class ScoreboardBaseSet(context: Context, private val eventListCellDao: EventListCellDao) : Scoreboard(context) {

    protected lateinit var binding: EventViewScoreboardBaseballBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.event_view_scoreboard_baseball, this, true)
    }

    override fun setEvent(event: Event) {
        setView(event)
        setTeamName(event)
        setScores(event)
        setServe(event)
    }

    /**
     * When onServe is "1", home is marked active and away inactive, and "2" gives the reverse. Any
     * other non-empty value shows both as inactive, and null or empty removes both icons.
     */
    private fun setServe(event: Event) {
        val onServe = event.score?.additionalScores?.onServe
        if (onServe.isNullOrEmpty()) {
            binding.tvEventViewHomeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvEventViewAwayName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.tvEventViewHomeName.setCompoundDrawablesWithIntrinsicBounds(if(onServe == "1") R.drawable.ic_home_active_s else R.drawable.ic_home_disactive_s,
                0, 0, 0)
            binding.tvEventViewAwayName.setCompoundDrawablesWithIntrinsicBounds(if (event.score?.additionalScores?.onServe == "2") R.drawable.ic_away_active_s else R.drawable.ic_away_disactive_s,
                0, 0, 0)
        }
    }

    private fun setTeamName(event: Event) {
        val pair = eventListCellDao.setTeamName(event)
        val homeName = pair.first
        val awayName = pair.second
        binding.tvEventViewHomeName.text = homeName
        binding.tvEventViewAwayName.text = awayName
    }

    /**
     * A null list, or an index past its end, hands null to the DAO. Each cell then shows "-" for
     * any side the DAO returns as null or empty.
     */
    protected fun setScore(scores: List<String?>?, index: Int, homeScore: TextView, awayScore: TextView) {
        var str: String? = null
        if (scores != null && scores.size > index) str = scores[index]
        val pair = eventListCellDao.getScoreFromCombinedScore(str)
        setCards(homeScore, pair.first)
        setCards(awayScore, pair.second)
    }

    protected fun setCards(textView: TextView, score: String?) {
        // Unlike the basketball variant, a whitespace-only score is shown as it is; only null or
        // empty becomes "-".
        if (score.isNullOrEmpty()) textView.text = "-" else textView.text = score
    }

    abstract fun setScores(event: Event)

    abstract fun setView(event: Event)

    companion object {
        val TAG: String = ScoreboardBaseSet::class.java.simpleName
    }
}
