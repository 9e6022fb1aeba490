/*
 * Base class for lists that load data in pages. It holds the expected total count, compares it
 * with the loaded data that subclasses expose, and tracks whether everything has been loaded.
 */
package com.ralbedex.sportsscore.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.data.dao.base.ListViewDao

abstract class ScrollMoreDataAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataListCount = 0
    abstract val hasLoadedData: List<T>
    internal lateinit var dataDao: ListViewDao<T>
    fun getDataDao() = dataDao
    internal val items: MutableList<T> = ArrayList()
    fun getItems() = items
    var isAllLoaded = false
    var isAllCollapsed = false

    fun setEventTotalCount(eventTotalCount: Int) {
        dataListCount = eventTotalCount
        checkDataIsAllLoaded()
    }

    fun checkDataIsAllLoaded(): Boolean {
        // For example, a total of 50 with 20 loaded gives false, and a total of 0 gives true even
        // when nothing has been loaded.
        isAllLoaded = hasLoadedData.size >= dataListCount
        // The notification is posted to the main looper, so callers on other threads can use this
        // method, and it refreshes the last row.
        Handler(Looper.getMainLooper()).post { notifyItemChanged(items.size - 1) }
        return isAllLoaded
    }

    fun getDataCount(): Int {
        return dataListCount
    }

    fun setDataCount(dataCount: Int) {
        dataListCount = dataCount
        checkDataIsAllLoaded()
    }

    fun clearItems() {
        // The size is saved before clearing so the removed range covers every old row.
        val previousItems = items.size
        items.clear()
        notifyItemRangeRemoved(0, previousItems)
    }

}
