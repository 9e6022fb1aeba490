/*
 * Describes a bet-placement request body whose properties Gson writes under the capitalized JSON
 * keys named in their annotations.
 */
package com.ralbedex.sportsscore.model

import com.ralbedex.sportsscore.config.Config
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; locale follows
 * Config.LANGUAGE unless set.
 */
data class PlaceBetBody constructor(
    @SerializedName("Bets")
    var bets: List<CalculateBet.Bet> = emptyList(),
    @SerializedName("Locale")
    var locale: String = Config.LANGUAGE,
    @SerializedName("OddsStyle")
    var oddsStyle: String = "",
    @SerializedName("Selections")
    var selections: List<CalculateBet.Selection> = emptyList(),
    @SerializedName("AutoAcceptMode")
    var autoAcceptMode: String = "AcceptHigher",
    @SerializedName("PurchaseCost")
    var purchaseCost: Double = 0.0,
    @SerializedName("SeamlessAdditionalData")
    var seamlessAdditionalData: String = ""
)
