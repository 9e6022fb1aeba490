/*
 * Declares two market checks over a cell view and container; MarketStyle10 and MarketStyle11 stop
 * filling the container when either returns true.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.view.ViewGroup
import com.ralbedex.sportsscore.model.Market

interface IStyleView {
    fun checkMultipleRemove(
        market: Market,
        cellView: StyleView,
        container: ViewGroup
    ): Boolean

    fun checkMultipleSuspend(
        market: Market,
        cellView: StyleView,
        container: ViewGroup
    ): Boolean
}
