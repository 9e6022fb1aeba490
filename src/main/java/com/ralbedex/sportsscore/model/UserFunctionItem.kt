/*
 * User list row for one function, compared and hashed over order, viewType, functionEnum and url.
 */
package com.ralbedex.sportsscore.model

data class UserFunctionItem(
    override var order: Int,
    override var viewType: UserItemViewType = UserItemViewType.UserFunction,
    val functionEnum: UserFunctionEnum,
    var url: String? = null
) : UserItem() {
    /**
     * All four properties must match, so items with the same function but a different order are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFunctionItem) return false

        if (order != other.order) return false
        if (viewType != other.viewType) return false
        if (functionEnum != other.functionEnum) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order
        result = 31 * result + viewType.hashCode()
        result = 31 * result + functionEnum.hashCode()
        // A null url contributes 0 to the hash.
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserFunctionItem(order=$order, viewType=$viewType, functionEnum=$functionEnum, url=$url)"
    }
}
