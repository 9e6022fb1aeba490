/*
 * Lets a ViewModelProvider build BetsSseViewModel, which takes no arguments.
 */
package com.ralbedex.sportsscore.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralbedex.sportsscore.viewmodel.BetsSseViewModel

/**
 * Builds BetsSseViewModel.
 */
class BetsSseFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass: every request gets a new BetsSseViewModel.
        return BetsSseViewModel() as T
    }
}
