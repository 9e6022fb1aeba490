/*
 * Carries an error message with a numeric code that defaults to -1.
 */
package com.ralbedex.sportsscore.model

data class ErrorInfo(
    var message: String = "",
    var code: Int = -1
)
