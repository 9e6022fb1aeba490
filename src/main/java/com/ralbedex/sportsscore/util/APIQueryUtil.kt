/*
 * Builds query-string fragments and time bounds for the app's OData-style event, league and sport
 * requests. Public builders start from a filter= clause chosen by tab position and sport id.
 * Private helpers then append optional pieces: tag clauses from Config.FEATURES, league
 * restrictions from Config.LEAGUES and sport restrictions from the operator config. Callers may
 * finish a query with addTop and addSkip for paging. The object keeps only constants, so each
 * result depends on the arguments, the current config and the clock.
 */
package com.ralbedex.sportsscore.util

import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.enum_.Features
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.BaseDataListQuery
import com.ralbedex.sportsscore.model.FavoriteQuery
import com.ralbedex.sportsscore.model.OutrightEventsQuery

object APIQueryUtil {

    /**
     * Page size that addTop appends for ordinary event queries.
     */
    private const val eventTop = 20
    /**
     * Larger page size that addTop appends when the caller marks the query as a filter query.
     */
    private const val filterTop = 100

    /**
     * Base filter per tab position, with entries only for positions 0, 1, 2 and 4. Position 0
     * keeps sports with live fixtures, 1 and 2 keep sports with any fixtures, and 4 keeps sports
     * with outrights.
     */
    private val sportsMap: Map<Int, String> =
        mapOf(
            0 to "filter=liveFixturesTotalCount gt 0",
            1 to "filter=fixturesCount gt 0",
            2 to "filter=fixturesCount gt 0",
            4 to "filter=outrightsTotalCount gt 0"
        )

    /**
     * Limits outright events to one league and, when Config.LEAGUES has leagues for this tab and
     * sport, also to those leagues. Example: leagueId 7 with configured leagues a and b gives
     * filter=leagueId eq '7' and type eq 'Outright' and leagueId in ('a','b').
     */
    fun getOutrightEventsFilter(query: OutrightEventsQuery): String {
        val leaguesStr = getLeagues(query.tabPos, query.sportId, false)
        return "filter=leagueId eq '${query.leagueId}' and type eq 'Outright'${leaguesStr}"
    }

    /**
     * Appends the page size as a $top parameter. Example: addTop("filter=x", false) returns
     * filter=x&$top=20, and with true it returns filter=x&$top=100.
     */
    fun addTop(filter: String, isFilter: Boolean): String {
        val top = if (isFilter) filterTop else eventTop
        return "$filter&\$top=$top"
    }

    /**
     * Sport id 0 means all sports: the filter always asks for live fixtures ordered by sportOrder,
     * whatever the tab. For one sport, isLive is true only on tab position 0, the sport is pinned
     * and results are ordered by leagueOrder. Tag and league clauses are added in both branches,
     * but the operator sport list is added only on the LIVE tab.
     */
    fun getEventsFilter(tabPos: Int, sportId: String): String {
        val tagsStr = getFeatures(tabPos, sportId)
        val leaguesStr = getLeagues(tabPos, sportId, false)
        val sportsStr = if(tabPos == TabType.LIVE.ordinal) getConfigSports(false) else ""

        return if (sportId == "0")
            "filter=isLive eq true and type eq 'Fixture'${tagsStr}${leaguesStr}${sportsStr}&\$orderby=sportOrder"
        else {
            val isLive = if (tabPos == 0) "true" else "false"
            "filter=isLive eq $isLive and sportid eq '$sportId' and type eq 'Fixture'${tagsStr}${leaguesStr}${sportsStr}&\$orderby=leagueOrder"
        }
    }

    /**
     * Appends an offset for paging and is meant to follow addTop. Example: addSkip(addTop(f,
     * false), 40) asks for the third page of 20.
     */
    fun addSkip(filter: String, skip: Int): String {
        return "$filter&\$skip=$skip"
    }

