package com.ralbedex.sportsscore.adapter

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Leagues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The outright tab's league list, loaded a page at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaguesAdapterTest {

    /** A list view keeps the row count that the notifications tell it; each must fit that count. */
    @Test
    fun aFurtherPageIsNotifiedWhereItsRowsLand() {
        val adapter = LeaguesAdapter.instance
        val outright = TabType.OUTRIGHT.ordinal
        adapter.setData(Leagues(mutableListOf(Leagues.Data(id = "1", isTopLeague = true), Leagues.Data(id = "2"))), outright)
        adapter.setDataCount(4)
        var rows = adapter.itemCount
        val listView = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                assertTrue("inserted at $positionStart of $rows", positionStart <= rows)
                rows += itemCount
            }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                assertTrue("removed at $positionStart of $rows", positionStart + itemCount <= rows)
                rows -= itemCount
            }
        }
        adapter.registerAdapterDataObserver(listView)
        try {
            // One more page remains after this one, so the footer comes back below the new row.
            adapter.addData(Leagues(mutableListOf(Leagues.Data(id = "3"))), outright)
            assertEquals(adapter.itemCount, rows)
        } finally {
            adapter.unregisterAdapterDataObserver(listView)
        }
    }
}
