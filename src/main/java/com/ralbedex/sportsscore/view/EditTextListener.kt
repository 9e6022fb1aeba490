package com.ralbedex.sportsscore.view

import android.view.View

/**
 * Emptiness callbacks for the edited view.
 */
interface EditTextListener {
    fun isEmpty(view: View)
    fun isNotEmpty(view: View)
}
