/*
 * On every call, the owner is produced afresh by ownerProducer and its current viewModelStore is
 * returned without caching.
 */
package com.ralbedex.sportsscore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreProvider6(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
