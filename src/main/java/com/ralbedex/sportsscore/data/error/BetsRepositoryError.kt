/*
 * Turns failed calculate-bet and place-bet calls into result objects that carry either a parsed
 * error or a failure. HTTP error bodies are parsed with a lazily created Gson, and ErrorMessageMap
 * supplies their message resource. The request's selection ids are copied onto the result. Thrown
 * exceptions go to FailureError instead, and each result is returned in place of a normal
 * response.
 */
package com.ralbedex.sportsscore.data.error

import android.util.Log
import com.ralbedex.sportsscore.model.ApiResponseError
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.CalculateBetBody
import com.ralbedex.sportsscore.model.PlaceBetBody
import com.ralbedex.sportsscore.model.PlaceBetErrorResponse
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Response

class BetsRepositoryError {

    companion object {
        val TAG: String = BetsRepositoryError::class.java.simpleName
    }

    private val errorMessageMap: ErrorMessageMap by lazy {
        ErrorMessageMap()
    }

    private val failureError: FailureError by lazy {
        FailureError()
    }

    private val gson: Gson by lazy {
        Gson()
    }

    fun getErrorCodeCalculateBet(
        body: CalculateBetBody,
        response: Response<CalculateBet>
    ): CalculateBet {
        // string() consumes the body, so it is read once here and reused below.
        val errorBody = response.errorBody()?.string()
        Log.e(TAG, "getErrorCodeCalculateBet errorBody " + errorBody)
        val calculateBet = CalculateBet()
        // Only the first selection's id is carried over, and an empty selections list throws here.
        val selID = (body.selections[0] as CalculateBetBody.Selection).id
        val calculateBetSelID = CalculateBet.Selection(id = selID)
        calculateBet.selections = listOf(calculateBetSelID)

        var errorResp: ApiResponseError
        if (errorBody != null) {
            // A body starting with "<html>" is not parsed and gets status "400", the same as a
            // missing body.
            val isHTML: Boolean = errorBody.startsWith("<html>")

            if (!isHTML) {
                errorResp = try {
                    val type = object : TypeToken<ApiResponseError>() {}.type
                    gson.fromJson(errorBody, type)
                } catch (e: Exception) {
                    // Any parse error gives status "500", unlike the "400" used for HTML or
                    // missing bodies.
                    ApiResponseError("500", "unknown error", "unknown error")
                }
            } else
                errorResp = ApiResponseError("400", "unknown error", "unknown error")
        } else
            errorResp = ApiResponseError("400", "unknown error", "unknown error")

        // The message resource is looked up by status code, so the fallbacks are looked up as
        // "400" or "500".
        errorResp.errorMsgResId = errorMessageMap.getCalculateBetErrorMsg(errorResp.statusCode)
        calculateBet.error = errorResp
        return calculateBet
    }

    fun getFailureCalculateBet(t: Throwable): CalculateBet {
        val failureCalculateBet = CalculateBet()
        // Failure results carry one selection with no id, since this method gets no request body.
        val calculateBetSelID = CalculateBet.Selection()
        failureCalculateBet.selections = listOf(calculateBetSelID)
        failureCalculateBet.failure = failureError.getFailure(t)
        return failureCalculateBet
    }

    fun getErrorCodePlaceBet(
        body: PlaceBetBody,
        response: Response<PlaceBetResponse>
    ): PlaceBetResponse {
        // This logs the ResponseBody object rather than its text, so the body is still unread when
        // it is parsed below.
        Log.e(TAG, "getErrorCodePlaceBet errorBody " + response.errorBody())
        val errorResponse = if (response.errorBody() != null) {

            val type = object : TypeToken<PlaceBetErrorResponse>() {}.type
            // A parse failure here is caught; statusCode then falls back to the HTTP status code.
            val errorResponse: PlaceBetErrorResponse = try {
                gson.fromJson(response.errorBody()!!.string(), type)
            } catch (e: JsonParseException) {
                PlaceBetErrorResponse(statusCode = response.code().toString())
            }
            errorResponse.errorMsgResId =
                errorMessageMap.getPlaceBetErrorMsg(errorResponse)


            // Each request selection becomes a response selection with the same id, so the error
            // result lists the request's selections.
            val respSelections = getRequestSelectionIds(body)
            val placeBetResp = PlaceBetResponse(respSelections)
            placeBetResp.errorResponse = errorResponse
            placeBetResp
        } else {
            // A failed response with no error body yields a bare PlaceBetResponse with no error
            // set.
            PlaceBetResponse()
        }


        return errorResponse
    }

    private fun getRequestSelectionIds(body: PlaceBetBody): List<PlaceBetResponse.Selection> {
        val respSelections = mutableListOf<PlaceBetResponse.Selection>()
        body.selections.forEach {
            // Each selection must be a CalculateBet.Selection, or the cast throws
            // ClassCastException.
            val selection: CalculateBet.Selection = it as CalculateBet.Selection
            val respSelection = PlaceBetResponse.Selection(id = selection.id)
            respSelections.add(respSelection)
        }
        return respSelections
    }

    fun getFailurePlaceBet(t: Throwable): PlaceBetResponse {
        // Unlike getFailureCalculateBet, this adds no placeholder selection.
        val failureCalculateBet = PlaceBetResponse()
        failureCalculateBet.failure = failureError.getFailure(t)
        return failureCalculateBet
    }

}
