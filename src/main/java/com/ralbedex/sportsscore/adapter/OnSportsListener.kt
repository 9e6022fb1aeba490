/*
 * A single callback that reports the chosen Sport together with its list position.
 */
package com.ralbedex.sportsscore.adapter

import com.ralbedex.sportsscore.model.Sport

interface OnSportsListener {
    fun onSportSelect(sport: Sport, position: Int)
}
