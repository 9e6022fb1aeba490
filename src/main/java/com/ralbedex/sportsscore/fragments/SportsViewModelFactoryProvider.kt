/*
 * Supplies, as a function object, the ViewModel factory Koin uses to create SportsViewModel,
 * resolved in the given fragment's Koin scope with the optional qualifier and parameters.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralbedex.sportsscore.viewmodel.SportsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Builds the Koin factory for SportsViewModel using the fragment's Koin scope
class SportsViewModelFactoryProvider(
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: (()-> ParametersHolder)?,
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {

    /**
     * ownerProvider is called on each invocation rather than at construction, so the owner is read
     * only when a factory is requested.
     */
    override fun invoke(): ViewModelProvider.Factory  =  getViewModelFactory(
        ownerProvider.invoke(), SportsViewModel::class, qualifier, parametersProvider, null, fragment.getKoinScope()
    )

}
