/*
 * Defers building a ViewModelProvider.Factory for StatusBarObserver until the function is called,
 * then asks Koin's getViewModelFactory for it. The four constructor values are held as given and
 * are read only inside invoke.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralbedex.sportsscore.viewmodel.StatusBarObserver
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StatusBarObserverFactory(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
    private val fragment: Fragment
) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Both owner() and fragment.getKoinScope() are evaluated at each call, so the fragment must be
     * able to provide its scope by then. The qualifier can be null, and parameters is forwarded
     * unevaluated.
     */
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        owner(),
        StatusBarObserver::class,
        qualifier,
        parameters,
        scope = fragment.getKoinScope()
    )
}
