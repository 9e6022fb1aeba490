/*
 * Holds one betting market as parsed from JSON with Gson, along with its selections and optional
 * nested type, group, live-score and metadata records. It also carries three screen-state
 * properties kept outside the constructor. Equality rests on the market id alone.
 */
package com.ralbedex.sportsscore.model

import com.google.gson.annotations.SerializedName

data class Market(
    @SerializedName("betslipLine")
    var betSlipLine: String = "",
    var eventId: String = "",
    var id: String = "",
    var name: String = "",
    var selections: MutableList<Selection> = mutableListOf(),
    var isSuspended: Boolean = false,
    var marketType: MarketType = MarketType(),
    val sportId: String? = null,
    val leagueId: String? = null,
    val isLive: Boolean? = null,
    val groups: List<String>? = null,
    val inMarketGroups: List<InMarketGroup>? = null,
    var liveData: LiveData? = null,
    var metadata: Metadata? = null,
    val castMarkets: Any? = null,
    val coupons: List<Any?>? = null,
    val entityType: Int? = null,
    val participantMapping: Any? = null,
    val startDate: String? = null,
    val tags: List<String>? = null,
    val title: Any? = null
) {
    /**
     * These body properties are not constructor parameters, so copy() resets them to their
     * defaults and the custom toString leaves them out.
     */
    var order = 0
    var isSelected = false
    var isPinned = false

    override fun equals(other: Any?): Boolean {
        // Only id is compared, so markets with equal ids but different names, selections or flags
        // count as equal.
        return (other is Market) && (this.id == other.id)
    }

    override fun hashCode(): Int {
        // Mixes id and eventId with the usual 31 multiplier: id "a" (hash 97) with an empty
        // eventId (hash 0) gives 31*97+0 = 3007.
        var result = id.hashCode()
        result = 31 * result + eventId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Market(betSlipLine=$betSlipLine, eventId=$eventId, id=$id, name=$name, selections=$selections, isSuspended=$isSuspended, marketType=$marketType, sportId=$sportId, leagueId=$leagueId, isLive=$isLive, groups=$groups, inMarketGroups=$inMarketGroups, liveData=$liveData, metadata=$metadata, castMarkets=$castMarkets, coupons=$coupons, entityType=$entityType, participantMapping=$participantMapping, startDate=$startDate, tags=$tags, title=$title)"
    }

    data class MarketType(
        val id: String? = "",
        val isCastMarket: Boolean? = false,
        val name: String? = ""
    )

    data class InMarketGroup(
        val id: String? = "",
        val sortingKey: Int? = -1
    )

    data class LiveData(
        val scoreAway: String? = "",
        val scoreHome: String? = ""
    )

    data class Metadata(
        var fastMarketGame: String? = "",
        var fastMarketPoint: String? = "",
        var fastMarketSet: String? = ""
    )
}
