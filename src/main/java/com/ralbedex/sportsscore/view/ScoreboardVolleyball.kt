/*
 * Five-set variant of ScoreboardBaseSet for volleyball. setView hides the containers for sets six
 * through nine and leaves the containers for sets one to five as they are. setScores passes
 * indexes 0–4 of combinedSecondTierScores to the inherited setScore, one call per set, each with
 * that set's home and away views. setAllScoresDash sends an empty string to setCards for all ten
 * set views.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.View

import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.model.Event

class ScoreboardVolleyball(context: Context, eventListCellDao: EventListCellDao) : ScoreboardBaseSet(context, eventListCellDao) {
    /**
     * Only the containers for sets six to nine are hidden here. The visibility of sets one to five
     * is not set in this method.
     */
    override fun setView(event: Event) {
        binding.ll6thSetContainer.visibility = View.GONE
        binding.ll7thSetContainer.visibility = View.GONE
        binding.ll8thSetContainer.visibility = View.GONE
        binding.ll9thSetContainer.visibility = View.GONE
    }

    override fun setScores(event: Event) {
        // Indexes 0 to 4 of the combined list map to sets one to five.
        val scores = event.score?.combinedSecondTierScores
        setScore(scores,0, binding.tvEventViewHome1stSet, binding.tvEventViewAway1stSet)
        setScore(scores,1,binding.tvEventViewHome2ndSet, binding.tvEventViewAway2ndSet)
        setScore(scores,2,binding.tvEventViewHome3rdSet, binding.tvEventViewAway3rdSet)
        setScore(scores,3,binding.tvEventViewHome4thSet, binding.tvEventViewAway4thSet)
        setScore(scores,4,binding.tvEventViewHome5thSet, binding.tvEventViewAway5thSet)
    }

    /**
     * Covers the home and away views for sets one to five. The point views are not included.
     */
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
    }

    companion object {
        val TAG = ScoreboardVolleyball::class.java.simpleName
    }
}
