/*
 * Fetches announcements once, when the view model is created, and republishes the repository's
 * LiveData through a mediator that the view model owns. requestAnnouncements runs only from init,
 * so the mediator only ever gets one source.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralbedex.sportsscore.data.repo.AnnouncementRepository
import com.ralbedex.sportsscore.model.AnnouncementApiData

class AnnouncementViewModel(private val repository: AnnouncementRepository) : ViewModel() {
    private var announcementsLiveData =
        MediatorLiveData<AnnouncementApiData>()

    init {
        requestAnnouncements()
    }

    private fun requestAnnouncements() {
        val announcementsData = repository.getAnnouncements()
        announcementsLiveData.addSource(announcementsData) { announcementsLiveData.value = it }
    }

    fun getAnnouncements(): LiveData<AnnouncementApiData> = announcementsLiveData
}
