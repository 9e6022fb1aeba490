/*
 * Three-set variant of ScoreboardBaseSet. setView hides the set containers four through nine, and
 * setScores fills sets one to three. It does this by passing indexes 0–2 of
 * combinedSecondTierScores, together with the home and away views for each set, to the base
 * class's setScore.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.View

import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.model.Event

class ScoreboardThreeSets(context: Context, eventListCellDao: EventListCellDao) : ScoreboardBaseSet(context, eventListCellDao) {

    override fun setView(event: Event) {
        binding.ll4thSetContainer.visibility = View.GONE
        binding.ll5thSetContainer.visibility = View.GONE
        binding.ll6thSetContainer.visibility = View.GONE
        binding.ll7thSetContainer.visibility = View.GONE
        binding.ll8thSetContainer.visibility = View.GONE
        binding.ll9thSetContainer.visibility = View.GONE
    }

    /**
     * Index n of the combined list maps to set n + 1. The list may be null, and it is passed to
     * setScore unchanged.
     */
    override fun setScores(event: Event) {
        val scores = event.score?.combinedSecondTierScores
        setScore(scores,0, binding.tvEventViewHome1stSet, binding.tvEventViewAway1stSet)
        setScore(scores,1,binding.tvEventViewHome2ndSet, binding.tvEventViewAway2ndSet)
        setScore(scores,2,binding.tvEventViewHome3rdSet, binding.tvEventViewAway3rdSet)
    }

    companion object {
        val TAG = ScoreboardThreeSets::class.java.simpleName
    }
}
