package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Observer to update user history
 */

class UserHistoryObserver : ViewModel() {
    val isClickedHistory = MutableLiveData<Boolean>()

    /**
     * Update clicked history
     */

    fun setClickedHistory() {
        // Only ever set to true; nothing here sets it back to false.
        isClickedHistory.value = true
    }
}
