package com.ralbedex.sportsscore.model

/**
 * The error body the servers send with a failing answer, or one the app makes when there is no
 * answer.
 */
data class APIError(
    var code: Int = 0,
    var message: String = ""
)
