/*
 * Wraps a value so that getContentIfNotHandled returns it only on the first call, then null.
 */
package com.ralbedex.sportsscore.viewmodel

class EventWrapper<out T>(val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            content
        }

    fun hasBeenHandled(): Boolean = hasBeenHandled
}
