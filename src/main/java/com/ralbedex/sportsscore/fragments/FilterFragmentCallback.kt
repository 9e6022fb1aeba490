/*
 * Hooks filter screens use to set title, select-all, apply state and replace fragments.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment

interface FilterFragmentCallback {

    fun setTitle(title: String)
    fun setSelectAll(isChecked: Boolean)
    fun setApplyIsEnable(isEnable: Boolean)
    fun replaceFragment(f: Fragment)

}
