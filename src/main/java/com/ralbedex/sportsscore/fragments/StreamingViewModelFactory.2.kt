/*
 * Exposes a Koin request for StreamingViewModel as a no-argument function that produces a
 * ViewModelProvider.Factory. The owner producer, the optional qualifier and parameters, and the
 * fragment are kept as passed and used only when invoked.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralbedex.sportsscore.viewmodel.StreamingViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StreamingViewModelFactory(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
    private val fragment: Fragment
) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * owner() and the fragment's Koin scope are fetched on each call, so repeated calls can see a
     * different owner or scope. parameters is forwarded as a function and is not invoked here.
     */
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        owner(),
        StreamingViewModel::class,
        qualifier,
        parameters,
        scope = fragment.getKoinScope()
    )
}
