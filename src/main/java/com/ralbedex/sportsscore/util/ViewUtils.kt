/*
 * Builds and applies view backgrounds and layout values: rounded rectangle GradientDrawables,
 * state-dependent backgrounds, top-only rounded corners, margin and top-padding updates, and
 * screen height. The class is a singleton reached through getInstance and holds no state, so its
 * methods can be called in any order. The single-radius overloads take radii in dp and convert
 * them with Utils.getDpToPx, while the FloatArray overload uses its radii as pixels.
 * makeRectangleState and halfRoundedBackground build on getRectangle.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

import com.ralbedex.sportsscore.R

class ViewUtils private constructor() {

    companion object {
        val TAG: String = ViewUtils::class.java.simpleName

        /**
         * Both the lazy delegate and the HOLDER object delay creation until first use; lazy is
         * synchronized by default, so only one instance is ever created.
         */
        internal val instance: ViewUtils by lazy {
           HOLDER.INSTANCE
        }
        fun getInstance() = instance
    }

    /** 單例模式 */
    private object HOLDER {
        val INSTANCE = ViewUtils()
    }

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int, view: View) {
        // Only ConstraintLayout, FrameLayout and LinearLayout params are handled; other params, or
        // none, are left unchanged. The params are changed in place and not reassigned with
        // setLayoutParams.
        when (val layoutParams = view.layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                layoutParams.setMargins(left, top, right, bottom)
            }
            is FrameLayout.LayoutParams -> {
                layoutParams.setMargins(left, top, right, bottom)
            }
            is LinearLayout.LayoutParams -> {
                layoutParams.setMargins(left, top, right, bottom)
            }
        }
    }

    /** rounded bg
     * @param color 顏色 (Color.parseColor)
     * @param radius 圓角大小
     * @param height 自訂高度
     * */
    fun getRectangle(color: Int, radius: Float, height: Int): GradientDrawable {
        val shape = GradientDrawable()
        // The radius is given in dp and converted with the system density.
        shape.cornerRadius = Utils.getDpToPx(radius)
        shape.shape = GradientDrawable.RECTANGLE
        // A new GradientDrawable has no intrinsic size, so the width stays unset (-1) and only the
        // height, in pixels, is fixed.
        shape.setSize(shape.intrinsicWidth, height)

        shape.setColor(color)

        return shape
    }

    /** rounded bg
     * @param color 顏色 (Color.parseColor)
     * @param radius 圓角大小
     * */
    fun getRectangle(color: Int, radius: Float): GradientDrawable {
        val shape = GradientDrawable()
        shape.cornerRadius = Utils.getDpToPx(radius)
        shape.shape = GradientDrawable.RECTANGLE

        shape.setColor(color)

        return shape
    }

    /** rounded bg
     * @param color 顏色 (Color.parseColor)
     * @param radii 各邊圓角大小
     * .setShape(Rectangle)
     * */
    fun getRectangle(color: Int, radii: FloatArray): GradientDrawable {
        val shape = GradientDrawable()
        // Radii are used as pixels with no dp conversion and need eight values: x and y for the
        // top-left, top-right, bottom-right and bottom-left corners.
        shape.cornerRadii = radii
        shape.shape = GradientDrawable.RECTANGLE

        shape.setColor(color)

        return shape
    }

    /**StateListDrawable
     * @param actionColor 互動時顏色
     * @param normalColor 一般顏色 (Color.parseColor)
     * @param radius 圓角大小
     * */
    fun makeRectangleState(actionColor: Int, normalColor: Int, radius: Float): StateListDrawable {

        val stateList = StateListDrawable()

        // StateListDrawable uses the first entry whose states all match, so the catch-all entry
        // for normalColor has to be added last. Each state gets its own drawable instance.
        stateList.addState(intArrayOf(android.R.attr.state_pressed),
            getRectangle(actionColor, radius))
        stateList.addState(intArrayOf(android.R.attr.state_focused),
            getRectangle(actionColor, radius))
        stateList.addState(intArrayOf(android.R.attr.state_hovered),
            getRectangle(actionColor, radius))
        stateList.addState(intArrayOf(android.R.attr.state_selected),
            getRectangle(actionColor, radius))
        stateList.addState(intArrayOf(),
            getRectangle(normalColor, radius))

        return stateList
    }

    fun halfRoundedBackground(context: Context, view: View) {
        val color = AttrUtils.getThemeColor(context, R.attr.comboItemBg)
        // The first four values round the top-left and top-right corners by 8 dp; the bottom
        // corners stay square.
        val radii = floatArrayOf(
            Utils.getDpToPx(8f), Utils.getDpToPx(8f),
            Utils.getDpToPx(8f), Utils.getDpToPx(8f),
            0F, 0F, 0F, 0F)
        val shape = getRectangle(color, radii)
        view.background = shape
    }

    fun getWindowHeight(context: Context, activity: FragmentActivity?): Int {
        val displayMetrics = DisplayMetrics()
        // From API 30 the real metrics of the context's display are read; before that, the
        // activity's default display is used. If the display or activity is null, heightPixels
        // keeps its default and the method returns 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.getRealMetrics(displayMetrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }
        return displayMetrics.heightPixels
    }

    /**
     * 設置 View 按下的 State
     * @param pressedColor: 按下的顏色
     * @param defaultColor: 預設的顏色
     * @param enterDuration: 轉換到按下狀態的 Duration
     * @param exitDuration: 從按下狀態放開的 Duration
     */
    fun createStatesDrawable(pressedColor: Int, defaultColor: Int, enterDuration: Int = 150, exitDuration: Int = 45): StateListDrawable {
        // Fade durations are in milliseconds and smooth the switch between the pressed color and
        // the default color.
        val stateListDrawable = StateListDrawable()
        stateListDrawable.setEnterFadeDuration(enterDuration)
        stateListDrawable.setExitFadeDuration(exitDuration)
        // Pressed, focused, hovered and selected all share pressedColor; ColorDrawable fills the
        // bounds with no rounded corners.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
        stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), ColorDrawable(pressedColor))
        stateListDrawable.addState(intArrayOf(android.R.attr.state_hovered), ColorDrawable(pressedColor))
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(pressedColor))
        stateListDrawable.addState(intArrayOf(), ColorDrawable(defaultColor)) // addState 不能把 empty 的放在第一順位 !!
        return stateListDrawable
    }

    fun setTopPadding(applyView: View) {
        // On every insets dispatch the view's top padding becomes the system bar top inset, and
        // its other paddings are reset to 0.
        ViewCompat.setOnApplyWindowInsetsListener(applyView) { v, insets ->
            if(!insets.isConsumed) {
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, systemBarInsets.top, 0, 0)
            }
            // Returning CONSUMED in every case stops the insets from reaching the view's children.
            WindowInsetsCompat.CONSUMED
        }
    }
}
