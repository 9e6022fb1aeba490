package com.ralbedex.sportsscore.model

/**
 * The tab position defaults to 0 and is passed on to BaseDataListQuery.
 */
class LeaguesQuery(currentTabPosition: Int = 0) : BaseDataListQuery(currentTabPosition)
