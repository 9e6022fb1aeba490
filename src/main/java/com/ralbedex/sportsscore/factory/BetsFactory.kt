/*
 * Lets a ViewModelProvider build BetsViewModel with a caller-supplied repository.
 */
package com.ralbedex.sportsscore.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralbedex.sportsscore.data.repo.BetsRepository
import com.ralbedex.sportsscore.viewmodel.BetsViewModel

/**
 * Builds BetsViewModel from its BetsRepository.
 */
class BetsFactory(private val betsRepository: BetsRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: every request gets a new BetsViewModel.
        return BetsViewModel(betsRepository) as T
    }
}
