/*
 * Shared poller that asks StreamingViewModel for the streaming list and asks again each time its
 * timer fires, until stopCounter is called. Without setViewModel, requests are skipped but the
 * timer still runs.
 */
package com.ralbedex.sportsscore.util

import com.ralbedex.sportsscore.viewmodel.StreamingViewModel

class StreamingUtils {
    private var viewModel: StreamingViewModel? = null

    /**
     * Fires after limit + 1 ticks, here 301 × 1000 ms. TimerUtil binds to the current thread's
     * Looper, so first use must happen on a Looper thread.
     */
    private val streamingListTimer by lazy { TimerUtil(300, 1000) {
        requestStreamingList() } }

    fun setViewModel(viewModel: StreamingViewModel) {
        this.viewModel = viewModel
    }

    fun requestStreamingList() {
        viewModel?.requestStreamingList()
        startCounter()
    }
    fun requestStreamingInfo(customerId: String, eventId: String) {
        viewModel?.requestStreamingInfo(customerId, eventId)
    }

    private fun startCounter() {
        stopCounter()
        streamingListTimer.startCounter()
    }
    fun stopCounter() {
        streamingListTimer.stopCounter()
    }

    companion object {
        val TAG: String = StreamingUtils::class.java.simpleName

        internal val instance: StreamingUtils by lazy {
            HOLDER.INSTANCE
        }
        fun getInstance() = instance
    }

    private object HOLDER {
        val INSTANCE = StreamingUtils()
    }
}
