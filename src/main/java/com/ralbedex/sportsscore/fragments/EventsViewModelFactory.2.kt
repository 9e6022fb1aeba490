/*
 * Wraps a request for EventsViewModel as a function that builds a ViewModelProvider.Factory
 * through Koin's getViewModelFactory. The inputs are stored as passed and only used once invoke
 * runs.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralbedex.sportsscore.viewmodel.EventsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EventsViewModelFactory(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
    private val fragment: Fragment
) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Each call invokes owner() and reads the fragment's Koin scope again, so the owner and scope
     * must exist at that moment. The qualifier may be null, and parameters is forwarded without
     * being called.
     */
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        owner(),
        EventsViewModel::class,
        qualifier,
        parameters,
        scope = fragment.getKoinScope()
    )
}
