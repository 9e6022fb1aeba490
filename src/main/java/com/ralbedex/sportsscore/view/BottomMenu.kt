/*
 * Holds one bottom menu entry, with an optional animation and click override.
 */
package com.ralbedex.sportsscore.view

data class BottomMenu(
    val id: Long,
    val title: String,
    val icon: Int,
    val animResId: Int? = 0,
    val overrideFragmentClick: (() -> Boolean)? = null
)