    /**
     * Uses the same base clauses as getEventsFilter but adds no tag, league or sport restriction
     * and no ordering.
     */
    fun getLiveMatchesEventsFilter(tabPos: Int, sportId: String): String {
        return if (sportId == "0")
            "filter=isLive eq true and type eq 'Fixture'"
        else {
            val isLive = if (tabPos == 0) "true" else "false"
            "filter=isLive eq $isLive and sportid eq '$sportId' and type eq 'Fixture'"
        }
    }

    /**
     * Builds the tag clause from the features configured for this tab and sport. The outright tab
     * never gets one, and neither does a configuration with exactly five feature entries.
     * Otherwise the list from getTags is wrapped in tags/any(...), and negated with not(...) when
     * the configuration contains EventWithout.
     */
    private fun getFeatures(tabPos: Int, sportId: String) : String {
        if (tabPos != TabType.OUTRIGHT.ordinal) {
            var isFiveFeatures = false

            // Both lookups are null-guarded, so a tab or sport with no feature entry leaves the
            // flags false.
            if(Config.FEATURES[tabPos]?.get(sportId) != null)
                isFiveFeatures = Config.FEATURES[tabPos]!![sportId]!!.size == 5

            if(!isFiveFeatures) {
                val tags = getTags(tabPos, sportId)

                var isWithoutFeature = false
                if(Config.FEATURES[tabPos]?.get(sportId) != null)
                    isWithoutFeature = Config.FEATURES[tabPos]!![sportId]!!.contains(Features.EventWithout.name)

                return if (isWithoutFeature)
                    " and not(tags/any(s: s in ($tags)))"
                else
                    " and tags/any(s: s in ($tags))"
            }
        }

        return ""
    }

    /**
     * Turns feature names into quoted, comma-separated API tag literals. Returns an empty string
     * when the tab or sport has no feature entry.
     */
    private fun getTags(tabPos: Int, sportId: String): String {
        val tags = StringBuilder()

        var features: Set<String> = Config.FEATURES[tabPos]?.get(sportId) ?: return ""

        // With EventWithout, the configured set lists what to exclude. The tags therefore come
        // from the default features minus that set, and getFeatures negates the clause.
        if (features.contains(Features.EventWithout.name))
            features = Config.defaultFeatures.subtract(Config.FEATURES[tabPos]!![sportId]!!)

        // Names with no case below, including EventWithout, add nothing. Example: Streaming and
        // FastMarket give 'LiveStreaming','FastMarket', in the set's iteration order.
        for (f in features) {
            when (f) {
                Features.Streaming.name -> {
                    if (tags.isNotEmpty()) tags.append(",")
                    tags.append("'LiveStreaming'")
                }
                Features.Visualization.name -> {
                    if (tags.isNotEmpty()) tags.append(",")
                    tags.append("'MatchTracker'")
                }
                Features.PulseBetting.name -> {
                    if (tags.isNotEmpty()) tags.append(",")
                    tags.append("'Pulse'")
                }
                Features.FastMarket.name -> {
                    if (tags.isNotEmpty()) tags.append(",")
                    tags.append("'FastMarket'")
                }
            }
        }

        return tags.toString()
    }

    /**
     * Returns an in-clause for the leagues configured for this tab and sport. It uses the key id
     * when the query lists leagues themselves and leagueId when it lists events.
     */
    private fun getLeagues(tabPos: Int, sportId: String, isQueryingLeague: Boolean): String {
        // The comparison with false is true both when the entry is missing (null) and when it is
        // empty, so both cases yield no clause.
        return if (Config.LEAGUES[tabPos]?.get(sportId)?.isEmpty() != false)
            ""
        else {
            val leaguesStr = getLeagueIds(tabPos, sportId)
            val str = if (isQueryingLeague) "id" else "leagueId"
            return " and $str in ($leaguesStr)"
        }
    }

    /**
     * Joins the configured league ids as quoted, comma-separated literals and skips empty strings.
     * The !! relies on getLeagues having already found a non-empty entry.
     */
    private fun getLeagueIds(tabPos: Int, sportId: String): String {
        var leagueIds = ""

        for (league in Config.LEAGUES[tabPos]!![sportId]!!) {
            if (league.isEmpty()) continue
            if (leagueIds.isNotEmpty()) leagueIds += ","
            leagueIds += "'$league'"
        }

        return leagueIds
    }

