/*
 * Row in the account list that shows an account and, optionally, its username.
 */
package com.ralbedex.sportsscore.model

data class UserInfoItem(
    override var order: Int = 0,
    override var viewType: UserItemViewType = UserItemViewType.UserInfo,
    val account: Account,
    val isDisplayUsername: Boolean
) : UserItem()
