/*
 * Maps string keys to cash-out items; errorInfo stays null unless assigned later.
 */
package com.ralbedex.sportsscore.model

class NewCashOutInfo(
    val info: Map<String, NewCashOutInfoItem>
) {
    var errorInfo: ApiResponseError? = null
}
