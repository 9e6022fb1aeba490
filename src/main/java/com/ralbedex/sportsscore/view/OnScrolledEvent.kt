/*
 * Callback for passing on a RecyclerView's scroll deltas dx and dy.
 */
package com.ralbedex.sportsscore.view

import androidx.recyclerview.widget.RecyclerView

interface OnScrolledEvent {
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
}
