package com.ralbedex.sportsscore

import android.app.Activity
import android.content.Intent
import android.os.Process
import android.util.Log

/**
 * Installed by MainActivity for every thread: a crash restarts MainActivity in a new task with
 * the "crash" extra that MainActivity.checkAppCrashRestart reads, then ends this process.
 */
class UncaughtExceptionHandler(private val activity: Activity) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e(TAG, "uncaught exception in ${thread.name}", throwable)
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra("crash", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
        Process.killProcess(Process.myPid())
    }

    companion object {
        val TAG: String = UncaughtExceptionHandler::class.java.simpleName
    }
}
