/*
 * Request body that pairs a cash-out amount with its purchase id under Gson key names.
 */
package com.ralbedex.sportsscore.model

import com.google.gson.annotations.SerializedName

data class PostCashOutBody(
    @SerializedName("CashOutAmount")
    val cashOutAmount: Double,
    @SerializedName("PurchaseId")
    val purchaseId:String
){
}
