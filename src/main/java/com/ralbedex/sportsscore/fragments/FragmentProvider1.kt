/*
 * Returns the same fragment captured at construction every time, with no lookup.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider1(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
