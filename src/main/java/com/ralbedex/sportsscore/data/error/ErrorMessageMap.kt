/*
 * Turns error codes from bet calculation and bet placement responses into Android string resource
 * IDs for user-facing messages. Four fixed lookup tables map exact, case-sensitive code strings to
 * resources. getCalculateBetErrorMsg reads one table, while getPlaceBetErrorMsg picks among the
 * other three based on the response's status code and, for declined purchases, on the first
 * decline reason of the first bet. Every lookup has a fallback, so callers get a resource ID even
 * for unknown codes. The tables never change after construction, so the two methods can be called
 * in any order and any number of times.
 */
package com.ralbedex.sportsscore.data.error

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.model.PlaceBetErrorResponse

class ErrorMessageMap {

    /**
     * Codes returned when calculating a bet. Keys such as InvalidSelection or ValidationError also
     * appear in placeBetErrorMap but point to different resources, so the calling method decides
     * which wording the user sees.
     */
    private val calculateBetErrorMap: Map<String, Int> = mapOf(
        Pair("InvalidSelection", R.string.error_msg_calculate_bet_invalid_selection),
        Pair("NoValidBets", R.string.error_msg_calculate_bet_no_valid_bets),
        Pair(
            "MaxNumberOfSelectionsExceeded",
            R.string.error_msg_calculate_bet_max_number_selections_exceeded
        ),
        Pair(
            "NonCombinableSelectionsForCombinator",
            R.string.error_msg_calculate_bet_non_combinable_selections
        ),
        Pair(
            "MaxSelectionsExceeded",
            R.string.error_msg_calculate_bet_max_selections_exceeded
        ),
        Pair(
            "RacingCastNotAvailable",
            R.string.error_msg_calculate_bet_racing_cast_not_available
        ),
        Pair(
            "InvalidCastBetPosition",
            R.string.error_msg_calculate_bet_invalid_cast_bet_position
        ),
        Pair("UnaplicableRequest", R.string.error_msg_calculate_bet_unapplicable_request),
        Pair("ValidationError", R.string.error_msg_calculate_bet_validation_error),
        Pair("General", R.string.error_msg_calculate_bet_general),
        Pair(
            "UnaplicableCombinatorRequest",
            R.string.error_msg_calculate_bet_unaplicable_combinator_request
        ),
        Pair(
            "InvalidCombinatorGroup",
            R.string.error_msg_calculate_bet_invalid_combinator_group
        ),
        Pair(
            "MissingCombinatorGroup",
            R.string.error_msg_calculate_bet_missing_combinator_group
        )
    )

