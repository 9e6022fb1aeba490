/*
 * Builds rectangle drawables in code: a plain fill, a fill with a 1 dp border, or a border whose
 * color follows a ColorStateList. The state variant combines two drawables so that a view looks
 * different while it is pressed. Each call returns a new drawable, so callers don't share
 * instances.
 */
package com.ralbedex.sportsscore.view

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.ralbedex.sportsscore.util.Utils

class CustomShapeView {
    companion object {

        /**
         * The stroke takes a ColorStateList, so the border color changes with the view's state
         * while the fill stays fixed.
         */
        fun getBorderChangeView(borderColorList: ColorStateList, backgroundColor: Int, cornerRadius: Float): GradientDrawable {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(backgroundColor)
            shape.setStroke(Utils.getDpToPx(1), borderColorList)
            shape.cornerRadius = cornerRadius
            return shape
        }

        fun getRectangleView(backgroundColor: Int, cornerRadius: Float): GradientDrawable {
            val ret: GradientDrawable = GradientDrawable()
            ret.shape = GradientDrawable.RECTANGLE
            ret.setColor(backgroundColor)
            ret.cornerRadius = cornerRadius
            return ret
        }

        /**
         * The same shape as the two-argument overload, plus a 1 dp border in a single color.
         */
        fun getRectangleView(backgroundColor: Int, borderColor: Int, cornerRadius: Float): GradientDrawable {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(backgroundColor)
            shape.setStroke(Utils.getDpToPx(1), borderColor)
            shape.cornerRadius = cornerRadius
            return shape
        }

        fun getRectangleStateView(pressedDrawable: Drawable, normalDrawable: Drawable): StateListDrawable {
            val ret: StateListDrawable = StateListDrawable()
            // The pressed entry must come first. StateListDrawable uses the first entry that
            // matches, and the empty state set below matches every state, so it would always win
            // if it came first.
            ret.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            ret.addState(intArrayOf(), normalDrawable)
            return ret
        }
    }
}
