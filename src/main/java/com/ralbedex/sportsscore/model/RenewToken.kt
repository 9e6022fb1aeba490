/*
 * Token renewal response with nullable fields; error is declared in the body, so equals and copy
 * ignore it.
 */
package com.ralbedex.sportsscore.model

data class RenewToken (
    val cashierURL: String? = null,
    val code: Int? = null,
    var jwt: String? = null,
    val message: String? = null
){
    var error: APIError? = null
}
