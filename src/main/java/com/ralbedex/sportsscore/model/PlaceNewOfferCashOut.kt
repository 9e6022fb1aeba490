/*
 * Gson model of a reply to a new cash-out offer: a nullable success flag plus an error message.
 */
package com.ralbedex.sportsscore.model

import com.google.gson.annotations.SerializedName

data class PlaceNewOfferCashOut(
    @SerializedName("IsSuccess")
    val isSuccess: Boolean? = null,
    @SerializedName("ErrorMessage")
    val errorMessage: String? = null

) {
    var errorInfo: CashOutDeclined? = null
}
