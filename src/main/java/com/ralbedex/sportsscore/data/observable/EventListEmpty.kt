/*
 * Notifies Observable observers only when the list switches between empty and non-empty, passing
 * the new emptiness; repeated sizes on the same side stay silent.
 */
package com.ralbedex.sportsscore.data.observable

import java.util.Observable

object EventListEmpty : Observable() {

    private var isEmpty: Boolean = false

    fun setEventListSize(size: Int) {
        when {
            size == 0 && !isEmpty -> {
                setEmpty(true)
            }
            size > 0 && isEmpty -> {
                setEmpty(false)
            }
        }
    }

    private fun setEmpty(empty: Boolean) {
        isEmpty = empty
        setChanged()
        notifyObservers(empty)
    }
}