    /**
     * Looked up by the top-level status code of a place-bet response whenever that code is
     * anything other than PurchaseNotAccepted.
     */
    private val placeBetErrorMap: Map<String, Int> = mapOf(
        Pair("InvalidSelection", R.string.error_msg_place_bet_invalid_selection),
        Pair(
            "BetSelectionMappingIsNotValid",
            R.string.error_msg_place_bet_selection_mapping_not_valid
        ),
        Pair("RepeatedSelections", R.string.error_msg_place_bet_repeated_selections),
        Pair("InvalidBetType", R.string.error_msg_place_bet_invalid_bet_type),
        Pair("ValidationError", R.string.error_msg_place_bet_ValidationError),
        Pair(
            "IncorrectLinesforBetType",
            R.string.error_msg_place_bet_IncorrectLinesforBetType
        ),
        Pair(
            "BetBoostNotAllowed",
            R.string.error_msg_place_bet_BetBoostNotAllowed
        ),
        Pair(
            "InvalidBonusInRequest",
            R.string.error_msg_place_bet_InvalidBonusInRequest
        ),
        Pair(
            "ComboBonustNotEligibleForEW",
            R.string.error_msg_place_bet_ComboBonustNotEligibleForEW
        ),
        Pair("IncorectBetType", R.string.error_msg_place_bet_IncorectBetType),
        Pair(
            "InvalidPotentialReturns",
            R.string.error_msg_place_bet_InvalidPotentialReturns
        ),
        Pair(
            "SelectionNotFound",
            R.string.error_msg_place_bet_SelectionNotFound
        ),
        Pair(
            "MissingCombinatorGroup",
            R.string.error_msg_place_bet_MissingCombinatorGroup
        ),
        Pair(
            "InvalidCombinatorGroup",
            R.string.error_msg_place_bet_InvalidCombinatorGroup
        ),
        Pair(
            "NotSupportedSelectionType",
            R.string.error_msg_place_bet_NotSupportedSelectionType
        ),
        Pair(
            "NonCombinableSelectionsForCombinator",
            R.string.error_msg_place_bet_NonCombinableSelectionsForCombinator
        ),
        Pair("WrongSiteId", R.string.error_msg_place_bet_WrongSiteId),
        Pair(
            "CustomerNotFound",
            R.string.error_msg_place_bet_CustomerNotFound
        ),
        Pair(
            "RegulationMinBetStake",
            R.string.error_msg_place_bet_RegulationMinBetStake
        ),
        Pair(
            "RegulationMinPurchaseStake",
            R.string.error_msg_place_bet_RegulationMinPurchaseStake
        ),
        Pair(
            "ServiceNotAvailable",
            R.string.error_msg_place_bet_ServiceNotAvailable
        ),
        Pair("InvalidPurchaseID", R.string.error_msg_place_bet_InvalidPurchaseID),
        Pair("AmbiguousRequest", R.string.error_msg_place_bet_AmbiguousRequest),
        Pair("BadRequest", R.string.error_msg_place_bet_BadRequest),
        Pair("MalformedRequest", R.string.error_msg_place_bet_MalformedRequest)
    )

