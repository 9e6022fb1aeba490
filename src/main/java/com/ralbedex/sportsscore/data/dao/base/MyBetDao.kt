/*
 * Collects bets across calls and builds a display line for a selection, adding its points unless
 * the name already shows them. It also reports whether a bet listing holds exactly 100 bets.
 */
package com.ralbedex.sportsscore.data.dao.base

import com.ralbedex.sportsscore.model.Bet
import com.ralbedex.sportsscore.model.SelectionX
import com.ralbedex.sportsscore.model.ViewMyBets
import java.text.DecimalFormat

abstract class MyBetDao {

    private val allBetsList: MutableList<Bet> = mutableListOf()

    val allBets: List<Bet> get() {
        return allBetsList
    }

    fun addAllBets(newBets: List<Bet>) {
        allBetsList.addAll(newBets)
    }

    fun clearAllBets() {
        if (allBetsList.isNotEmpty()) {
            allBetsList.clear()
        }
    }

    /**
     * True only when the count is exactly 100; any other count, including a larger one, gives
     * false.
     */
    fun checkMoreBets(myBets: ViewMyBets): Boolean {
        return myBets.betsCount == 100
    }

    fun getBetslipline(selection: SelectionX): String {

        // Points whose text ends in ".0", such as 2.0, are formatted without the fraction, giving
        // "2". Other values keep their own text, and null points give an empty string that skips
        // the name check.
        val decFormat: String = if ( selection.points!=null){
            val sPoints = selection.points.toString()
            val decPoint = sPoints.substring(sPoints.indexOf(".") + 1)
            if (decPoint.length == 1 && decPoint == "0") {
                DecimalFormat().format(selection.points)
            } else
                sPoints
        } else
            ""


        // The name check uses decFormat, but the raw points value is what gets appended, so 2.0
        // shows as "Name 2.0" when the name lacks "2".
        return when {
            decFormat.isNotEmpty() &&
                    !selection.selectionDisplayName.contains(decFormat, ignoreCase = true) -> selection.selectionDisplayName + " " + selection.points

            else -> selection.selectionDisplayName
        }
    }
}
