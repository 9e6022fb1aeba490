/*
 * Calls ownerProducer on every invocation and returns the resulting owner's viewModelStore, so no
 * store is cached here.
 */
package com.ralbedex.sportsscore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreProvider2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
