package com.ralbedex.sportsscore.model

/**
 * A username and password kept for the short login.
 */
data class UserLogin(var username: String, var password: String)
