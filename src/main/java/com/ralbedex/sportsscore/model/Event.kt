/*
 * Holds one sporting event as parsed data together with UI state. Every constructor property has a
 * default (an empty string, an empty list, -1 or a fresh nested object), so a missing field still
 * gives a usable object. Nested types carry metadata, market groups, live clock state and
 * participants.
 */
package com.ralbedex.sportsscore.model

import com.ralbedex.sportsscore.enum_.EventItemType

data class Event(
    val betslipLine: String = "",
    val coupons: List<Any> = listOf(),
    val entityType: Int = -1,
    val eventName: String = "",
    var id: String = "",
    val isGoingLive: Boolean = false,
    var isLive: Boolean = false,
    var isSuspended: Boolean = false,
    val isTeamSwap: Boolean = false,
    val isTopLeague: Boolean = false,
    var leagueId: String = "",
    val leagueName: String = "",
    var leagueOrder: Int = -1,
    var liveGameState: LiveGameState? = LiveGameState(),
    var marketGroups: List<MarketGroup> = listOf(),
    var marketLinesCount: Int = -1,
    val media: List<Any> = listOf(),
    var metadata: Metadata = Metadata(),
    val participants: List<Participant> = listOf(),
    val regionCode: String = "",
    val regionId: String = "",
    val regionName: String = "",
    var score: Score? = Score(),
    var sportId: String = "",
    var sportName: String = "",
    val sportOrder: Int = -1,
    val startEventDate: String = "",
    var status: String = "",
    val tags: List<String> = listOf(),
    var totalActiveMarketsCount: Int = -1,
    var totalMarketsCount: Int = -1,
    val type: String = "",
    var isSelected: Boolean = true,
) {
    /**
     * These properties are declared in the body, so the generated copy, toString and componentN
     * leave them out, and copy() resets them to their defaults.
     */
    var hasStreaming: Boolean = false
    var isFavorite: Boolean = false
    var isLiveMatchSelected = false
    var offset: Long = 0L

    var markets = mutableListOf<Market>()

    /**
     * Defaults to the event row type from EventItemType.
     */
    var rvType = EventItemType.EVENT.type

    data class Metadata(
        val masterLeagueId: String = "",
        val numberOfParts: String = "",
        val secondsInOnePart: String = "",
    )

    data class MarketGroup(
        val id: String = "",
        var name: String = "",
        val order: Int = -1,
    ) {
        /**
         * Declared in the body, so it does not take part in MarketGroup's generated equals.
         */
        var isSelected = false
    }

    data class LiveGameState(
        val clockDirection: String = "",
        val clockRunning: Boolean = false,
        val gamePart: String? = "",
        var gameTime: Int = -1
    )

    data class Participant(
        val country: String = "",
        val id: String = "",
        val metadata: Metadata = Metadata(),
        val name: String = "",
        val venueRole: String = ""
    ) {
        class Metadata
    }


    /**
     * Two events are equal when id, sportId and leagueId all match; every other field, including
     * score and the selection flags, is ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Event) (id == other.id && sportId == other.sportId && leagueId == other.leagueId) else false
    }

    /**
     * Folds the hashes of id, eventName, leagueId, sportId and sportName, plus sportOrder, as 31 *
     * previous + next.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + leagueId.hashCode()
        result = 31 * result + sportId.hashCode()
        result = 31 * result + sportName.hashCode()
        result = 31 * result + sportOrder
        return result
    }
}
