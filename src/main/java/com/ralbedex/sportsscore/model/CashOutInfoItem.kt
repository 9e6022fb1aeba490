/*
 * Describes the cash-out options for one bet, keyed by betId and purchaseId, with nullable flags
 * and return amounts.
 */
package com.ralbedex.sportsscore.model

data class CashOutInfoItem(
    val betId: String = "",
    val cashOutEnabled: Boolean? = null,
    val fullReturn: Double? = null,
    val maxPartialReturn: Double? = null,
    val minPartialReturn: Double? = null,
    val partialCashOutEnabled: Boolean? = null,
    val purchaseId: String = "",
){
    /**
     * This field is declared outside the constructor, so equals, hashCode, toString and copy
     * ignore it.
     */
    var errorInfo: ApiResponseError? = null
}