    /**
     * Looked up by the name of the first decline reason when a purchase was not accepted.
     * CustomerLimitsError is not a key here because that name is redirected to
     * customerLimitsErrorErrorMap. CustomerNotFound also appears in placeBetErrorMap with the same
     * resource, so it reads the same whichever path reaches it.
     */
    private val purchaseNotAcceptedErrorMap: Map<String, Int> = mapOf(
        Pair("OddsNotMatch", R.string.error_msg_place_bet_OddsNotMatch),
        Pair("PointsNotMatch", R.string.error_msg_place_bet_PointsNotMatch),
        Pair("SelectionClosed", R.string.error_msg_place_bet_SelectionClosed),
        Pair("SelectionSuspended", R.string.error_msg_place_bet_SelectionSuspended),
        Pair("UnaplicableRequest", R.string.error_msg_place_bet_UnaplicableRequest),
        Pair("ComboNotAllowed", R.string.error_msg_place_bet_ComboNotAllowed),
        Pair("NewBetBelowMinimum", R.string.error_msg_place_bet_NewBetBelowMinimum),
        Pair("FreeBetNotAllowed", R.string.error_msg_place_bet_FreeBetNotAllowed),
        Pair("FreeBetExpired", R.string.error_msg_place_bet_FreeBetExpired),
        Pair("FreeBetNotFound", R.string.error_msg_place_bet_FreeBetNotFound),
        Pair("CreateReserveError", R.string.error_msg_place_bet_CreateReserveError),
        Pair("NotEnoughMoney", R.string.error_msg_place_bet_NotEnoughMoney),
        Pair("InvalidComboBonus", R.string.error_msg_place_bet_InvalidComboBonus),
        Pair(
            "InvalidComboBonusPercentage",
            R.string.error_msg_place_bet_InvalidComboBonusPercentage
        ),
        Pair(
            "PlayerNotFullyVerified",
            R.string.error_msg_place_bet_PlayerNotFullyVerified
        ),
        Pair(
            "SelfImposedLimitsExceeded",
            R.string.error_msg_place_bet_SelfImposedLimitsExceeded
        ),
        Pair(
            "FailedPlacingPurchase",
            R.string.error_msg_place_bet_FailedPlacingPurchase
        ),
        Pair("BetBoostBonusUsed", R.string.error_msg_place_bet_BetBoostBonusUsed),
        Pair(
            "IncorrectBonusConditions",
            R.string.error_msg_place_bet_IncorrectBonusConditions
        ),
        Pair(
            "BetBoostUnavailable",
            R.string.error_msg_place_bet_BetBoostUnavailable
        ),
        Pair("InvalidBetBoost", R.string.error_msg_place_bet_InvalidBetBoost),
        Pair("RepeatedBets", R.string.error_msg_place_bet_RepeatedBets),
        Pair(
            "MismatchBetweenClientAndRealOdds",
            R.string.error_msg_place_bet_MismatchBetweenClientAndRealOdds
        ),
        Pair(
            "MismatchBetweenBetAndSelectionDisplayOdds",
            R.string.error_msg_place_bet_MismatchBetweenBetAndSelectionDisplayOdds
        ),
        Pair(
            "CustomerNotLoggedIn",
            R.string.error_msg_place_bet_CustomerNotLoggedIn
        ),
        Pair(
            "IncludedPlaceReturnsUnavailable",
            R.string.error_msg_place_bet_IncludedPlaceReturnsUnavailable
        ),
        Pair("GeneralError", R.string.error_msg_place_bet_GeneralError),
        Pair("WrongRequest", R.string.error_msg_place_bet_WrongRequest),
        Pair(
            "CustomerNotFound",
            R.string.error_msg_place_bet_CustomerNotFound
        ),
        Pair("TokenNotValid", R.string.error_msg_place_bet_TokenNotValid),
        Pair(
            "RestrictedCustomer",
            R.string.error_msg_place_bet_RestrictedCustomer
        ),
        Pair(
            "PhoneNumberNotVerified",
            R.string.error_msg_place_bet_PhoneNumberNotVerified
        ),
        Pair(
            "InsufficientFunds",
            R.string.error_msg_place_bet_InsufficientFunds
        ),
        Pair("NoExistingSession", R.string.error_msg_place_bet_NoExistingSession),
        Pair("ReserveNotFound", R.string.error_msg_place_bet_ReserveNotFound),
        Pair("ReserveClosed", R.string.error_msg_place_bet_ReserveClosed),
        Pair(
            "TotalReserveAmountExceeded",
            R.string.error_msg_place_bet_TotalReserveAmountExceeded
        ),
        Pair(
            "SeamlessError160",
            R.string.error_msg_place_bet_SeamlessError160
        ),
        Pair(
            "SeamlessError170",
            R.string.error_msg_place_bet_SeamlessError170
        ),
        Pair(
            "SeamlessError180",
            R.string.error_msg_place_bet_SeamlessError180
        ),
        Pair(
            "SeamlessError190",
            R.string.error_msg_place_bet_SeamlessError190
        ),
        Pair(
            "SeamlessError200",
            R.string.error_msg_place_bet_SeamlessError200
        ),
        Pair(
            "SeamlessError210",
            R.string.error_msg_place_bet_SeamlessError210
        ),
        Pair(
            "SeamlessError220",
            R.string.error_msg_place_bet_SeamlessError220
        ),
        Pair(
            "SeamlessError230",
            R.string.error_msg_place_bet_SeamlessError230
        ),
        Pair(
            "SeamlessError240",
            R.string.error_msg_place_bet_SeamlessError240
        ),
        Pair(
            "DeclinedByTradingDecision",
            R.string.error_msg_place_bet_DeclinedByTradingDecision
        ),
        Pair(
            "DeclinedByClientDecision",
            R.string.error_msg_place_bet_DeclinedByClientDecision
        ),
        Pair("OddsTooLow", R.string.error_msg_place_bet_OddsTooLow)
    )

