/*
 * Holds the four mutable strings that make up an account login.
 */
package com.ralbedex.sportsscore.model

data class AccountLogin(
    var username: String,
    var password: String,
    var operator: String,
    var siteId: String
)
