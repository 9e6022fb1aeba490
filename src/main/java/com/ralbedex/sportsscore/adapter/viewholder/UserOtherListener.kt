/*
 * Callbacks for the others rows: logging out and a change of theme mode.
 */
package com.ralbedex.sportsscore.adapter.viewholder

interface UserOtherListener {
    fun onLogOut()
    fun onChangeMode()
}
