package com.ralbedex.sportsscore.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports single taps on a RecyclerView's items by their adapter position. Touches are only
 * watched, never taken, so scrolling and the items' own clicks keep working.
 */
class RecyclerViewOnTouchListener(context: Context, private val listener: OnTouchListener) :
    RecyclerView.OnItemTouchListener {

    abstract class OnTouchListener {
        open fun onSingleClick(p: Int) {}
    }

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        if (gestureDetector.onTouchEvent(e) && child != null) {
            listener.onSingleClick(rv.getChildAdapterPosition(child))
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
