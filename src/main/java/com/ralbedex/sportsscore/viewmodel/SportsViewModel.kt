/*
 * Turns tab requests into sports data: requestSports builds a SportsQuery and pushes it into
 * queriesLiveData, whose switchMap asks the repository for a fresh source and exposes it as
 * sports. The favorite tab bypasses that path and instead flips queryFavoriteLivedata for
 * observers to react to. The updateSportsCount and liveMatchesSportId streams are plain state that
 * is set here and read by observers.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.ralbedex.sportsscore.data.repo.ISportsRepository
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.SportList
import com.ralbedex.sportsscore.model.SportsQuery
import com.ralbedex.sportsscore.util.AbsentLiveData

class SportsViewModel(private var sportsRepository: ISportsRepository) : ViewModel() {
    private var queriesLiveData = MutableLiveData<SportsQuery>()
    /**
     * Each new query replaces the previously observed repository source. A null query yields an
     * absent source instead of a repository call.
     */
    private var sportsLiveData: MutableLiveData<EventWrapper<SportList>> =
        queriesLiveData.switchMap {
            if (it == null) AbsentLiveData.create() else sportsRepository.getSports(it)
        } as MutableLiveData<EventWrapper<SportList>>

    var queryFavoriteLivedata: MutableLiveData<Boolean> = MutableLiveData()
    var updateSportsCount: MutableLiveData<Boolean> = MutableLiveData()
    var liveMatchesSportId:MutableLiveData<String> = MutableLiveData()


    init {
        updateSportsCount.value = false
        liveMatchesSportId.value="1"
    }

    fun requestSports(tabPosition: Int, hours: Int = 24, fromDay: Int = 1) {
        // Toggling rather than setting true makes every favorite request a value change. Null
        // counts as false, so the first call emits true.
        if (tabPosition == TabType.FAVORITE.ordinal) {

            // Toggle the favorite query so observers reload favorites
            val value = queryFavoriteLivedata.value
            val tempValue = value ?: false
            queryFavoriteLivedata.value = !tempValue
            return
        }
        val sportsQuery = SportsQuery(tabPosition)
        if (tabPosition == TabType.UPCOMING.ordinal) {

            sportsQuery.hours = hours
        } else if (tabPosition == TabType.EARLY.ordinal) {

            sportsQuery.fromDay = fromDay
        }
        queriesLiveData.value = sportsQuery
    }

    val sports: LiveData<EventWrapper<SportList>>
        get() = sportsLiveData

    fun requestUpdateSportsData() {
            updateSportsCount.value = true
    }
}
