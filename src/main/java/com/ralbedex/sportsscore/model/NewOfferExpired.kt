/*
 * Holds a description and a status code, both strings that default to empty.
 */
package com.ralbedex.sportsscore.model

data class NewOfferExpired(
        var description: String = "",
        var statusCode: String = ""
)
