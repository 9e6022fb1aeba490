/*
 * Fills a tennis scoreboard layout from an Event. setEvent sets, in order, the serve markers and
 * team names on the two name views, then the set and current-game scores. Team names and each
 * set's home/away pair come from EventListCellDao. Every score text goes through setCards, so a
 * null or empty value shows as "-". setEvent fills sets one to three and the current game points.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.databinding.EventViewScoreboardTennisBinding
import com.ralbedex.sportsscore.model.Event

class ScoreboardTennis(context: Context, private val eventListCellDao: EventListCellDao) : Scoreboard(context) {
    private var binding: EventViewScoreboardTennisBinding

    /**
     * Inflating with this view as parent and attachToRoot true adds the layout's views to this
     * scoreboard. binding must be assigned here, before any setter runs, because every setter
     * reads it.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.event_view_scoreboard_tennis, this, true)
    }

    /**
     * setServe and setTeamName both write to the name views without clashing: the first sets only
     * the left drawable and the second sets only the text.
     */
    override fun setEvent(event: Event) {
        setView(event)
        setServe(event)
        setTeamName(event)
        setScores(event)
    }

    private fun setView(event: Event) {}

    /**
     * onServe "1" makes the home icon active and "2" makes the away icon active. Any other value,
     * including a null score or a null additionalScores, shows both icons as inactive. The four
     * arguments are left, top, right and bottom, and 0 means no drawable, so the icon sits to the
     * left of the name.
     */
    private fun setServe(event: Event) {
        val onServe = event.score?.additionalScores?.onServe
        binding.tvEventViewHomeName.setCompoundDrawablesWithIntrinsicBounds(
                if (onServe == "1") R.drawable.ic_home_active_s else R.drawable.ic_home_disactive_s,
                0, 0, 0)
        binding.tvEventViewAwayName.setCompoundDrawablesWithIntrinsicBounds(
                if (event.score?.additionalScores?.onServe == "2") R.drawable.ic_away_active_s else R.drawable.ic_away_disactive_s,
                0, 0, 0)
    }

    private fun setTeamName(event: Event) {
        // The returned Pair is read as first = home name and second = away name.
        val teamName = eventListCellDao.setTeamName(event)
        binding.tvEventViewHomeName.text = teamName.first
        binding.tvEventViewAwayName.text = teamName.second
    }

    private fun setScores(event: Event) {
        val additionalScores = event.score?.additionalScores
        set1stSetScore(event)
        set2ndSetScore(event)
        set3rdSetScore(event)
        // The current game points come from additionalScores rather than the combined list. When
        // additionalScores is null, both point views show "-".
        setCards(binding.tvEventViewHomePoints, additionalScores?.currentGameScore1)
        setCards(binding.tvEventViewAwayPoints, additionalScores?.currentGameScore2)
    }

    private fun setAllScoresDash() {
        setCards(binding.tvEventViewHome1stSet, "")
        setCards(binding.tvEventViewAway1stSet, "")
        setCards(binding.tvEventViewHome2ndSet, "")
        setCards(binding.tvEventViewAway2ndSet, "")
        setCards(binding.tvEventViewHome3rdSet, "")
        setCards(binding.tvEventViewAway3rdSet, "")
        setCards(binding.tvEventViewHome4thSet, "")
        setCards(binding.tvEventViewAway4thSet, "")
        setCards(binding.tvEventViewHome5thSet, "")
        setCards(binding.tvEventViewAway5thSet, "")
        setCards(binding.tvEventViewHomePoints, "")
        setCards(binding.tvEventViewAwayPoints, "")
    }

    private fun set1stSetScore(event: Event) {
        // getOrNull passes null when the score, the list or index 0 is missing, instead of
        // throwing.
        val quarterScore = eventListCellDao.getScoreFromCombinedScore(event.score?.combinedSecondTierScores?.getOrNull(0))
        setCards(binding.tvEventViewHome1stSet, quarterScore.first)
        setCards(binding.tvEventViewAway1stSet, quarterScore.second)
    }

    private fun set2ndSetScore(event: Event) {
        val quarterScore = eventListCellDao.getScoreFromCombinedScore(event.score?.combinedSecondTierScores?.getOrNull(1))
        setCards(binding.tvEventViewHome2ndSet, quarterScore.first)
        setCards(binding.tvEventViewAway2ndSet, quarterScore.second)
    }

    private fun set3rdSetScore(event: Event) {
        // size > 2 already implies isNotEmpty. With only two sets played, size is 2, so this block
        // is skipped and the third-set views keep whatever text they already had.
        if (event.score?.combinedSecondTierScores != null && event.score?.combinedSecondTierScores!!.isNotEmpty() && event.score?.combinedSecondTierScores!!.size > 2) {
            val quarterScore = eventListCellDao.getScoreFromCombinedScore(event.score?.combinedSecondTierScores?.get(2))
            setCards(binding.tvEventViewHome3rdSet, quarterScore.first)
            setCards(binding.tvEventViewAway3rdSet, quarterScore.second)
        }
    }

    private fun set4thSetScore(event: Event) {
        if (event.score?.combinedSecondTierScores != null && event.score?.combinedSecondTierScores!!.isNotEmpty() && event.score?.combinedSecondTierScores!!.size > 3) {
            val quarterScore = eventListCellDao.getScoreFromCombinedScore(event.score?.combinedSecondTierScores?.get(3))
            setCards(binding.tvEventViewHome4thSet, quarterScore.first)
            setCards(binding.tvEventViewAway4thSet, quarterScore.second)
        }
    }

    private fun set5thSetScore(event: Event) {

        if (event.score?.combinedSecondTierScores != null && event.score?.combinedSecondTierScores!!.isNotEmpty() && event.score?.combinedSecondTierScores!!.size > 4) {
            val quarterScore = eventListCellDao.getScoreFromCombinedScore(event.score?.combinedSecondTierScores?.get(4))
            setCards(binding.tvEventViewHome5thSet, quarterScore.first)
            setCards(binding.tvEventViewAway5thSet, quarterScore.second)
        }
    }

    /**
     * For example, a score of "" or null shows "-", and "6" shows "6".
     */
    private fun setCards(textView: TextView, score: String?) {
        if (score.isNullOrEmpty()) {
            textView.text = "-"
        } else {
            textView.text = score
        }
    }

    companion object {
        val TAG: String = ScoreboardTennis::class.java.simpleName
    }
}
