/*
 * Pairs a cash-out body with a status; both may be null.
 */
package com.ralbedex.sportsscore.model

data class ExecutiveCashOutResult(
    val cashOutOperation: PostCashOutBody? = null,
    val status: String? = null
    ) {
        /**
         * Declared in the body, so errorInfo is ignored by equals and copy.
         */
        var errorInfo: CashOutDeclined? = null
}
