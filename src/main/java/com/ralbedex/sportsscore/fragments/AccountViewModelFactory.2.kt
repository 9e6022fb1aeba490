/*
 * Packages a Koin view model request for AccountViewModel as a no-argument function that returns a
 * ViewModelProvider.Factory. The owner, qualifier, parameters and fragment are held unchanged
 * until the function is called.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountViewModelFactory(
    private val owner: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
    private val fragment: Fragment
) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * owner() and fragment.getKoinScope() run at each call, not at construction, so both must be
     * usable by then. parameters is handed over as a function and is not invoked here.
     */
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        owner(),
        AccountViewModel::class,
        qualifier,
        parameters,
        scope = fragment.getKoinScope()
    )
}
