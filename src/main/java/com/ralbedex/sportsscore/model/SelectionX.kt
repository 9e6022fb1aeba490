/*
 * Holds one betting selection's event, market, team, odds and status fields as a mutable data
 * class.
 */
package com.ralbedex.sportsscore.model

/**
 * Every parameter has a default, so SelectionX() needs no arguments; only displayOdds, gameScore
 * and points accept null.
 */
data class SelectionX(
  var awayTeamName: String = "",
  var bestOddsGuaranteed: BestOddsGuaranteed = BestOddsGuaranteed(),
  var castBetPosition: Any = Any(),
  var combinatorGroup: Any = Any(),
  var displayOdds: String? = "",
  var eachWayOdds: Any = Any(),
  var eachWayPlaces: Any = Any(),
  var eventDisplayName: String = "",
  var eventId: String = "",
  var eventType: String = "",
  var gameScore: String? = null,
  var homeTeamName: String = "",
  var isLive: Boolean = false,
  var isTeamSwap: Boolean = false,
  var leagueId: String = "",
  var leagueName: String = "",
  var marketDisplayName: String = "",
  var marketId: String = "",
  var notCombinableWith: List<Any> = listOf(),
  var points: Double? = 0.0,
  var rule4Deduction: String = "",
  var selectionDisplayName: String = "",
  var selectionId: String = "",
  var settlementStatus: String = "",
  var sportId: String = "",
  var sportName: String = "",
  var startEventDate: String = "",
  var status: String = "",
  var trueOdds: Double = 0.0
) {
  /**
   * Declared outside the constructor, so order is left out of equals, hashCode, toString and copy.
   */
  var order: Int = 0
}
