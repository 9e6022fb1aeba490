/*
 * Describes a free bet; Gson fills each field from a capitalized JSON key, for example Id into id.
 */
package com.ralbedex.sportsscore.model

import com.google.gson.annotations.SerializedName

/**
 * validTo stays a raw string, because no date parsing happens here.
 */
data class FreeBet(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Amount")
    var amount: Double = 0.0,
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("IsRisk")
    var isRisk: Boolean = false,
    @SerializedName("ValidTo")
    var validTo: String = ""
)