    /**
     * Joins the tab's base filter from sportsMap with the operator's supported sports, except on
     * the outright tab, which gets no sport restriction. isQueryingSport switches the key to id
     * for queries over the sport list itself.
     */
    fun getSportFilter(tabPos: Int, isQueryingSport: Boolean): String {
        val sportsStr =  if(tabPos == TabType.OUTRIGHT.ordinal) "" else getConfigSports(isQueryingSport)
        return "${sportsMap[tabPos]}${sportsStr}"
    }

    /**
     * Reads supportSportsFixture from the current operator config. Example: sports 1 and 2 give "
     * and sportId in ('1','2')", or " and id in ('1','2')" when isQueryingSport is true.
     */
    private fun getConfigSports(isQueryingSport: Boolean): String{
        val opConfig: BaseOperatorConfig = OperatorConfigFactory.instance.getOperatorConfig()
        val configDefaultSports = opConfig.supportSportsFixture
        val defaultSportsString = StringBuilder()
        configDefaultSports.forEachIndexed { index, sportId ->
            if(index > 0)
                defaultSportsString.append(",")
            defaultSportsString.append("'${sportId}'")
        }
        val str = if (isQueryingSport) "id" else "sportId"
        return " and $str in ($defaultSportsString)"
    }

    /**
     * Builds the nested $filter for included markets by joining one marketType/id test per id with
     * Or. Example: ids 2_39 and 3_39 give $filter=marketType/id eq '2_39' Or marketType/id eq
     * '3_39'.
     */
    fun getIncludeMarkets(isLive: Boolean, sportId: String): String {
        val marketTypeIds = getMarketTypeIds(isLive, sportId)
        val includeMarketsStr = StringBuilder()
        includeMarketsStr.append("\$filter=")

        marketTypeIds.forEachIndexed { index, id ->
            if (index != 0)
                includeMarketsStr.append(" Or ")
            includeMarketsStr.append("marketType/id eq '$id'")
        }

        return includeMarketsStr.toString()
    }

