/*
 * Builds the text for one event list cell: the home and away team names, a game-part or start-time
 * label, and a home and away score split from a combined score string. setGamePart shares a
 * Handler and CounterTimeRunnable with its caller. It cancels any pending post of that runnable
 * first, and reposts it only while the event's clock is running, so a live cell keeps a single
 * scheduled update.
 */
package com.ralbedex.sportsscore.data.dao

import android.content.Context
import android.os.Handler
import com.ralbedex.sportsscore.adapter.runnable.CounterTimeRunnable
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.EventTimeUtils

class EventListCellDao {
    companion object {
        val TAG: String = EventListCellDao::class.java.simpleName

        fun newInstance(): EventListCellDao = EventListCellDao()
    }

    /**
     * For other sports, a side with no participant of that venue role gets "", and find keeps the
     * first match if several share a role. For sport "6", only exactly two participants give
     * names: [Away A, Home B] gives (B, A), and anything that is not Home at index 0 makes index 1
     * the home side.
     */
    fun setTeamName(event: Event): Pair<String, String> {
        // Sport "6" has no reliable venue roles, so the participant order is used instead
        return if (event.sportId != "6") {
            val homeName = event.participants.find { it.venueRole == "Home" }?.name.orEmpty()
            val awayName = event.participants.find { it.venueRole == "Away" }?.name.orEmpty()
            Pair(homeName, awayName)
        } else {
            val list = event.participants
            if (list.isNotEmpty() && list.size == 2) {
                if (list[0].venueRole == "Home")
                    Pair(list[0].name, list[1].name)
                else
                    Pair(list[1].name, list[0].name)
            } else {
                Pair("", "")
            }
        }
    }

    /**
     * A null context still cancels the pending callback before returning "". With the clock
     * running, the runnable gets this event and is posted after 100 ms, and its current label is
     * returned.
     */
    fun setGamePart(context: Context?, event: Event, handler: Handler, runnable: CounterTimeRunnable): String {
        handler.removeCallbacks(runnable)

        if (context == null)
            return ""
        val liveGameState = event.liveGameState
        if (liveGameState != null && liveGameState.clockRunning) {
            runnable.event = event
            handler.postDelayed(runnable, 100)
            return runnable.getGamePart()
        }

        return if (Config.EVENTS_SORT == "time")
            DateTimeUtils.getInstance()
                .convertFormatWithoutYearAndSecond(event.startEventDate)
        else
            EventTimeUtils.getInstance().getGamePart(context, event)
    }

    /**
     * Only the first two pieces are used, so " 2 : 1" gives ("2", "1") and "3:1:0" gives ("3",
     * "1"), while null, empty or colon-free input gives ("-", "-").
     */
    fun getScoreFromCombinedScore(quarter: String?): Pair<String, String> {
        if (quarter.isNullOrEmpty())
            return Pair("-", "-")

        val q1Array = quarter.split(":")
        if (q1Array.size < 2)
            return Pair("-", "-")

        val q1Home = q1Array[0].trim()
        val q1Away = q1Array[1].trim()

        return Pair(q1Home, q1Away)
    }
}
