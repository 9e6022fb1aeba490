/*
 * Fetches the host activity on demand through requireActivity, so calling it while the fragment is
 * detached throws an exception.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class ActivityProvider5(private val fragment: Fragment) : Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
