/*
 * Pairs a tab position, handed to BaseDataListQuery, with a skip count.
 */
package com.ralbedex.sportsscore.model

class MoreEventsQuery(
        tabPosition: Int = 0,
        var skip: Int = 0
) : BaseDataListQuery(tabPosition)
