/*
 * Shows a toast whose view is a custom inflated layout holding a status icon and the given
 * message, with the icon picked by the error flag.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CustomToastLayoutBinding

class CustomToast {
    companion object {
        fun makeText(
            context: Context,
            msg: String,
            isError: Boolean,
            duration: Int
        ) {
            val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
            // Inflated with no parent and not attached, since the toast takes the root view
            // itself.
            val layoutBinding = CustomToastLayoutBinding.inflate(inflater, null, false)
            //Set the icon drawable
            var drawable: Drawable? = null
            // An error shows the alert icon; otherwise the tick icon is shown.
            drawable = if (isError) {
                ContextCompat.getDrawable(context, R.drawable.ic_circlealert)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_tick)
            }
            layoutBinding.imToastIcon.setImageDrawable(drawable)
            //set the message here
            layoutBinding.tvToastMessage.text = msg
            //now initialize toast class
            val toast = Toast(context)
            toast.setView(layoutBinding.getRoot())
            // The duration goes straight to Toast, so it should be one of Toast's length
            // constants.
            toast.setDuration(duration)
            toast.show()
        }
    }
}
