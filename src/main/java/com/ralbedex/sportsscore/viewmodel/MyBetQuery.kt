/*
 * Date range for the settled-bets repository call; either end may be null.
 */
package com.ralbedex.sportsscore.viewmodel

class MyBetQuery(
    var fromDate: String?,
    var toDate: String?
)
