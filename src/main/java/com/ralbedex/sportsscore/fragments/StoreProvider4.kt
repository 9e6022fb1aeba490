/*
 * Each call invokes ownerProducer anew and reads viewModelStore from the owner it returns; nothing
 * is cached between calls.
 */
package com.ralbedex.sportsscore.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreProvider4(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
