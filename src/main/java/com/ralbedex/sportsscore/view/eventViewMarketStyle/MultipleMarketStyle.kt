/*
 * Supplies the shared early-exit checks for multi-row market styles. When a check applies, it
 * marks the given cell as suspended or removed, adds it to the container and returns true so the
 * caller's setData stops. The callers run the suspend check before the remove check.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.view.ViewGroup
import com.ralbedex.sportsscore.model.Market

open class MultipleMarketStyle(context: Context) : StyleView(context), IStyleView {

    override fun checkMultipleSuspend(market: Market, cellView: StyleView, container: ViewGroup): Boolean {
        if (market.isSuspended) {
            cellView.setAllSuspend()
            container.addView(cellView)
            return true
        }
        return false
    }

    override fun checkMultipleRemove(market: Market, cellView: StyleView, container: ViewGroup): Boolean {
        // Null and empty selection lists both count as removed.
        if (market.selections.isNullOrEmpty()) {
            cellView.setAllRemoved()
            container.addView(cellView)
            return true
        }
        return false
    }
}
