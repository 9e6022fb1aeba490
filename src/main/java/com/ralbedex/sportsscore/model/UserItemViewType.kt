/*
 * Maps each account-list row kind to a fixed integer type code.
 */
package com.ralbedex.sportsscore.model

enum class UserItemViewType(val type: Int) {
    UserInfo(0),
    UserFunction(1),
    UserLastStake(2),
    UserOthers(3)
}
