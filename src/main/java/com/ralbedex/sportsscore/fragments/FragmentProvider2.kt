/*
 * Hands back the fragment given at construction on every call; nothing is computed.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider2(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
