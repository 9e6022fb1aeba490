/*
 * Data class wrapping one JWT string, so equals and copy compare the token.
 */
package com.ralbedex.sportsscore.model

data class JwtLogin(
    var jwt:String
)
