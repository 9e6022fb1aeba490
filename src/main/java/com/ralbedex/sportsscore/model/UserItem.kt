package com.ralbedex.sportsscore.model

/**
 * My Account List Item
 * */
abstract class UserItem {
    abstract var order: Int
    /**
     * Each subclass defaults this to the view type of its own row.
     */
    abstract var viewType: UserItemViewType
}
