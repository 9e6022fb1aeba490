/*
 * Lets a ViewModelProvider build VersionViewModel with a repository supplied by the caller.
 */
package com.ralbedex.sportsscore.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralbedex.sportsscore.data.repo.VersionRepository
import com.ralbedex.sportsscore.viewmodel.VersionViewModel

/**
 * Builds VersionViewModel from its VersionRepository.
 */
class VersionFactory(private val versionRepository: VersionRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: every request gets a new VersionViewModel.
        return VersionViewModel(versionRepository) as T
    }
}
