/*
 * Callback taking a clicked position and id; implementers decide the response.
 */
package com.ralbedex.sportsscore.view

interface IBottomClickListener {
    fun menuClicked(position: Int, id: Long)
}
