/*
 * Declares one callback that receives an integer position.
 */
package com.ralbedex.sportsscore.adapter.viewholder

interface GamePartPositionListener {
    fun onGamePartPosition(position: Int)
}
