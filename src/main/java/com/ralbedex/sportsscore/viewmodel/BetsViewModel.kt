/*
 * Backs the betting screen with three flows built on BetsRepository: loading events for a
 * selection, calculating a bet and placing a bet. Event lists and place-bet responses come through
 * mediators that gain a repository source on each request. The calculation uses switchMap over the
 * request body instead, so only the LiveData for the latest body feeds getCalculateBet.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.ralbedex.sportsscore.data.repo.BetsRepository
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.CalculateBetBody
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.PlaceBetBody
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.AbsentLiveData

class BetsViewModel(
    private var betsRepository: BetsRepository
) : ViewModel() {

    private var eventsLiveData = MediatorLiveData<Events>()
    private val mSelection = MutableLiveData<Selection>()
    private val mCalculateBetBody = MutableLiveData<CalculateBetBody>()
    private val mPlaceBetBody = MutableLiveData<PlaceBetBody>()
    /**
     * Assigned once in init; switchMap drops the previous repository LiveData whenever a new body
     * is set.
     */
    private var mCalculateBetLiveData: LiveData<CalculateBet>
    private var mPlaceBetLiveData = MediatorLiveData<PlaceBetResponse>()

    init {
        // The mapping only runs while getCalculateBet has an active observer; a null body falls
        // back to AbsentLiveData.create() instead of calling the repository.
        mCalculateBetLiveData = mCalculateBetBody.switchMap { input ->
            input?.let {
                betsRepository.getCalculateBet(it)
            } ?: AbsentLiveData.create()
        }
    }

    /**
     * Each call queries the repository for this selection and attaches the result to
     * eventsLiveData.
     */
    fun requestBetsEvents(selection: Selection) {
        mSelection.value = selection
        mSelection.value?.let {
            val events = betsRepository.getBetEvents(it)
            eventsLiveData.addSource(events) {
                eventsLiveData.value = it
            }
        }
    }

    fun getBetsEvents(): LiveData<Events> = eventsLiveData

    /**
     * Wraps each id in its own CalculateBetBody.Selection in the given order, so two ids give a
     * body with two selections and oddsStyle unchanged. An empty list still produces a body and so
     * triggers a calculation.
     */
    fun setCalculateBet(oddsStyle: String, selectionIds: List<String>) {
        val selections = mutableListOf<CalculateBetBody.Selection>()
        for (selectionId in selectionIds) {
            selections.add(CalculateBetBody.Selection(selectionId))
        }
        val betBody =
            CalculateBetBody(selections, oddsStyle)
        mCalculateBetBody.value = betBody
    }

    fun getCalculateBet(): LiveData<CalculateBet> {
        return mCalculateBetLiveData
    }

    /**
     * Each call posts the body through the repository, and the response reaches
     * getPlaceBetResponse observers through the mediator.
     */
    fun setPlaceBetBody(body: PlaceBetBody) {
        mPlaceBetBody.value = body
        mPlaceBetBody.value?.let {
            val placeBetData = betsRepository.postPlaceBet(it)
            mPlaceBetLiveData.addSource(placeBetData) { mPlaceBetLiveData.value = it }
        }
    }

    fun getPlaceBetResponse(): LiveData<PlaceBetResponse> = mPlaceBetLiveData
}
