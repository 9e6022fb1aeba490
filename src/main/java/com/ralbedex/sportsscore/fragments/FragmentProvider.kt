/*
 * Exposes a fragment as a zero-argument function returning the same instance.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override  fun invoke(): Fragment {
        val shared = fragment
        return shared
    }
}
