/*
 * Hands out RxJava's computation and I/O schedulers and the Android main-thread scheduler through
 * companion functions, so callers get schedulers from one place.
 */
package com.ralbedex.sportsscore

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider {

    companion object {
        fun computation(): Scheduler {
            return Schedulers.computation()
        }

        fun mainThread(): Scheduler {
            return AndroidSchedulers.mainThread()
        }

        fun io(): Scheduler {
            return Schedulers.io()
        }
    }
}
