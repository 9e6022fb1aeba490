/*
 * Loads bets through IMyBetRepository and exposes them as LiveData. The unsettled count and
 * unsettled details each use a mediator whose single repository source is swapped on every call.
 * Settled details come from a query LiveData through switchMap. Set the query with
 * requestSettledDetails and observe getSettledDetails to start loading.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.ralbedex.sportsscore.data.repo.IMyBetRepository
import com.ralbedex.sportsscore.model.UnsettledBetCount
import com.ralbedex.sportsscore.model.ViewMyBets

internal class MyBetViewModel(private var repo: IMyBetRepository) : ViewModel() {

    private var mCount = MediatorLiveData<UnsettledBetCount>()
    private var mDetails = MediatorLiveData<ViewMyBets>()
    private var mCountSource: LiveData<UnsettledBetCount>? = null
    private var mDetailsSource: LiveData<ViewMyBets>? = null

    private val settledQuery = MutableLiveData<MyBetQuery>()
    private var mSettledDetails = MutableLiveData<ViewMyBets>()

    /**
     * repo.getSettledDetails runs for each new query. The LiveData from the previous query then
     * stops feeding the result.
     */
    init {
        mSettledDetails =
            settledQuery.switchMap { repo.getSettledDetails(it) } as MutableLiveData<ViewMyBets>
    }


    fun callUnsettledBetsCount() {
        val events = repo.getUnsettledBetsCount()
        // Detaching the previous source keeps an older response from overwriting the latest count.
        mCountSource?.let { mCount.removeSource(it) }
        mCountSource = events
        mCount.addSource(events) { mCount.value = it }
    }

    fun getUnsettledBetsCount(): LiveData<UnsettledBetCount> {
        return mCount
    }

    /**
     * Every call adds another source to mDetails. The previous source is removed first.
     */
    fun callUnsettledDetails(toDate: String) {
        val events = repo.getUnsettledDetails(toDate)
        mDetailsSource?.let { mDetails.removeSource(it) }
        mDetailsSource = events
        mDetails.addSource(events) { mDetails.value = it }
    }

    fun getUnsettledDetails(): LiveData<ViewMyBets> {
        return mDetails
    }

    /**
     * Both dates default to null. Each call sets a new query object, even when the dates are the
     * same as before.
     */
    fun requestSettledDetails(fromDate: String? = null, toDate: String? = null) {
        val query = MyBetQuery(fromDate, toDate)
        settledQuery.value = query
    }

    fun getSettledDetails(): LiveData<ViewMyBets> = mSettledDetails

}
