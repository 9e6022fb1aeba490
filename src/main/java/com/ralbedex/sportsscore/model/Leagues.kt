/*
 * Holds a mutable list of league entries. Each entry sets the inherited rvType to the League view
 * type's code as a string and starts checked. Entries count as equal when their id and top-league
 * flag match.
 */
package com.ralbedex.sportsscore.model

import com.ralbedex.sportsscore.enum_.LeaguesViewType

data class Leagues(
    var data:MutableList<Data> = mutableListOf()
) {
    data class Data(
        var defaultOrder: Int = 0,
        var entityType: Int = 0,
        var fixturesCount: Int = 0,
        var fixturesTotalCount: Int = 0,
        var id: String = "",
        var isTopLeague: Boolean = false,
        var liveFixturesTotalCount: Int = 0,
        var liveOutrightsTotalCount: Int = 0,
        var masterLeagueId: String = "",
        var metadata: Metadata = Metadata(),
        var name: String = "",
        var outrightsTotalCount: Int = 0,
        var regionCode: String = "",
        var regionId: String = "",
        var sportId: String = "",
        var sportName: String = "",
        var tags: List<Any> = listOf(),
    ) : BaseListData() {
        class Metadata
        /**
         * Declared in the body, so copy() leaves it out, and any copy starts checked again through
         * the init block.
         */
        var isChecked: Boolean = true
        init {
            rvType = LeaguesViewType.League.type.toString()
            isChecked = true
        }
        /**
         * Name and counts are ignored, so MutableList contains or remove treat entries with the
         * same id and flag as one.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Data) {
                return false
            }
            return id == other.id && isTopLeague == other.isTopLeague
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + isTopLeague.hashCode()
            return result
        }

    }
}
