/*
 * Checks BetUtils under Robolectric, with a Context taken from the running application because
 * getComboOption takes one. getComboOption turns a bet type and a selection count into a display
 * name. getNumberOfBetsByType gives how many lines a bet type places. getOrderByStatus gives the
 * sort key for waiting-response statuses.
 */
package com.ralbedex.sportsscore.util

import android.app.Application
import android.content.Context
import com.ralbedex.sportsscore.enum_.WaitingResponseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun systemBetsAreNamedByTheirSize() {
        // For system bets the name follows the size of each line in the type string, not the
        // selection count: "System2from3" with 3 selections is "Doubles", and a size of 4 becomes
        // "4 Folds".
        assertEquals("Doubles", BetUtils.getComboOption(context, "System2from3", 3))
        assertEquals("Treble", BetUtils.getComboOption(context, "System3from4", 4))
        assertEquals("4 Folds", BetUtils.getComboOption(context, "System4from5", 5))
    }

    @Test
    fun comboBetsAreNamedByTheirSelections() {
        // For "Combo" the selection count picks the same size names: 1 gives "Single", 2 gives
        // "Doubles", and 6 gives "6 Folds".
        assertEquals("Single", BetUtils.getComboOption(context, "Combo", 1))
        assertEquals("Doubles", BetUtils.getComboOption(context, "Combo", 2))
        assertEquals("6 Folds", BetUtils.getComboOption(context, "Combo", 6))
    }

    @Test
    fun namedFullCoverBets() {
        assertEquals("Trixie", BetUtils.getComboOption(context, "Trixie", 3))
        assertEquals("Lucky 31", BetUtils.getComboOption(context, "Lucky31", 5))
        assertEquals("Super Heinz", BetUtils.getComboOption(context, "SuperHeinz", 7))
        assertEquals("Heinz", BetUtils.getComboOption(context, "Heinz", 6))
    }

    @Test
    fun eachBetTypeCountsItsLines() {
        // The expected counts are every combination of two or more selections, plus singles where
        // the bet has them: Trixie 3+1 = 4, Yankee 6+4+1 = 11, Lucky15 adds 4 singles to reach 15,
        // and Goliath is 2^8 - 8 - 1 = 247.
        assertEquals(4, BetUtils.getNumberOfBetsByType("Trixie"))
        assertEquals(11, BetUtils.getNumberOfBetsByType("Yankee"))
        assertEquals(15, BetUtils.getNumberOfBetsByType("Lucky15"))
        assertEquals(247, BetUtils.getNumberOfBetsByType("Goliath"))
        assertEquals(1, BetUtils.getNumberOfBetsByType("Combo"))
        // A system bet is every combination of its size: 2 from 4 is 6 doubles.
        assertEquals(6, BetUtils.getNumberOfBetsByType("System2from4"))
        // 3 from 5 is C(5,3) = 10 trebles.
        assertEquals(10, BetUtils.getNumberOfBetsByType("System3from5"))
        // A type that is not recognised counts as zero lines.
        assertEquals(0, BetUtils.getNumberOfBetsByType("Unknown"))
    }

    @Test
    fun newOffersSortFirstAndOpenBetsAfterDelayedOnes() {
        // Sorts every status by its key. Only two rules are pinned: NEW_OFFER comes first, and
        // LIVE_DELAY comes before OPEN.
        val order = WaitingResponseStatus.values().map { it.status }.sortedBy { BetUtils.getOrderByStatus(it) }
        assertEquals(WaitingResponseStatus.NEW_OFFER.status, order.first())
        assertTrue(BetUtils.getOrderByStatus(WaitingResponseStatus.LIVE_DELAY.status) < BetUtils.getOrderByStatus(WaitingResponseStatus.OPEN.status))
    }
}
