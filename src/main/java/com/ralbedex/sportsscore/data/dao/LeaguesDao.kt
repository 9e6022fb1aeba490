/*
 * Filters the leagues in the inherited data by the selected tab, then splits them into top and
 * other leagues, each sorted by name. The tab starts as LIVE, so setTabPosition must be called
 * before the getters for the upcoming filter to apply.
 */
package com.ralbedex.sportsscore.data.dao

import com.ralbedex.sportsscore.data.dao.base.ListViewDao
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Leagues

class LeaguesDao : ListViewDao<Leagues.Data>() {
    private var tabPosition = TabType.LIVE.ordinal

    fun setTabPosition(tabPosition: Int) {
        this.tabPosition = tabPosition
    }

    /**
     * On the upcoming tab a league stays only if it has fixtures that are not live: 5 fixtures
     * with 3 live is kept, and 5 with 5 live is dropped. Any other tab copies every league.
     */
    private fun getLeaguesData(): List<Leagues.Data> {
        var tempLeagues = mutableListOf<Leagues.Data>()

        if (tabPosition == TabType.UPCOMING.ordinal) { // upcoming tab
            for (league in data) {
                if ((league.fixturesCount - league.liveFixturesTotalCount) > 0)
                    tempLeagues.add(league)
            }
        } else {
            tempLeagues = data.toMutableList()
        }

        return tempLeagues
    }

    fun getTopLeagues(): List<Leagues.Data> {
        return getLeaguesData().filter { it.isTopLeague }.toMutableList().also {
            if (it.size > 1) it.sortBy { item -> item.name }
        }
    }

    fun getAllLeagues(): List<Leagues.Data> {
        return getLeaguesData().filter { !it.isTopLeague }.toMutableList().also {
            if (it.size > 1) it.sortBy { item -> item.name }
        }
    }
}
