/*
 * Shows a top-aligned, indefinite snackbar with a custom layout of a message and an action button,
 * through one shared instance. create must run first: it makes the Snackbar, inserts the custom
 * view at child index 0 and stores the snackbar in mSnackBar. setMessage and show use that stored
 * snackbar and throw if it is missing. A detach listener on the root clears the stored snackbar
 * and context, but only if no later create call has replaced them.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.ralbedex.sportsscore.R
import com.google.android.material.snackbar.Snackbar

class CustomSnackBar {

    private var mSnackBar: Snackbar? = null
    private var mContext: Context? = null

    companion object {
        /**
         * One lazily built instance, so a later create call replaces the snackbar stored by an
         * earlier one.
         */
        internal val instance: CustomSnackBar by lazy {
            CustomSnackBar()
        }
        fun getInstance() = instance
    }

    fun create(context: Context, root: View, action: () -> Unit): CustomSnackBar {
        mContext = context
        val snackbarView = getSnackBarView(root, context)

        val snackView = LayoutInflater.from(context).inflate(R.layout.custom_snackbar, null)
        // Holds this call's snackbar, so the button and the detach listener act on it even after
        // another create call has replaced mSnackBar.
        val bar = mSnackBar

        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                if (mSnackBar === bar) {
                    mSnackBar = null
                    mContext = null
                }
            }
        })

        // Runs the caller's action first, then dismisses the snackbar this button belongs to.
        snackView.findViewById<Button>(R.id.btn_snackbar_action).setOnClickListener {
            action()
            bar?.dismiss()
        }

        // Index 0 matters because setMessage finds the message text through view[0].
        snackbarView.addView(snackView, 0)

        val params = snackbarView.layoutParams
        // Inside a CoordinatorLayout the bar is moved to the top with a status-bar-height margin.
        // Any other parent is treated as having FrameLayout params.
        if(params is CoordinatorLayout.LayoutParams) {
            params.gravity = Gravity.TOP

            params.topMargin = getStatusBarHeight(context)
        } else {
            (snackbarView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP

            (snackbarView.layoutParams as FrameLayout.LayoutParams).topMargin = getStatusBarHeight(context)
        }
        // Assigns the params back so the changed gravity and margin take effect.
        snackbarView.layoutParams = params

        return this
    }

    /**
     * Looks up the platform's status bar height by resource name and returns 0 if the lookup finds
     * nothing.
     */
    private fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val id: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            result = context.resources.getDimensionPixelSize(id)
        }
        return result
    }

    /**
     * Returns this so calls can be chained, for example create(...).setMessage(msg).show().
     */
    fun setMessage(msg: String): CustomSnackBar {
        if (mSnackBar == null) {
            throw Exception("SnackBar need to initial first.")
        }

        val view = mSnackBar!!.view as Snackbar.SnackbarLayout
        view[0].findViewById<TextView>(R.id.tv_snackbar_msg).text = msg

        return this
    }

    private fun getSnackBarView(rootView: View, context: Context): Snackbar.SnackbarLayout {
        mSnackBar =
            Snackbar.make(rootView, "This is a test!", Snackbar.LENGTH_INDEFINITE)

        val snackbarView = mSnackBar!!.view as Snackbar.SnackbarLayout
        // A transparent background lets only the custom layout's own styling show.
        snackbarView.setBackgroundColor(
            ContextCompat.getColor(context, android.R.color.transparent)
        )

        //hide original text
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.visibility = View.INVISIBLE

        return snackbarView
    }

    fun show() {
        if (mSnackBar == null) {
            throw Exception("SnackBar need to initial first.")
        }

        // A bar that is already showing is dismissed before show is called again.
        if (mSnackBar!!.isShown) {
            mSnackBar!!.dismiss()
        }
        mSnackBar?.show()
    }

    /**
     * Does nothing when create was never called or the bar is not showing.
     */
    fun close() {
        if (mSnackBar != null && mSnackBar!!.isShown) {
            mSnackBar!!.dismiss()
        }
    }

}
