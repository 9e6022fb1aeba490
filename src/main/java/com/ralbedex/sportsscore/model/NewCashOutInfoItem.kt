/*
 * Gson reads the capitalized Amount and Status JSON fields into strings.
 */
package com.ralbedex.sportsscore.model

import com.google.gson.annotations.SerializedName

data class NewCashOutInfoItem(
    @SerializedName("Amount")
    val amount: String,
    @SerializedName("Status")
    val status: String
) {
    /**
     * Declared in the body, so equals and copy ignore it; empty until set.
     */
    var purchaseId = ""
}
