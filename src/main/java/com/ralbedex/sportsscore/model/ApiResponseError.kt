/*
 * API error fields plus an error-message resource id, null by default.
 */
package com.ralbedex.sportsscore.model

data class ApiResponseError(
    var statusCode: String?,
    val description: String?,
    var message: String?
) {
    var errorMsgResId: Int? = null
}
