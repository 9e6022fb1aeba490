/*
 * Carries UI signals between event-list screens through MutableLiveData fields. Most Boolean
 * signals flip on each call, so observers react to the change rather than read the value. Follow
 * and unfollow events are wrapped in EventWrapper, so each type number can be taken only once,
 * even if it is delivered again.
 */
package com.ralbedex.sportsscore.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class EventListObserver : ViewModel() {

    companion object {
        val TAG: String = EventListObserver::class.java.simpleName
    }


    private val isNotify = MutableLiveData<Boolean>()
    fun isNotify(): MutableLiveData<Boolean> = isNotify

    private val isClear = MutableLiveData<Boolean>()
    fun isClear(): MutableLiveData<Boolean> = isClear

    private val isMoreEvents = MutableLiveData<Boolean>()
    fun isMoreEvents(): MutableLiveData<Boolean> = isMoreEvents

    private val isAllCollapsing = MutableLiveData<Boolean>()
    fun isAllCollapsing(): MutableLiveData<Boolean> = isAllCollapsing

    private val favoritesExceed = MutableLiveData<Boolean>()
    fun getFavoritesExceed(): MutableLiveData<Boolean> = favoritesExceed

    /**
     * An observer takes the type through getContentIfNotHandled. Any later read of the same
     * wrapper returns null.
     */
    private val followFavorite = MutableLiveData<EventWrapper<Int>>()
    fun getFollowFavorite(): MutableLiveData<EventWrapper<Int>> = followFavorite

    private val unFollowFavorite = MutableLiveData<EventWrapper<Int>>()
    fun getUnFollowFavorite(): MutableLiveData<EventWrapper<Int>> = unFollowFavorite

    private val isTopLeagues = MutableLiveData<Boolean>()
    fun isTopLeagues(): MutableLiveData<Boolean> = isTopLeagues

    /**
     * Sets the current value again, or false when unset, instead of flipping it. Observers are
     * notified but see an unchanged value.
     */
    fun clearPressedSelections() {
        val tempClear = isClear.value ?: false
        Log.d(TAG, "tempClear $tempClear")
        isClear.value = tempClear
    }

    /**
     * An unset value counts as false, so the first call emits true.
     */
    fun notifyEventListDataChanged() {
        val tempNotify = isNotify.value ?: false
        Log.d(TAG, "tempNotify $tempNotify")
        isNotify.value = !tempNotify
    }

    fun requestMoreEvents() {
        val tempMore = isMoreEvents.value ?: false
        isMoreEvents.value = !tempMore
    }

    /**
     * Unlike the flipped signals, this one is set directly to the given state.
     */
    fun setAllCollapsing(isCollapsing: Boolean) {
        isAllCollapsing.value = isCollapsing
    }

    fun notifyFavoriteExceed() {
        favoritesExceed.value = !(favoritesExceed.value ?: false)
    }

    fun notifyFavoriteFollow(type: Int) {
        followFavorite.value = EventWrapper(type)
    }

    fun notifyFavoriteUnFollow(type: Int) {
        unFollowFavorite.value = EventWrapper(type)
    }

    fun setIsTopLeagues(isTopLeagues: Boolean) {
        this.isTopLeagues.value = isTopLeagues
    }


}
