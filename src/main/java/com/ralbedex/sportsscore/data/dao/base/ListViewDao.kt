/*
 * Keeps a list that callers replace, extend or empty, read through a read-only view.
 */
package com.ralbedex.sportsscore.data.dao.base

abstract class ListViewDao<T> {

    private val dataList: MutableList<T> = mutableListOf()

    /**
     * Exposes the backing list itself, so later changes show through it.
     */
    val data: List<T> get() {
        return dataList
    }

    fun clear() {
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
    }

    fun setData(newData: List<T>) {
        clear()
        dataList.addAll(newData)
    }

    fun addData(newData: List<T>) {
        dataList.addAll(newData)
    }
}
