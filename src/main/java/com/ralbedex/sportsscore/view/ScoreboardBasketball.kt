/*
 * Fills a basketball scoreboard on the ScoreboardAmericanSport layout. setView shows the quarter
 * and first-half columns and relabels the two shared later columns as 3rd and 4th quarter.
 * setScores puts indices 0 to 3 of combinedSecondTierScores into the four quarter columns through
 * the inherited setScore. First-half totals are instead summed from the quarter scores in
 * additionalScores, with null or empty values counted as zero.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.model.Event

/**
 * Scoreboard for type : BASKETBALL.
 */
class ScoreboardBasketball(context: Context, eventListCellDao: EventListCellDao) : ScoreboardAmericanSport(context, eventListCellDao) {

    companion object {
        val TAG: String = ScoreboardBasketball::class.java.simpleName
    }

    override fun setScores(event: Event) {
        event.score?.additionalScores
        // All score filling happens in setAllScores, which reads the event's score again itself.
        setAllScores(event)
    }

    private fun setAllScoresDash() {
        // Clears each home/away pair to an empty string, including the 1st half and overtime
        // views; setAllScores never writes the overtime views.
        setCards(binding.tvEventViewHome1stQuarter, "")
        setCards(binding.tvEventViewAway1stQuarter, "")
        setCards(binding.tvEventViewHome2ndQuarter, "")
        setCards(binding.tvEventViewAway2ndQuarter, "")
        setCards(binding.tvEventViewHome1stHalf, "")
        setCards(binding.tvEventViewAway1stHalf, "")
        setCards(binding.tvEventViewHome3rdOr1half, "")
        setCards(binding.tvEventViewAway3rdOr1half, "")
        setCards(binding.tvEventViewHome4thOr2nd, "")
        setCards(binding.tvEventViewAway4thOr2nd, "")
        setCards(binding.tvEventViewHomeOverTime, "")
        setCards(binding.tvEventViewAwayOverTime, "")
    }

    private fun setAllScores(event: Event) {
        val additionalScore = event.score?.additionalScores
        val combinedSecondTierScores = event.score?.combinedSecondTierScores
        // Quarters map to indices 0 to 3. The 3rd and 4th quarters land in the 3rdOr1half and
        // 4thOr2nd views, which setView labels as quarters.
        setScore(combinedSecondTierScores,
            0,
            binding.tvEventViewHome1stQuarter,
            binding.tvEventViewAway1stQuarter)
        setScore(combinedSecondTierScores,
            1,
            binding.tvEventViewHome2ndQuarter,
            binding.tvEventViewAway2ndQuarter)

        setScore(combinedSecondTierScores,
            2,
            binding.tvEventViewHome3rdOr1half,
            binding.tvEventViewAway3rdOr1half
        )
        setScore(combinedSecondTierScores,
            3,
            binding.tvEventViewHome4thOr2nd,
            binding.tvEventViewAway4thOr2nd)

        // Half totals come from the quarter fields of additionalScores, not from
        // combinedSecondTierScores. The Score1 fields feed the home view and the Score2 fields
        // feed the away view. If additionalScores is null, both arguments are null and the view
        // shows 0.
        setHalfScores(binding.tvEventViewHome1stHalf,
            additionalScore?.basketballFirstQuarterScore1,
            additionalScore?.basketballSecondQuarterScore1
        )
        setHalfScores(binding.tvEventViewAway1stHalf,
            additionalScore?.basketballFirstQuarterScore2,
            additionalScore?.basketballSecondQuarterScore2
        )
    }

    override fun setView(event: Event) {
        val ctx = binding.root.context
        binding.ll1stQuarterContainer.visibility = View.VISIBLE
        binding.ll2ndQuarterContainer.visibility = View.VISIBLE
        binding.ll1stHalfContainer.visibility = View.VISIBLE
        binding.tvEventView3rdOr1halfLabel.text = ctx.getString(R.string.market_3rd_quarter_code)
        binding.tvEventView4thOr2ndLabel.text = ctx.getString(R.string.market_4th_quarter_code)
    }

    /**
     * Add the two quarter scores and display the sum.
     *
     * @param textView         TextView to put the score
     * @param firstHalfScore1  1st quarter score
     * @param secondHalfScore1 2nd quarter score
     */
    private fun setHalfScores(textView: TextView, firstHalfScore1: String?, secondHalfScore1: String?) {
        // Example: "12" and "9" give 21, shown as "21"; "12" and null give "12"; two empty values
        // give "0". So the view is never left blank.
        textView.text = (checkScoreEmpty(firstHalfScore1) + checkScoreEmpty(secondHalfScore1)).toString()
    }

    /**
     * Check empty data. value `0` will be used if API data is empty
     *
     * @param score API data which could be empty
     * @return converted int value
     */
    private fun checkScoreEmpty(score: String?): Int {
        // Only null and the empty string fall back to 0. A blank or non-numeric string such as " "
        // or "7a" makes toInt throw NumberFormatException.
        return if (score != null && score.isNotEmpty()) score.toInt() else 0
    }
}
