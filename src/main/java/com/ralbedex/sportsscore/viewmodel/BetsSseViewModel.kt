/*
 * Keeps one BetsSseRepo streaming connection per event id and routes updates from every stream
 * into a single MediatorLiveData. Requesting a selection closes any connection already open for
 * its event before opening a new one. close shuts down one event's connection, and closeAll shuts
 * down all of them.
 */
package com.ralbedex.sportsscore.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralbedex.sportsscore.data.repo.BetsSseRepo
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.Selection

class BetsSseViewModel : ViewModel() {

    companion object {
        val TAG = BetsSseViewModel::class.java.simpleName
    }

    private var eventsSse = MediatorLiveData<EventsSse>()
    private val mSelection = MutableLiveData<Selection>()

    /**
     * Keyed by event id; close drops the entry after closing its repo.
     */
    private val sseMap = mutableMapOf<String, BetsSseRepo>()

    fun requestEventsSse(selection: Selection) {
        checkSelectionSseExist(selection)
        selection.eventId?.let { sseMap[it] = BetsSseRepo() }

        mSelection.value = selection
        mSelection.value?.let { selection ->
            val data = sseMap[selection.eventId]!!.connect(selection)
            // Every event's stream becomes another source of the one mediator, so observers see
            // the latest update from whichever event sent last.
            eventsSse.addSource(data) { eventsSse.value = it }
        }
    }

    fun requestEventsSse(selections: List<Selection>) {
    }

    private val singleSseRepo = BetsSseRepo()

    private fun checkSelectionSseExist(selection: Selection) {
        if (sseMap[selection.eventId] != null)
            close(selection)
    }

    fun getData(): LiveData<EventsSse> = eventsSse

    /**
     * Unlike close, this leaves map entries in place.
     */
    fun closeAll() {
        sseMap.values.forEach { it.close() }
        singleSseRepo.close()
    }

    fun close(selection: Selection) {
        Log.d(TAG, "close ${selection.eventId}")
        sseMap[selection.eventId]?.close()
        sseMap.remove(selection.eventId)
    }
}