    /**
     * Keyed by the reason text of a CustomerLimitsError decline, not by its name. Some keys are
     * full sentences, so the reason string must match them character for character, including the
     * trailing period.
     */
    private val customerLimitsErrorErrorMap: Map<String, Int> = mapOf(
        Pair(
            "MaxRepeatedBetsReached",
            R.string.error_msg_place_bet_MaxRepeatedBetsReached
        ),
        Pair("MaxWinOver", R.string.error_msg_place_bet_MaxWinOver),
        Pair(
            "MaxExposureReached",
            R.string.error_msg_place_bet_MaxExposureReached
        ),
        Pair(
            "MatchMaxBetOver",
            R.string.error_msg_place_bet_MatchMaxBetOver
        ),
        Pair("MaxBetOver", R.string.error_msg_place_bet_MaxBetOver),
        Pair(
            "CustomerLiveBetNotAllowed",
            R.string.error_msg_place_bet_CustomerLiveBetNotAllowed
        ),
        Pair("DespositeBig", R.string.error_msg_place_bet_DespositeBig),
        Pair(
            "Deposit amount is too low",
            R.string.error_msg_place_bet_Deposit_amount_is_too_low
        ),
        Pair(
            "Wait one minute before betting again on the same market.",
            R.string.error_msg_place_bet_Wait_one_minute_before_betting_again_on_the_same_market
        ),
        Pair(
            "SelectionNotAllowedInBetType",
            R.string.error_msg_place_bet_SelectionNotAllowedInBetType
        )
    )

    /**
     * Returns the message for a calculate-bet status code, or a calculate-specific unknown-error
     * resource for codes not in the table.
     */
    fun getCalculateBetErrorMsg(statusCode: String?): Int {
        // A null code finds no entry, so it gets the unknown-error resource the same way an
        // unrecognised code such as "Timeout" does.
        return calculateBetErrorMap[statusCode] ?: R.string.error_msg_calculate_bet_unknown_error
    }

    /**
     * Resolves a place-bet error response in two tiers. PurchaseNotAccepted responses are
     * explained by their first decline reason, and all other status codes are looked up directly
     * in placeBetErrorMap.
     */
    fun getPlaceBetErrorMsg(response: PlaceBetErrorResponse): Int {

        // This fallback is reached only when a decline reason was read but neither its name nor
        // its reason had a table entry. The other exits return error_msg_place_bet_unknown_error
        // instead, so the two unknown messages separate an unmatched decline from an unmatched
        // status code or a response with no bets.
        var errorMsg = R.string.error_msg_place_bet_purchase_unknown_error

        when (response.statusCode) {

            "PurchaseNotAccepted" -> {
                // With no bets there is no decline reason to read, so the method returns early
                // with the general unknown-error message rather than the purchase-specific one.
                if (response.response.bets.isNullOrEmpty()) return R.string.error_msg_place_bet_unknown_error

                // Only the first bet's first decline reason is consulted, and further bets or
                // reasons never change the message. Reading index 0 expects declineReasons to hold
                // at least one entry.
                val errorName = response.response.bets[0].declineReasons[0].name
                val errorReason = response.response.bets[0].declineReasons[0].reason
                // For example, name "CustomerLimitsError" with reason "MaxBetOver" yields
                // error_msg_place_bet_MaxBetOver. The same name with a reason missing from the
                // limits table keeps the purchase unknown-error fallback.
                errorMsg = if (errorName == "CustomerLimitsError") {
                    customerLimitsErrorErrorMap[errorReason] ?: errorMsg
                } else {
                    // For example, name "OddsTooLow" yields error_msg_place_bet_OddsTooLow, and
                    // the reason field is ignored on this path.
                    purchaseNotAcceptedErrorMap[errorName] ?: errorMsg
                }
            }
            else -> {
                // Any other status code, such as "BadRequest", is matched against
                // placeBetErrorMap. An unmatched code falls back to the general place-bet
                // unknown-error message.
                errorMsg = placeBetErrorMap[response.statusCode] ?: R.string.error_msg_place_bet_unknown_error
            }
        }
        return errorMsg
    }
}
