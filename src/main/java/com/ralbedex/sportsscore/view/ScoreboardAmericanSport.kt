/*
 * Base for scoreboards that inflate the basketball scoreboard layout into themselves and fill it
 * from an Event. setEvent runs in a fixed order: the subclass's setView, then team names from the
 * DAO, then the subclass's setScores. setScores can use setScore to split one combined-score entry
 * into home and away text.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.databinding.EventViewScoreboardBasketballBinding
import com.ralbedex.sportsscore.model.Event

abstract class ScoreboardAmericanSport(context: Context, private val eventListCellDao: EventListCellDao) : Scoreboard(context) {

    protected lateinit var binding: EventViewScoreboardBasketballBinding

    /**
     * The binding is assigned during construction, so subclasses can use it in setView and
     * setScores.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.event_view_scoreboard_basketball, this, true)
    }

    override fun setEvent(event: Event) {
        setView(event)
        setTeamName(event)
        setScores(event)
    }

    private fun setTeamName(event: Event) {
        val pair = eventListCellDao.setTeamName(event)
        val homeName = pair.first
        val awayName = pair.second
        binding.tvEventViewHomeName.text = homeName
        binding.tvEventViewAwayName.text = awayName
    }

    protected fun setScore(scores: List<String?>?, index: Int, homeScore: TextView, awayScore: TextView) {
        var str: String? = null
        // A null list, or an index past its end, passes null to the DAO; for example, index 3 on a
        // three-entry list.
        if (scores != null && scores.size > index) str = scores[index]
        val pair = eventListCellDao.getScoreFromCombinedScore(str)
        setCards(homeScore, pair.first)
        setCards(awayScore, pair.second)
    }

    protected fun setCards(textView: TextView, score: String?) {
        // Null, empty or whitespace-only scores are shown as "-".
        if (!score.isNullOrBlank()) textView.text = score else textView.text = "-"
    }

    abstract fun setScores(event: Event)

    abstract fun setView(event: Event)

    companion object {
        val TAG: String = ScoreboardAmericanSport::class.java.simpleName
    }
}
