/*
 * Maps a network Throwable to a message resource, checking SocketTimeoutException before its
 * IOException supertype so timeouts get their own text.
 */
package com.ralbedex.sportsscore.data.error

import com.ralbedex.sportsscore.R
import java.io.IOException
import java.net.SocketTimeoutException

class FailureError {

    fun getFailure(t: Throwable): Int {
        return when (t) {
            is SocketTimeoutException -> R.string.failure_msg_time_out
            is IOException -> R.string.failure_msg_connect_failed
            else -> R.string.failure_msg_server_no_response
        }
    }
}
