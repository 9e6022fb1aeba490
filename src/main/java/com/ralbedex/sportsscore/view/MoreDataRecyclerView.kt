package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks its ScrollLoadDataListeners for more data when a downward scroll
 * brings its last rows into view. It asks once, then waits until rows are added, removed or
 * reloaded, so one page is not requested twice while it loads.
 */
class MoreDataRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    companion object {
        private const val VISIBLE_THRESHOLD = 3
    }

    private val loadDataListeners = mutableListOf<ScrollLoadDataListener>()
    private var isAsked = false

    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            isAsked = false
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            isAsked = false
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            isAsked = false
        }
    }

    fun addOnLoadDataListener(listener: ScrollLoadDataListener) {
        if (!loadDataListeners.contains(listener)) loadDataListeners.add(listener)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
        isAsked = false
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val manager = layoutManager as? LinearLayoutManager ?: return
        val count = adapter?.itemCount ?: return
        if (isAsked || dy <= 0 || manager.findLastVisibleItemPosition() < count - VISIBLE_THRESHOLD) return
        isAsked = true
        loadDataListeners.forEach { it.checkAllLoaded() }
    }
}
