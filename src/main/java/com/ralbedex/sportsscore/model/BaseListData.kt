/*
 * Open base for list items that carries a mutable collapsed flag and a type string.
 */
package com.ralbedex.sportsscore.model

open class BaseListData {
    var isCollapsed: Boolean = false
    var rvType: String = ""
}
