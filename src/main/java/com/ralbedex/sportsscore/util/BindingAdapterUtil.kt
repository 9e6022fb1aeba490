/*
 * Provides data-binding adapters that let layout XML set an ImageView from a resource id and
 * forward RecyclerView scroll events to an OnScrolledEvent handler.
 */
package com.ralbedex.sportsscore.util

import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.view.OnScrolledEvent

import kotlin.jvm.JvmStatic

object BindingAdapterUtil {

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageViewResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    @JvmStatic
    @BindingAdapter("onScrolled")
    fun setOnScroll(recyclerView: RecyclerView, action: OnScrolledEvent) {
        // Each time the binding is applied, a new listener is added and earlier ones are kept, so
        // every added listener forwards every scroll.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                action.onScrolled(recyclerView, dx, dy)
            }
        })
    }
}
