/*
 * Declares one callback, onEventClick, which takes an Event.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import com.ralbedex.sportsscore.model.Event

interface EventViewListener {
    fun onEventClick(event: Event)
}
