/*
 * Declares a callback that pins or unpins a market within a sport.
 */
package com.ralbedex.sportsscore.adapter

interface EventViewClickListener {
    fun onPin(sportId: String, marketId: String, pinned: Boolean)
}
