package com.ralbedex.sportsscore.model

/**
 * Other options
 * */
data class UserOtherItem(
    override var order: Int,
    override var viewType: UserItemViewType = UserItemViewType.UserOthers,
    val otherEnum: UserOtherEnum
) : UserItem()
