/*
 * Renders an American football event's scores into the layout and binding inherited from
 * ScoreboardAmericanSport. setView hides the overtime container. setScores reads quarter values
 * from combinedSecondTierScores by index 0 to 3 through the inherited setScore, then writes the
 * home and away first-half values from additionalScores, where a null or empty value is shown as
 * "0".
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.model.Event

class ScoreboardFootball(context: Context, eventListCellDao: EventListCellDao)
    : ScoreboardAmericanSport(context, eventListCellDao) {

    override fun setView(event: Event) {
        //From super, make gone
        binding.llOverTimeContainer.visibility = View.GONE
    }

    override fun setScores(event: Event) {
        // Both lookups are null-safe, so an event without a score hands null lists on to setScore
        // rather than failing here.
        val topScores = event.score?.combinedSecondTierScores
        val additionalScores = event.score?.additionalScores
        //1st quarter
        setScore(topScores, 0, binding.tvEventViewHome1stQuarter, binding.tvEventViewAway1stQuarter)
        //2nd quarter
        setScore(topScores, 1, binding.tvEventViewHome2ndQuarter, binding.tvEventViewAway2ndQuarter)
        //3rd quarter
        setScore(topScores, 2, binding.tvEventViewHome3rdOr1half, binding.tvEventViewAway3rdOr1half)
        //4th quarter
        setScore(topScores, 3, binding.tvEventViewHome4thOr2nd, binding.tvEventViewAway4thOr2nd)

        //1stHalf
        setHalfScores(binding.tvEventViewHome1stHalf, additionalScores?.americanFootball1HScore1)
        setHalfScores(binding.tvEventViewAway1stHalf, additionalScores?.americanFootball1HScore2)
    }

    /**
     * Used for either team: null or "" becomes "0", while "14" is shown unchanged.
     */
    private fun setHalfScores(textView: TextView, firstScore: String?) {
        textView.text = checkScoreEmpty(firstScore)
    }

    // Missing scores are shown as "0"
    private fun checkScoreEmpty(score: String?): String =
        if (score.isNullOrEmpty()) "0" else score

    companion object {
        val TAG = ScoreboardFootball::class.java.simpleName
    }
}
