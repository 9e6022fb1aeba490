/*
 * Mutable holder for one bet awaiting settlement: stake and potential return as doubles, its
 * selection, market, event, status and odds as text, and the placed-bet records it covers.
 */
package com.ralbedex.sportsscore.model

/**
 * 投注單-待開獎
 */
class Waiting {
    var isLive = false
    var potReturn = 0.0   //預計返還
    var stake = 0.0   //資金
    var statusOrder = 0
    var type: String = ""
    var selectionBetsLip: String = ""
    var marketBetsLip: String = ""
    var eventBetsLip: String = ""
    var betStatus: String = ""
    var betResult: String = ""
    var odds: String = ""
    var waitId: String = ""
    var isShowStatus: Boolean = true
    var bets: List<PlaceBetResponse.Bet> = listOf()
}
