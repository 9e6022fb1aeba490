/*
 * Supplies a fixed JSON purchase response for tests without a server: one purchase holding a
 * single bet on one selection, in NewOffer status.
 */
package com.ralbedex.sportsscore.data.mock

class MockBetting {
    /**
     * Returns the same stored string on every call; nothing is parsed here.
     */
    fun getNewOfferJson(): String {
        return newOffer
    }

    private val newOffer: String = """
            {"purchases":[{"selections":[{"id":"0OU54190978O225_1","trueOdds":1.9090909,"displayOdds":"1.90","points":2.25,"status":"Active"}],"waitingBetId":"5b6a5b1d-008c-4428-9e00-a52d6400cf29","id":"0","bets":[{"type":"Single","stake":5.0,"trueOdds":1.9090909,"displayOdds":"1.90","stakeChanged":false,"potentialReturns":9.54,"delayPeriod":120,"status":"NewOffer","statusUpdateTime":"2021-03-09T08:59:11.0952975Z","selectionsMapped":[{"id":"0OU54190978O225_1"}],"numberOfBets":1}],"creationDate":"2021-03-09T08:59:05.3047683Z","status":"NewOffer"}]}
        """.trimIndent()
}
