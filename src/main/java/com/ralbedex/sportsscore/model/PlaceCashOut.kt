/*
 * Gson model of a cash-out reply, where status is read from either the CashOutStatus or the Status
 * key and every field may be null.
 */
package com.ralbedex.sportsscore.model

import com.google.gson.annotations.SerializedName

data class PlaceCashOut(
    @SerializedName("WaitingBetId")
    val waitingBetId: String? = null,
    @SerializedName("CashOutStatus", alternate = ["Status"])
    val status: String? = null,
    @SerializedName("NewOffer")
    val newOffer: NewOffer? = null
) {
    data class NewOffer(
        @SerializedName("Amount")
        val amount: String? = null,
    )

    /**
     * Kept outside the constructor, so equality and copy ignore it.
     */
    var errorInfo: CashOutDeclined? = null
}
