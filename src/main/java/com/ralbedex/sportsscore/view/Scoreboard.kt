package com.ralbedex.sportsscore.view

import android.content.Context
import android.widget.FrameLayout
import com.ralbedex.sportsscore.model.Event

/**
 * Base of the event view scoreboards. Each subclass inflates its own layout into this view and
 * fills it from the event in setEvent.
 */
abstract class Scoreboard(context: Context) : FrameLayout(context) {

    abstract fun setEvent(event: Event)
}
