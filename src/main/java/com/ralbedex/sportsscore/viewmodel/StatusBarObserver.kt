package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Observer to observe status bar color
 */
class StatusBarObserver : ViewModel() {
    /**
     * Holds a color attribute id, not a resolved color; setValue needs the main thread.
     */
    val statusBarColorId: MutableLiveData<Int> = MutableLiveData()

    /**
     * Update status bar color
     *@param colorAttrId Attribute color id
     */
    fun updateStatusBarColor(colorAttrId: Int) {
        statusBarColorId.value = colorAttrId
    }
}
