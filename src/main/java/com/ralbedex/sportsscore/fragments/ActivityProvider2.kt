/*
 * Returns the fragment's host activity at each call via requireActivity, which throws
 * IllegalStateException when the fragment is detached.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class ActivityProvider2(private val fragment: Fragment) : Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
