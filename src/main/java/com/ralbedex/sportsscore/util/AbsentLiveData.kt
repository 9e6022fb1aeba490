package com.ralbedex.sportsscore.util

import androidx.lifecycle.LiveData

/**
 * A LiveData that never holds a value: the source a switchMap switches to when its request is null.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
