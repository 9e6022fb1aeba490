/*
 * Describes a declined cash out. Every outer field defaults to null, so values that are never set
 * stay null.
 */
package com.ralbedex.sportsscore.model

data class CashOutDeclined(
    var statusCode: String? = null,
    val description: String? = null,
    var message: String? = null,
    val declineReason: DeclineReason? = null,
) {
    data class DeclineReason(
        val name: String,
        val reason: String,
    )
}
