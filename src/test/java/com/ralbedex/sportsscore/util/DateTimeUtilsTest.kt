/*
 * Tests DateTimeUtils formatting and EventTimeUtils game-part labels. Both read the static Config
 * fields TIME_ZONE, DATETIME_FORMAT and EARLY_TIME_ZONE, so each test sets the fields it needs
 * before calling. The @After method puts the GMT defaults back after every test. Game-part strings
 * are compared with the app's own resources, so the test runs on a Robolectric application.
 */
package com.ralbedex.sportsscore.util

import android.app.Application
import android.content.Context
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.model.Event
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class DateTimeUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A single shared instance, so the Config fields are the only thing that changes between
     * tests.
     */
    private val dates = DateTimeUtils.getInstance()

    @After
    fun resetTimeConfig() {
        Config.TIME_ZONE = "GMT"
        Config.DATETIME_FORMAT = "yyyy/MM/dd HH:mm:ss"
        Config.EARLY_TIME_ZONE = 0
    }

    @Test
    fun serverTimesShowInTheOperatorsZoneAndFormat() {
        Config.TIME_ZONE = "GMT+8"
        Config.DATETIME_FORMAT = "dd/MM/yyyy HH:mm:ss"
        // 16:30:15 UTC plus 8 hours is 00:30:15 on the next day, so the date rolls over to 02/03.
        // The flag true keeps the seconds; false drops them, and a fractional-second input is
        // accepted.
        assertEquals("02/03/2024 00:30:15", dates.convertUTCToTimeZone("2024-03-01T16:30:15Z", true))
        assertEquals("02/03/2024 00:30", dates.convertUTCToTimeZone("2024-03-01T16:30:15.123Z", false))
        assertEquals("02/03 00:30", dates.convertFormatWithoutYearAndSecond("2024-03-01T16:30:15Z"))
        // This one ignores DATETIME_FORMAT: it shows the same 2 March as month/day "03/02" and
        // zeroes the time to 00:00.
        assertEquals("03/02 00:00", dates.convertToDateTimeWithOnTheHour("2024-03-01T16:30:15Z"))
        // Blank input gives an empty string instead of a parse error.
        assertEquals("", dates.convertUTCToTimeZone(" ", true))
    }

    @Test
    fun earlyDaysStartAndEndAtMidnightOfTheEarlyTimeZone() {
        // India's half-hour offset: a day there runs from 18:30 to 18:29:59 UTC.
        Config.EARLY_TIME_ZONE = 5.5
        val today = LocalDate.now(ZoneOffset.UTC)
        // DAY_OF_MONTH with 1 asks for a one-day range. The flag picks its start (true) or its end
        // (false), and both come back as UTC ISO strings.
        assertEquals("${today}T18:30:00Z", dates.calculateApiDateTimeWithAmPm(Calendar.DAY_OF_MONTH, 1, true))
        assertEquals("${today.plusDays(1)}T18:29:59Z", dates.calculateApiDateTimeWithAmPm(Calendar.DAY_OF_MONTH, 1, false))
    }

    @Test
    fun liveClockAndGamePart() {
        // A stopwatch shows elapsed seconds as mm:ss, so 125 s is 02:05. A timer shows 45 as
        // 00:45, and any other direction shows nothing.
        assertEquals("02:05", dates.getGameTime("Stopwatch", 125))
        assertEquals("00:45", dates.getGameTime("Timer", 45))
        assertEquals("", dates.getGameTime("None", 45))

        val times = EventTimeUtils.getInstance()
        // Builds an event whose clock stands at 3000 s, which shows as 50:00. Only sport, game
        // part and status vary.
        fun event(sportId: String, gamePart: String?, status: String = "") = Event(
            sportId = sportId,
            status = status,
            liveGameState = Event.LiveGameState(clockDirection = "Stopwatch", gamePart = gamePart, gameTime = 3000)
        )
        val live = context.getString(R.string.game_part_live)
        // Sport "1" in SecondHalf gives the "2H" label with the clock formatted into the
        // game_time_state string.
        assertEquals(context.getString(R.string.game_time_state, "2H", "50:00"), times.getGamePart(context, event("1", "SecondHalf")))
        assertEquals("Half Time", times.getGamePart(context, event("1", "BreakAfterFirstHalf")))
        // Sport "6" names its parts as sets.
        assertEquals("Set 2", times.getGamePart(context, event("6", "SecondSet")))
        // A missing game part, or a sport with no mapping ("99"), falls back to the generic live
        // label.
        assertEquals(live, times.getGamePart(context, event("1", null)))
        assertEquals(live, times.getGamePart(context, event("99", "SecondHalf")))

        // A match in progress runs its clock on from when it was first shown.
        val running = event("1", "SecondHalf", EventTimeUtils.Status_InProgress)
        // The offset is 30 s in the past, so the shown clock is 3000 + 30 = 3030 s, which is
        // 50:30.
        running.offset = System.currentTimeMillis() - 30_000
        assertEquals(context.getString(R.string.game_time_state, "2H", "50:30"), times.getGamePart(context, running))
    }
}
