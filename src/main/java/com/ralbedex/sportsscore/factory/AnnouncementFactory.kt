/*
 * Lets a ViewModelProvider build AnnouncementViewModel with a repository supplied by the caller.
 */
package com.ralbedex.sportsscore.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralbedex.sportsscore.data.repo.AnnouncementRepository
import com.ralbedex.sportsscore.viewmodel.AnnouncementViewModel

/**
 * Builds AnnouncementViewModel from its AnnouncementRepository.
 */
class AnnouncementFactory(private val repository: AnnouncementRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: every request gets a new AnnouncementViewModel.
        return AnnouncementViewModel(repository) as T
    }
}
