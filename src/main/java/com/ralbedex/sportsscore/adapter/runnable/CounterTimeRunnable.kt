/*
 * Sets the TextView to the event's game-part label from EventTimeUtils and, while the event's live
 * clock runs, posts itself on the handler again every second; the TextView also holds the last
 * label for getGamePart.
 */
package com.ralbedex.sportsscore.adapter.runnable

import android.os.Handler
import android.widget.TextView
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.util.EventTimeUtils

class CounterTimeRunnable(
    val handler: Handler,
    var event: Event,
    private val textView: TextView
) : Runnable {

    private val timeUtils = EventTimeUtils.getInstance()

    override fun run() {
        val context = textView.context
        textView.text = timeUtils.getGamePart(context, event)

        // Keep ticking every second while the live clock is running
        if (event.liveGameState?.clockRunning == true) {
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Returns the label the last run wrote, not a freshly computed one.
     */
    fun getGamePart(): String {
        return textView.text.toString()
    }

    companion object {
        val TAG: String = CounterTimeRunnable::class.java.simpleName
    }

}
