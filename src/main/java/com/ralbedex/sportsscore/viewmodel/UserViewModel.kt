/*
 * Exposes user items, loaded once at construction, through a mediator, plus a bottom padding value
 * that the UI can publish and observe.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralbedex.sportsscore.data.repo.UserRepository
import com.ralbedex.sportsscore.model.UserItem

class UserViewModel(private val userRepository: UserRepository) : ViewModel() {
    private var userDataLiveData = MediatorLiveData<List<UserItem>?>()
    private var bottomPaddingLiveData = MutableLiveData<Int?>()

    init {
        requestUserData()
    }

    private fun requestUserData() {
        val userData = userRepository.getUserData()
        userDataLiveData.addSource(userData) {
            userDataLiveData.value = it
        }
    }

    val userData: LiveData<List<UserItem>?>
        get() = userDataLiveData

    fun setBottomPaddingValue(padding: Int) {
        // postValue allows calls off the main thread. The value lands on the main thread later,
        // and only the last of several quick posts is delivered.
        bottomPaddingLiveData.postValue(padding)
    }

    val bottomPaddingValue: LiveData<Int?>
        get() = bottomPaddingLiveData
}
