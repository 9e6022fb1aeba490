package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowInsetsFrameLayout : FrameLayout {

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun onApplyWindowInsets(windowInsets: WindowInsets): WindowInsets {
        // Pass the same insets on to every child instead of letting the first one consume them
        for (i in 0 until childCount) {
            // Every child receives the unchanged insets, even if an earlier child consumed them in
            // its own handling.
            getChildAt(i).dispatchApplyWindowInsets(windowInsets)
        }
        // The insets are returned as they came in, not the ones any child returned.
        return windowInsets
    }
}
