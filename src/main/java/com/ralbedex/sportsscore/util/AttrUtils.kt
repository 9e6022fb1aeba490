/*
 * Reads values from a Context's current theme: a colour as a packed int, the same colour as a
 * single-state ColorStateList, or the resource id that an attribute points to.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue

class AttrUtils {

    companion object{
        fun getThemeColor(context: Context, colorId: Int) : Int {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(colorId, typedValue, true)
            // data is the packed colour only when the attribute resolves to a colour value.
            return typedValue.data
        }
        fun getThemeColorStateList(context: Context, colorAttr: Int): ColorStateList {
            val color = getThemeColor(context, colorAttr)
            return ColorStateList.valueOf(color)
        }

        fun getThemeDrawable(context: Context, drawableId: Int) : Int {
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(drawableId))
            // The default 0 is returned when the attribute holds no resource reference.
            val attributeResourceId = typedArray.getResourceId(0, 0)
            return attributeResourceId
        }
    }
}
