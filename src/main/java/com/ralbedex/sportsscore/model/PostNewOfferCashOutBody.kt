/*
 * Gson request body that accepts or declines an offer for a waiting bet.
 */
package com.ralbedex.sportsscore.model

import com.google.gson.annotations.SerializedName

data class PostNewOfferCashOutBody(
    @SerializedName("WaitingBetId")
    val waitingBetId: String,
    @SerializedName("Accepted")
    val accepted: Boolean
)
