/*
 * Declares three click callbacks: one with no arguments, one with a position, and one with a
 * position and its Leagues.Data.
 */
package com.ralbedex.sportsscore.adapter

import com.ralbedex.sportsscore.model.Leagues

interface OnItemsClickListener {
    fun onTopLeagueListener()
    fun onAllLeagueListener(position: Int)
    fun onLeagueListener(position: Int, data: Leagues.Data)
}
