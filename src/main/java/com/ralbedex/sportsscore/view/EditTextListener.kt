package com.ralbedex.sportsscore.view

import android.view.View

/**
 * Emptiness callbacks; the view argument is nullable, so implementations must handle null.
 */
interface EditTextListener {
    fun isEmpty(view: View?)
    fun isNotEmpty(view: View?)
}
