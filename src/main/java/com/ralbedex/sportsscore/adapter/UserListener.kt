/*
 * Callbacks that the account list's holders use to pass user actions to the screen.
 */
package com.ralbedex.sportsscore.adapter

import com.ralbedex.sportsscore.model.UserFunctionEnum

interface UserListener {
    fun onHistory()
    fun onLogout()
    fun onChangeMode()
    fun onOpenUrl(url: String)
    fun onFunction(userFunctionEnum: UserFunctionEnum)
}
