package com.ralbedex.sportsscore.view

import android.content.Context
import android.widget.ExpandableListView

class SecondLevelExpandableListView(context: Context) : ExpandableListView(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure with a very large AT_MOST height so the nested list shows all of its rows
        val heightMeasureSpec_custom =
            MeasureSpec.makeMeasureSpec(999999, MeasureSpec.AT_MOST)
        // Replacing the parent's height spec means the parent sees the full content height instead
        // of a clipped, scrollable one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom)
    }
}
