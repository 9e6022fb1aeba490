/*
 * Bundles a selection, bet and events with order, three status enums and an error text, all
 * defaulted so an item can start empty.
 */
package com.ralbedex.sportsscore.model

import com.ralbedex.sportsscore.enum_.ItemStatus
import com.ralbedex.sportsscore.enum_.OddsStatus
import com.ralbedex.sportsscore.enum_.PlaceBetStatus

data class BettingItem(
    var selection: Selection = Selection(),
    var bet: CalculateBet.Bet = CalculateBet.Bet(),
    var events: Events = Events(),
    var order: Int = 0,
    var status: ItemStatus = ItemStatus.NORMAL,
    var oddsStatus: OddsStatus = OddsStatus.STATUS_NORMAL,
    var placeBetStatus: PlaceBetStatus = PlaceBetStatus.NORMAL,
    var placeBetResponseError: String = ""
) {
    /**
     * Declared in the body, cost, potReturn and stake are ignored by equals, hashCode and
     * toString, and copy resets them to 0.0.
     */
    var cost: Double = 0.0
    var potReturn: Double = 0.0
    var stake: Double = 0.0
}
