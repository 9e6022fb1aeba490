/*
 * Lets a ViewModelProvider build WaitViewModel with a caller-supplied repository.
 */
package com.ralbedex.sportsscore.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralbedex.sportsscore.data.repo.WaitRepository
import com.ralbedex.sportsscore.viewmodel.WaitViewModel

/**
 * Builds WaitViewModel from its WaitRepository.
 */
class WaitFactory(private val waitRepository: WaitRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: every request gets a new WaitViewModel.
        return WaitViewModel(waitRepository) as T
    }
}
