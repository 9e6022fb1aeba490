package com.ralbedex.sportsscore.util

import android.os.Handler
import android.os.Looper

class TimerUtil(
    limit: Int,
    private val delayMillis: Long,
    callback: () -> Unit
) {
    private var counter = 0
    /**
     * The Handler binds to the constructing thread's Looper. It throws there if the thread has
     * none.
     */
    private var handler: Handler = Handler(Looper.myLooper()!!)

    /**
     * The runnable always reposts itself, so it repeats until stopCounter. The callback runs after
     * limit + 1 ticks. The next tick is posted before the callback, so a callback that restarts or
     * stops the timer leaves one chain or none.
     */
    private val runnable: Runnable = Runnable {
        postDelayed()
        if (counter == limit) {
            counter = 0
            callback()
        } else counter++
    }

    private fun postDelayed() {
        handler.postDelayed(runnable, delayMillis)
    }

    fun startCounter() {
        counter = 0
        // Clears any pending tick first so restarting never schedules two chains.
        handler.removeCallbacks(runnable)
        postDelayed()
    }

    fun stopCounter() {
        handler.removeCallbacks(runnable)
    }

    fun reset() {
        counter = 0
    }
}
