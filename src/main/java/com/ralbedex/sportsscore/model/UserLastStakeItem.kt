package com.ralbedex.sportsscore.model

/**
 * Last Stake
 * */
data class UserLastStakeItem(
    override var order: Int,
    override var viewType: UserItemViewType = UserItemViewType.UserLastStake,
    var isRememberLastStake: Boolean
) : UserItem()
