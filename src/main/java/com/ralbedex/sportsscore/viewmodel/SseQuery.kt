/*
 * Query pairing a tab position (default 0) with event ids (default none).
 */
package com.ralbedex.sportsscore.viewmodel

import com.ralbedex.sportsscore.model.BaseDataListQuery

class SseQuery(
    tabPosition: Int = 0,
    var eventIds: List<String> = emptyList()
) : BaseDataListQuery(tabPosition)