    /**
     * Returns fixed market type id lists per sport id, with separate lists for live and pre-match,
     * except sport 0, which ignores isLive. Editing a list changes which markets getIncludeMarkets
     * asks for.
     */
    private fun getMarketTypeIds(isLive: Boolean, sportId: String): Array<String> {
        return when (sportId) {
            "0" -> {
                arrayOf(
                    "2_39",
                    "3_39",
                    "1_39",

                    "2_714",
                    "3_714"
                )
            }
            "1" -> {
                if (isLive) {
                    arrayOf(
                        "2_39",
                        "3_39",
                        "1_39",

                        "2_1",
                        "3_1",
                        "1_1",

                        "2_13",
                        "3_13",
                        "1_13",

                        "2_14",
                        "3_14",
                        "1_14"
                    )
                } else {
                    arrayOf(
                        "2_0",
                        "3_0",
                        "1_0",

                        "2_1",
                        "3_1",
                        "1_1",

                        "2_619",
                        "3_619",
                        "1_619",

                        "2_617",
                        "3_617",
                        "1_617"
                    )
                }
            }
            "2" -> {
                if (isLive) {
                    arrayOf(
                        "2_39",
                        "3_39",
                        "1_39",

                        "2_652",
                        "3_652",
                        "1_652",

                        "2_653",
                        "3_653",
                        "1_653",

                        "2_654",
                        "2_655",
                        "2_656",
                        "2_657",

                        "3_654",
                        "3_655",
                        "3_656",
                        "3_657",

                        "1_654",
                        "1_655",
                        "1_656",
                        "1_657"
                    )
                } else {
                    arrayOf(
                        "2_0",
                        "3_0",
                        "1_0",

                        "2_623",
                        "3_623",
                        "1_623",

                        "2_3",
                        "3_3",
                        "1_3"
                    )
                }
            }
            "3" -> {
                if (isLive) {
                    arrayOf(
                        "2_39",
                        "3_39",
                        "1_39",

                        "2_504",
                        "3_504",
                        "1_504",

                        "2_505",
                        "3_505",
                        "1_505",

                        "2_506",
                        "2_507",
                        "2_508",
                        "2_509",

                        "3_506",
                        "3_507",
                        "3_508",
                        "3_509",

                        "1_506",
                        "1_507",
                        "1_508",
                        "1_509",

                        "2_507",
                        "2_508",
                        "2_509",

                        "3_507",
                        "3_508",
                        "3_509",

                        "1_507",
                        "1_508",
                        "1_509"
                    )
                } else {
                    arrayOf(
                        "2_0",
                        "3_0",
                        "1_0",

                        "2_471",
                        "3_471",
                        "1_471",

                        "2_473",
                        "3_473",
                        "1_473"
                    )
                }
            }
            "6" -> {
                if (isLive) {
                    arrayOf(
                        "2_714",
                        "3_714",
                        "1_39",

                        "3_721",
                        "3_722",
                        "3_723",
                        "3_724",
                        "3_725",

                        "1_716",
                        "1_717",
                        "1_718",
                        "1_719",

                        "713",
                        "709"
                    )
                } else {
                    arrayOf(
                        "2_738",
                        "3_738",
                        "1_0",

                        "3_743",
                        "1_740"
                    )
                }
            }
            "8" -> {
                if (isLive) {
                    arrayOf(
                        "2_39",
                        "3_39",
                        "1_39",

                        "2_1258",
                        "2_1259",
                        "2_1260",

                        "3_1258",
                        "3_1259",
                        "3_1260",

                        "1_1258",
                        "1_1259",
                        "1_1260"
                    )
                } else {
                    arrayOf(
                        "2_0",
                        "3_0",
                        "1_0",

                        "2_1249",
                        "3_1249",
                        "1_1249"
                    )
                }
            }
            "19" -> {
                if (isLive) {
                    arrayOf(
                        "2_39",
                        "3_39",
                        "1_39",

                        "2_438",
                        "2_439",
                        "2_440",
                        "2_441",
                        "2_442",

                        "3_438",
                        "3_439",
                        "3_440",
                        "3_441",
                        "3_442",

                        "1_438",
                        "1_439",
                        "1_440",
                        "1_441",
                        "1_442"
                    )
                } else {
                    arrayOf(
                        "2_0",
                        "3_0",
                        "1_0",

                        "2_462",
                        "3_462",
                        "1_462"
                    )
                }
            }
            else -> {
                // Sports without their own list get three ids when SportIds.isMultipleSports
                // returns true and one id otherwise, again split by live state.
                if (SportIds.isMultipleSports(sportId)) {
                    if (isLive) {
                        arrayOf(
                            "2_39",
                            "3_39",
                            "1_39"
                        )
                    } else {
                        arrayOf(
                            "2_0",
                            "3_0",
                            "1_0"
                        )
                    }
                } else {
                    if (isLive) {
                        arrayOf(
                            "1_39"
                        )
                    } else {
                        arrayOf(
                            "1_0"
                        )
                    }
                }

            }
        }
    }

    /**
     * Builds the league list filter for a tab. Sport 0 reuses getSportFilter, so the sport
     * restriction there uses sportId. A single sport adds a sportId eq test instead. Configured
     * leagues, keyed on id, are appended unless query.isFromFilter is set.
     */
    fun getLeagueFilter(query: BaseDataListQuery): String {
        val leaguesStr = if (query.isFromFilter)  "" else getLeagues(query.tabPosition, query.sportId, true)

        return if (query.sportId == "0")
            getSportFilter(query.tabPosition, false) + leaguesStr
        else
            "${sportsMap[query.tabPosition]} and sportId eq '${query.sportId}'${leaguesStr}"
    }

