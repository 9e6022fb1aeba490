/*
 * Pins the string resource ids that ErrorMessageMap returns for calculate-bet status codes and for
 * place-bet error responses, including each fallback. A PurchaseNotAccepted response is resolved
 * by its decline reason's name, and a CustomerLimitsError name also by its reason. An unknown name
 * or reason gives the purchase-unknown text, while a response with no decline reasons falls back
 * to the general unknown place-bet text.
 */
package com.ralbedex.sportsscore.data.error

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.model.PlaceBetErrorResponse
import com.ralbedex.sportsscore.model.PlaceBetErrorResponse.Response.Bet.DeclineReason
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorMessageMapTest {
    private val map = ErrorMessageMap()

    /**
     * Builds a PurchaseNotAccepted response holding one bet with a single decline reason.
     */
    private fun declined(name: String, reason: String = "") = PlaceBetErrorResponse(
        statusCode = "PurchaseNotAccepted",
        response = PlaceBetErrorResponse.Response(
            listOf(PlaceBetErrorResponse.Response.Bet(declineReasons = listOf(DeclineReason(name, reason))))
        )
    )

    @Test
    fun calculateBetCodesAndTheUnknownCase() {
        assertEquals(R.string.error_msg_calculate_bet_max_selections_exceeded, map.getCalculateBetErrorMsg("MaxSelectionsExceeded"))
        assertEquals(R.string.error_msg_calculate_bet_no_valid_bets, map.getCalculateBetErrorMsg("NoValidBets"))
        assertEquals(R.string.error_msg_calculate_bet_unknown_error, map.getCalculateBetErrorMsg("SomethingElse"))
        // A null status code gets the same unknown text as an unrecognised one.
        assertEquals(R.string.error_msg_calculate_bet_unknown_error, map.getCalculateBetErrorMsg(null))
    }

    @Test
    fun placeBetStatusCodesAndTheUnknownCase() {
        assertEquals(R.string.error_msg_place_bet_repeated_selections, map.getPlaceBetErrorMsg(PlaceBetErrorResponse(statusCode = "RepeatedSelections")))
        assertEquals(R.string.error_msg_place_bet_unknown_error, map.getPlaceBetErrorMsg(PlaceBetErrorResponse(statusCode = "SomethingElse")))
    }

    @Test
    fun declinedPurchasesAreNamedByTheirFirstDeclineReason() {
        assertEquals(R.string.error_msg_place_bet_NotEnoughMoney, map.getPlaceBetErrorMsg(declined("NotEnoughMoney")))
        // CustomerLimitsError is resolved by its reason: MaxWinOver has its own text, and any
        // other reason does not.
        assertEquals(R.string.error_msg_place_bet_MaxWinOver, map.getPlaceBetErrorMsg(declined("CustomerLimitsError", "MaxWinOver")))
        assertEquals(R.string.error_msg_place_bet_purchase_unknown_error, map.getPlaceBetErrorMsg(declined("CustomerLimitsError", "Other")))
        assertEquals(R.string.error_msg_place_bet_purchase_unknown_error, map.getPlaceBetErrorMsg(declined("Other")))
        // Without a response there is no decline reason to look up, so the general unknown text is
        // used rather than the purchase-unknown one.
        assertEquals(R.string.error_msg_place_bet_unknown_error, map.getPlaceBetErrorMsg(PlaceBetErrorResponse(statusCode = "PurchaseNotAccepted")))
    }
}
