/*
 * Carries a tab position, sport and league ids, and an optional league name.
 */
package com.ralbedex.sportsscore.model

class OutrightEventsQuery(var tabPos: Int, var sportId: String, var leagueId: String, var leagueName: String? = null)
