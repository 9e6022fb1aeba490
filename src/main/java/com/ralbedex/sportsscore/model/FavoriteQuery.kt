/*
 * A list query that defaults to the favorite tab's ordinal and carries a collection of events.
 */
package com.ralbedex.sportsscore.model

import com.ralbedex.sportsscore.enum_.TabType

class FavoriteQuery(tabPosition: Int = TabType.FAVORITE.ordinal, var events: Collection<Event>) :
    BaseDataListQuery(tabPosition) {
}
