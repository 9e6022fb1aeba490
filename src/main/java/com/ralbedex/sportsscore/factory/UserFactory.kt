/*
 * Lets a ViewModelProvider build UserViewModel with a caller-supplied repository.
 */
package com.ralbedex.sportsscore.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralbedex.sportsscore.data.repo.UserRepository
import com.ralbedex.sportsscore.viewmodel.UserViewModel

/**
 * Builds UserViewModel from its UserRepository.
 */
class UserFactory(private val userRepository: UserRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: every request gets a new UserViewModel.
        return UserViewModel(userRepository) as T
    }
}
