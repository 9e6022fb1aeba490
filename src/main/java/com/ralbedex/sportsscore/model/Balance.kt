/*
 * A balance result with codes and a message, defaulting to zero and empty strings.
 */
package com.ralbedex.sportsscore.model

data class Balance(
    var balance: Double = 0.0,
    var code: String = "",
    var merchantCustomerCode: String = "",
    var message: String = ""
)
