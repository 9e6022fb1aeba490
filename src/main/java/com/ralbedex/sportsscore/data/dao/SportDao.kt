/*
 * Prepares sport lists for the sport tabs: it can prepend a synthetic All entry whose live count
 * is the sum of the other sports' live counts, and it marks the first entry selected. It also
 * builds sticky header data and badge counts whose number depends on which tab is shown.
 */
package com.ralbedex.sportsscore.data.dao

import android.content.Context
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Sport
import com.ralbedex.sportsscore.model.SportList
import com.ralbedex.sportsscore.model.StickySport
import com.ralbedex.sportsscore.util.Utils

class SportDao {
    companion object {
        /**
         * The passed list is changed in place and returned; after the branch below the data holds
         * at least one item, so selecting index 0 cannot go out of range.
         */
        fun addAllIfLive(context: Context, sportData: SportList?, tabPosition: Int): SportList {
            // make sure the data will not be null
            val tempSportList = sportData ?: SportList(arrayListOf())
            // tab 0 always gets the All item, other tabs only when there is no data
            when (tabPosition) {
                0 -> {
                    addItemAllSports(context, tempSportList)
                }
                else -> {
                    // when no any sports in sport list, then give the All item
                    if (tempSportList.data.isNullOrEmpty()) {
                        addItemAllSports(context, tempSportList)
                    }
                }
            }
            // always select the first one
            tempSportList.apply {
                this.data[0].isSelected = true
            }
            return tempSportList
        }

        private fun addItemAllSports(context: Context, sportData: SportList) {
            var totalCount = 0
            sportData.data.forEach {
                totalCount += it.liveFixturesTotalCount
            }
            // Live counts are summed before inserting, so the All entry is not counted in its own
            // total; for example sports with 3 and 5 live fixtures give an All count of 8.
            Sport(id = "0",
                liveFixturesTotalCount = totalCount,
                name = context.getString(R.string.sport_all),
                isSelected = true
            ).run {
                sportData.data.add(0, this)
            }
        }

        fun getStickyData(sport: Sport, tabPosition: Int): StickySport {
            val stickyData = StickySport(name = sport.name)
            // The icon is looked up by a resource name built from the id; for example id 1 looks
            // up ic_1.
            val sportIcon = "ic_${sport.id}"
            val imageId = Utils.getResId(sportIcon, R.drawable::class.java)
            stickyData.imageId = imageId
            stickyData.badge = getBadgeCount(tabPosition, sport)
            return stickyData
        }

        /**
         * A null sport makes the count text the string null, since toString is called on a
         * nullable value.
         */
        fun getBadgeCount(tabPosition: Int, sport: Sport?): String {
            return when {
                tabPosition == TabType.LIVE.ordinal -> sport?.liveFixturesTotalCount.toString() // live
                tabPosition == TabType.OUTRIGHT.ordinal -> sport?.outrightsTotalCount.toString() // outright
                tabPosition == TabType.FAVORITE.ordinal -> {
                    //pre-match + live count
                    sport?.let { it.liveFixturesTotalCount + it.fixturesCount }.toString()
                }
                else -> sport?.fixturesCount.toString() // pre-match
            }
        }

    }
}
