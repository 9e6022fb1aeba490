/*
 * A single callback that reports the chosen option's id and its list position.
 */
package com.ralbedex.sportsscore.adapter

interface OnSportOptionsListener {
    fun selectOption(id: String, position: Int)
}
