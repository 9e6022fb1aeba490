/*
 * Base for single-row selection cells: subclasses get a shared padding helper and must accept a
 * list of selections with an asymmetry flag.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.widget.LinearLayout
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

abstract class SingleLineStyleView(context: Context): StyleView(context) {
    /**
     * Horizontal padding is fixed at 12dp; only the vertical side varies, and toInt truncates any
     * fractional pixel value.
     */
    fun setPadding(container: LinearLayout, vertical: Float) {
        val padding = Utils.dpToPx(context, 12F).toInt()
        val paddingV = Utils.dpToPx(context, vertical).toInt()
        container.setPadding(padding, paddingV, padding, paddingV)
    }

    abstract fun setData(selections: List<Selection?>, isAsymmetrical: Boolean)
}