    /**
     * Gives the lower time bound. UPCOMING uses the current UTC time, EARLY calls
     * calculateApiDateTimeWithAmPm with fromDay and the flag true, and every other tab gets null.
     */
    fun getFrom(query: BaseDataListQuery): String? {
        return when (query.tabPosition) {
            TabType.UPCOMING.ordinal -> {
                DateTimeUtils.getInstance().getUTCDateTime()
            }
            TabType.EARLY.ordinal -> {
                DateTimeUtils.getInstance().calculateApiDateTimeWithAmPm(
                    5, query.fromDay, true
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Gives the upper time bound that pairs with getFrom. UPCOMING passes query.hours to
     * calculateFromUTC, EARLY picks its bound by timePos, and other tabs get null.
     */
    fun getUntil(query: BaseDataListQuery): String? {
        return when {
            query.tabPosition == TabType.UPCOMING.ordinal -> {
                DateTimeUtils.getInstance().calculateFromUTC(10, query.hours)
            }
            query.tabPosition == TabType.EARLY.ordinal -> {
                // timePos 7 passes fromDay + 180, timePos 8 passes a fixed 7, and any other value
                // passes fromDay itself. All three use the flag false, where getFrom uses true.
                when (query.timePos) {
                    7 -> {
                        DateTimeUtils.getInstance().calculateApiDateTimeWithAmPm(
                            5, query.fromDay + 180, false
                        )
                    }
                    8 -> {
                        DateTimeUtils.getInstance().calculateApiDateTimeWithAmPm(
                            5, 7, false
                        )
                    }
                    else -> {
                        DateTimeUtils.getInstance().calculateApiDateTimeWithAmPm(
                            5, query.fromDay, false
                        )
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Works like getUntil but keys on raw tab positions 1 and 2 rather than TabType. Position 2
     * always passes fromDay + 180 and ignores timePos.
     */
    fun getSportUntil(query: BaseDataListQuery): String? {
        return when (query.tabPosition) {
            1 -> {
                DateTimeUtils.getInstance().calculateFromUTC(10, query.hours)
            }
            2 -> {
                DateTimeUtils.getInstance().calculateApiDateTimeWithAmPm(
                    5, query.fromDay + 180, false
                )
            }
            else -> {
                null
            }
        }
    }

    //curSportId is to differentiate between favorite pages between the sports page & favorite tab (1st tab page)
    fun getFavoriteFilter(query: FavoriteQuery, curSportId: String? = null) : String {
        val eventIdsFilter = StringBuilder()
        val leagueIdsFilter = StringBuilder()

        // Event rows add id tests and every other row type adds leagueId tests. Rows with an empty
        // id are skipped, and the tests in each group are joined by or.
        for (group in query.events) {
            when (group.rvType) {
                EventItemType.EVENT.type -> {
                    if (group.id.isEmpty()) continue
                    if (eventIdsFilter.isNotEmpty()) eventIdsFilter.append(" or ")
                    eventIdsFilter.append("id eq '${group.id}'")
                }
                else -> {
                    if (group.leagueId.isEmpty()) continue
                    if (leagueIdsFilter.isNotEmpty()) leagueIdsFilter.append(" or ")
                    leagueIdsFilter.append("leagueId eq '${group.leagueId}'")
                }
            }
        }

        // Event and league tests are joined with or, so a fixture matches when it is listed itself
        // or when its league is listed.
        val filterCond = when {
            eventIdsFilter.isNotEmpty() && leagueIdsFilter.isNotEmpty() -> {
                "$eventIdsFilter or $leagueIdsFilter"
            }
            eventIdsFilter.isNotEmpty() && leagueIdsFilter.isEmpty() -> {
                "$eventIdsFilter"
            }
            else -> {
                "$leagueIdsFilter"
            }
        }

        // Example: event A and league L with curSportId 1 give filter=sportId eq '1' and type eq
        // 'Fixture' and (id eq 'A' or leagueId eq 'L'). Without a curSportId the sport test is
        // left out.
        return "filter=${if (curSportId.isNullOrEmpty()) "" else "sportId eq '${curSportId}' and"} type eq 'Fixture' and ($filterCond)"
    }

}
