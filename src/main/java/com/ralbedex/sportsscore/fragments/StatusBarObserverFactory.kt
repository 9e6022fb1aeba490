/*
 * Builds a Koin ViewModelProvider.Factory for StatusBarObserver, combining the supplied owner,
 * qualifier and parameters with the fragment's Koin scope.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.ralbedex.sportsscore.viewmodel.StatusBarObserver

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StatusBarObserverFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * The owner lambda is evaluated each time invoke runs, not when this object is built, so
     * resolution waits until a factory is needed.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory<StatusBarObserver>(owner(), qualifier, parameters, null, fragment.getKoinScope())
}
