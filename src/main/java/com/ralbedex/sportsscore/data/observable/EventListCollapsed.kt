/*
 * Keeps a shared count and notifies Observable observers with true when it reaches zero and false
 * otherwise; addAll and removeAll only mark a change without notifying.
 */
package com.ralbedex.sportsscore.data.observable

import java.util.Observable
import kotlin.properties.Delegates

object EventListCollapsed : Observable() {

    /**
     * Must be set by addAll or removeAll before add or remove, or reading it throws
     * IllegalStateException.
     */
    private var total by Delegates.notNull<Int>()
    var isReset: Boolean = false

    fun add() {
        this.total += 1
        setChanged()
        check()
    }

    fun remove() {
        this.total -= 1
        setChanged()
        check()
    }

    fun addAll(all: Int) {
        this.total = all
        setChanged()
    }

    fun removeAll() {
        this.total = 0
        setChanged()
    }

    fun reset(total: Int) {
        // Applies only once per time isReset is set to true, and clears the flag.
        if (isReset) {
            isReset = false
            this.total = total
            setChanged()
            check()
        }
    }

    private fun check() {
        notifyObservers(total == 0)
    }
}
