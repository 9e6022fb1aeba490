/*
 * Fills a baseball scoreboard with nine set columns, built on the shared ScoreboardBaseSet layout.
 * setView makes the eighth and ninth set containers visible. setScores reads the event's
 * combinedSecondTierScores once and passes each index from 0 to 8 to the inherited setScore, along
 * with that set's home and away TextViews. A separate helper blanks all eighteen score TextViews
 * through setCards.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.View

import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.model.Event

/**
 * Scoreboard with GameSets for baseball, showing up to nine sets.
 */
class ScoreboardBaseSetBaseball(context: Context, eventListCellDao: EventListCellDao) :
    ScoreboardBaseSet(context, eventListCellDao) {

    companion object {
        /**
         * Log tag taken from the class's simple name at runtime.
         */
        val TAG: String = ScoreboardBaseSetBaseball::class.java.simpleName
    }

    /**
     * Only the 8th and 9th set containers are switched on here. The containers for the first seven
     * sets are not touched, and the event argument is not read.
     */
    override fun setView(event: Event) {
        binding.ll8thSetContainer.visibility = View.VISIBLE
        binding.ll9thSetContainer.visibility = View.VISIBLE
    }

    /**
     * Set scores for each TextView
     *
     * @param event API data model for an event.
     */
    override fun setScores(event: Event) {
        // A null score makes this null. The null list is still passed to every setScore call
        // below, so a missing list is handled inside setScore.
        val combinedSecondTierScores = event.score?.combinedSecondTierScores
        // Indices are zero-based: index 0 goes to the 1st set views, and each following call adds
        // one, up to index 8 for the 9th set.
        setScore(
            combinedSecondTierScores, 0,
            binding.tvEventViewHome1stSet, binding.tvEventViewAway1stSet
        )
        setScore(
            combinedSecondTierScores, 1,
            binding.tvEventViewHome2ndSet, binding.tvEventViewAway2ndSet
        )
        setScore(
            combinedSecondTierScores, 2,
            binding.tvEventViewHome3rdSet, binding.tvEventViewAway3rdSet
        )
        setScore(
            combinedSecondTierScores, 3,
            binding.tvEventViewHome4thSet, binding.tvEventViewAway4thSet
        )
        setScore(
            combinedSecondTierScores, 4,
            binding.tvEventViewHome5thSet, binding.tvEventViewAway5thSet
        )
        setScore(
            combinedSecondTierScores, 5,
            binding.tvEventViewHome6thSet, binding.tvEventViewAway6thSet
        )
        setScore(
            combinedSecondTierScores, 6,
            binding.tvEventViewHome7thSet, binding.tvEventViewAway7thSet
        )
        setScore(
            combinedSecondTierScores, 7,
            binding.tvEventViewHome8thSet, binding.tvEventViewAway8thSet
        )
        setScore(
            combinedSecondTierScores, 8,
            binding.tvEventViewHome9thSet, binding.tvEventViewAway9thSet
        )
    }

    /**
     * Reset each score TextView with an empty value
     */
    private fun setAllScoresDash() {
        // Home and away views are cleared in pairs per set. All eighteen get an empty string, not
        // a dash character.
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
        setCards(binding.tvEventViewHome6thSet, "")
        setCards(binding.tvEventViewAway6thSet, "")
        setCards(binding.tvEventViewHome7thSet, "")
        setCards(binding.tvEventViewAway7thSet, "")
        setCards(binding.tvEventViewHome8thSet, "")
        setCards(binding.tvEventViewAway8thSet, "")
        setCards(binding.tvEventViewHome9thSet, "")
        setCards(binding.tvEventViewAway9thSet, "")
    }
}
