/*
 * Returns a ViewModelStore, calling the owner producer on every invoke so the store is never
 * cached here.
 */
package com.ralbedex.sportsscore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SharedViewModelStoreProvider12(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val shared = ownerProducer.invoke().viewModelStore
        return shared
    }
}
