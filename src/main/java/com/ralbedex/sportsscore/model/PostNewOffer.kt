/*
 * Gson model that splits purchase ids into accepted and declined lists, each empty by default.
 */
package com.ralbedex.sportsscore.model

import com.google.gson.annotations.SerializedName

data class PostNewOffer(
    @SerializedName("PurchasesAccepted")
    var purchasesAccepted: List<String> = emptyList(),
    @SerializedName("PurchasesDeclined")
    var purchasesDeclined: List<String> = emptyList()
)
