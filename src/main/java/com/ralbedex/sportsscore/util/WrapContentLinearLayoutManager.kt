/*
 * Passes context, orientation and reverse flag straight to LinearLayoutManager, adding no
 * behaviour of its own.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class WrapContentLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout)
