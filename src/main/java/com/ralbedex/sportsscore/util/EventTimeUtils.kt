/*
 * Builds the live status label for an Event from its GamePartMap part name and, for some sport
 * ids, a running clock. For an in-progress event the clock advances locally from the API's
 * gameTime using event.offset, a timestamp written onto the event the first time it is counted.
 * Later calls add the elapsed seconds for a stopwatch or subtract them for a timer, with the count
 * floored at zero. The clock text comes from DateTimeUtils.getGameTime and is placed into the
 * game_time_state string.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.model.Event

class EventTimeUtils {

    companion object {
        internal val instance: EventTimeUtils by lazy {
            EventTimeUtils()
        }
        fun getInstance() = instance
        val TAG: String = EventTimeUtils::class.java.simpleName
        const val Status_InProgress = "InProgress"
    }

    fun getGamePart(context: Context, event: Event): String {
        val eventGamePart: String
        eventGamePart = if (event.liveGameState?.gamePart == null) {
            context.getString(R.string.game_part_live)
        } else {
            var gamePart: String
            gamePart = GamePartMap.getGamePart(event.sportId, event.liveGameState!!.gamePart)
            // A missing game part, or a sport id in neither list, gives the generic live label;
            // the second list shows the part name on its own.
            when (event.sportId) {
                "1", "2", "3", "8", "10", "11", "35" -> {
                    val gameTime = DateTimeUtils.instance.getGameTime(
                            event.liveGameState!!.clockDirection,
                            event.liveGameState!!.gameTime
                    )
                    // Half Time and Full Time are shown without a clock. Otherwise, in-progress
                    // events use the local counter and all other events use the API's fixed
                    // gameTime.
                    if (gamePart !in listOf("Half Time", "Full Time"))
                        gamePart = if (event.status == Status_InProgress)
                            context.getString(R.string.game_time_state, gamePart, getGameTimeCounter(event))
                        else
                            context.getString(R.string.game_time_state, gamePart, gameTime)
                    gamePart
                }
                "6", "7", "19", "22", "59" ->
                    gamePart
                else -> context.getString(R.string.game_part_live)
            }
        }
        return eventGamePart
    }

    private fun getGameTimeCounter(event: Event): String {
        // With a stopwatch gameTime of 600 read 30 seconds after offset was stamped, the count is
        // 630, shown as "10:30"; a timer gives 570, shown as "09:30".
        val eventTime = if (event.offset == 0L){
            event.offset = System.currentTimeMillis()
            0
        } else (System.currentTimeMillis() - event.offset).toInt() / 1000

        var count = if (event.liveGameState!!.clockDirection == "Stopwatch")
            event.liveGameState!!.gameTime + eventTime
        else event.liveGameState!!.gameTime - eventTime
        if (count <= 0) count = 0
        return DateTimeUtils.instance.getGameTime(event.liveGameState!!.clockDirection, count)
    }

    /**
     * Computes the same count as getGameTimeCounter but always pairs it with the part name, and
     * returns an empty string when there is no live state.
     */
    private fun counter(context: Context, event: Event): String {
        if (event.liveGameState == null) return ""

        var gamePart: String
        gamePart = GamePartMap.getGamePart(event.sportId, event.liveGameState!!.gamePart)
        val eventTime = if (event.offset == 0L){
            event.offset = System.currentTimeMillis()
            0
    }  else (System.currentTimeMillis() - event.offset).toInt() / 1000

        var count = if (event.liveGameState!!.clockDirection == "Stopwatch")
            event.liveGameState!!.gameTime + eventTime
        else event.liveGameState!!.gameTime - eventTime
        if (count <= 0) count = 0

        val gameTime = DateTimeUtils.instance.getGameTime(event.liveGameState!!.clockDirection, count)

        return context.getString(R.string.game_time_state, gamePart, gameTime)
    }

}
