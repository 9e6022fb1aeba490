package com.ralbedex.sportsscore.util

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The timer behind the automatic refreshes (streaming list, balance, token renewal). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimerUtilTest {

    @Test
    fun aRefreshThatRestartsTheTimerKeepsItsPeriod() {
        var refreshes = 0
        lateinit var timer: TimerUtil
        // As StreamingUtils does: each refresh starts the countdown again.
        timer = TimerUtil(4, 1000L) { refreshes++; timer.startCounter() }
        timer.startCounter()

        // A refresh every 5 s: at 5 and 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        timer.stopCounter()
        assertEquals(2, refreshes)
    }
}
