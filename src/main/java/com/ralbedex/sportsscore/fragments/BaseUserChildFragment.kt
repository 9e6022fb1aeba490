/*
 * Base for account child fragments that share AccountViewModel and create sharedHelper in
 * onCreate, so subclasses can use it only after that.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

abstract class BaseUserChildFragment : Fragment() {

    lateinit var sharedHelper: SharedHelper

    /**
     * This getter looks up the shared view model on every access instead of caching it.
     */
    val accountViewModel: AccountViewModel get() = getSharedViewModel()

    abstract fun done()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPreferenceHelper()
    }


    private fun initPreferenceHelper() {
        // If there is no context, sharedHelper stays uninitialized and any access to it throws.
        if (context != null)
            sharedHelper = SharedHelper().create(
                requireContext(),
                "user_preferences"
            )
    }

}
