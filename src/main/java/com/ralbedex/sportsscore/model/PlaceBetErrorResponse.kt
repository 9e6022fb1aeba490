package com.ralbedex.sportsscore.model

/**
 * Response to be used to handle an error scenario of placing a bet specifically.
 */

data class PlaceBetErrorResponse(
    var description: String = "",
    var response: Response = Response(),
    var statusCode: String = "",
) {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; responses differing
     * only here compare equal.
     */
    var errorMsgResId: Int? = null          // resource id of a user-friendly message for the error, if set

    data class Response(
        var bets: List<Bet> = emptyList()
    ) {

        data class Bet(
            var declineReasons: List<DeclineReason> = emptyList(),
            var receivedTrueOdds: Double? = null,           // old true odds
            var newTrueOdds: Double? = null,                // new true odds
            var receivedDisplayOdds: String? = null,        // old display odds
            var newDisplayOdds: String? = null,             // new display odds
            var selections: List<ErrorSelection>? = null
        ) {

            data class DeclineReason(
                var name: String = "",
                var reason: String = ""
            )

            /**
             * Unlike the other nested classes, every field here is required and non-null, so both
             * old and new odds must be present.
             */
            data class ErrorSelection(
                var id: String,
                var receivedTrueOdds: Double,   // old true odds
                var newTrueOdds: Double,        // new true odds
                var receivedDisplayOdds: String,// old display odds
                var newDisplayOdds: String      // new display odds
            )

        }

    }
}
