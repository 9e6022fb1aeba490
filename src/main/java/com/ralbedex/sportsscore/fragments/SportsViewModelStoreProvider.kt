/*
 * Supplies, as a function object, the ViewModelStore of whichever owner ownerProvider returns at
 * call time.
 */
package com.ralbedex.sportsscore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SportsViewModelStoreProvider(private val ownerProvider: () -> ViewModelStoreOwner) :  () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProvider.invoke().viewModelStore
    }
}
