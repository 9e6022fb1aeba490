package com.ralbedex.sportsscore.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.util.Utils

/**
 * Puts a gap of marginDp (in dp) before every item except the first, so a horizontal row gets the
 * margin only between its items.
 */
class MarginItemDecoration(private val marginDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = Utils.getDpToPx(marginDp)
        }
    }
}
