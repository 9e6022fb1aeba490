/*
 * Declares callbacks for expanding or favoriting an Event at a list position.
 */
package com.ralbedex.sportsscore.adapter

import com.ralbedex.sportsscore.model.Event

interface EventExtendFavoriteListener {
    fun onExtend(position: Int, event: Event)
    fun onFavorite(position: Int, event: Event)
}
