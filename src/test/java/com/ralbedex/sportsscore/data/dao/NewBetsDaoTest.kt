/*
 * Checks how NewBetsDao turns a calculated-bet response into slip rows, refreshes those rows with
 * recalculated odds, and shows a server error on them. Every test first calls slipOfThree, which
 * sets the dao's selections and feeds a mixed, unsorted list of bets through
 * addCalculateBetToItems. The later calls, updateCalculateBetToData and setCalculateBetError, act
 * on the rows that call built, so it has to come first. The error test gets its CalculateBet from
 * BetsRepositoryError, built from a Retrofit error response.
 */
package com.ralbedex.sportsscore.data.dao

import android.app.Application
import android.content.Context
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.error.BetsRepositoryError
import com.ralbedex.sportsscore.enum_.ComboOrder
import com.ralbedex.sportsscore.enum_.OddsStatus
import com.ralbedex.sportsscore.enum_.PlaceBetStatus
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.CalculateBetBody
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.model.SelectionsMapped
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewBetsDaoTest {
    /**
     * Robolectric's application context, used only to resolve string resources in hasError,
     * setCalculateBetError and the expected message.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dao = NewBetsDao()

    /**
     * Every bet starts at display odds 2.00, so the recalculation test reads 2.50 as up and 1.50
     * as down.
     */
    private fun bet(type: String, vararg ids: String) =
        CalculateBet.Bet(type = type, displayOdds = "2.00", selectionsMapped = ids.map { SelectionsMapped(it) })

    private fun slipOfThree() {
        // The repeated a is expected to disappear: the first test asserts that only three
        // selections remain once the bets are added.
        dao.selections = listOf(Selection(id = "a"), Selection(id = "b"), Selection(id = "c"), Selection(id = "a"))
        // The bets arrive out of display order and include a Teaser, which the first test expects
        // to be left out of the rows.
        dao.addCalculateBetToItems(CalculateBet(bets = listOf(
            bet("Combo", "a", "b", "c"), bet("Single", "a"), bet("Teaser", "a", "b"),
            bet("Single", "b"), bet("System2from3", "a", "b", "c"), bet("Single", "c")
        )))
    }

    @Test
    fun calculatedBetsBecomeRowsSinglesFirstThenCombosThenAFooter() {
        slipOfThree()
        val items = dao.getBettingItems()

        assertEquals(3, dao.selections.size)
        // Expected order: the three singles, then Combo and System2from3, then the footer; the
        // Teaser gets no row.
        assertEquals(listOf("Single", "Single", "Single", "Combo", "System2from3", "Footer"), items.map { it.bet.type })
        assertEquals(listOf("a", "b", "c"), items.take(3).map { it.selection.id })
        assertEquals(ComboOrder.FOOTER.order, items.last().order)
    }

    @Test
    fun aRecalculatedBetShowsWhetherItsOddsWentUpOrDown() {
        slipOfThree()
        // Only the two singles are recalculated; each one is matched to its existing row and
        // compared with that row's previous 2.00.
        dao.updateCalculateBetToData(CalculateBet(bets = listOf(
            bet("Single", "a").apply { displayOdds = "2.50" }, bet("Single", "b").apply { displayOdds = "1.50" }
        )))
        // Destructuring takes the first two rows, which by the ordering above are the singles for
        // a and b.
        val (a, b) = dao.getBettingItems()

        assertEquals(listOf(OddsStatus.STATUS_UP, "2.50"), listOf(a.oddsStatus, a.bet.displayOdds))
        assertEquals(listOf(OddsStatus.STATUS_DOWN, "1.50"), listOf(b.oddsStatus, b.bet.displayOdds))
    }

    @Test
    fun aCalculateBetsErrorFromTheServerIsShownOnTheRows() {
        slipOfThree()
        val body = CalculateBetBody(listOf(CalculateBetBody.Selection("a")), "decimal", "en")
        // Only statusCode matters to the assertions below; description and message are filler.
        val errorBody = ResponseBody.create(MediaType.parse("application/json"),
            "{\"statusCode\":\"MaxSelectionsExceeded\",\"description\":\"d\",\"message\":\"m\"}")
        val calculateBet = BetsRepositoryError().getErrorCodeCalculateBet(body, Response.error(400, errorBody))

        assertEquals("MaxSelectionsExceeded", calculateBet.error?.statusCode)
        // hasError flags the error but gives no message text; the text reaches the row only
        // through setCalculateBetError.
        val (hasError, message) = dao.hasError(context, calculateBet)
        assertTrue(hasError)
        assertNull(message)

        dao.setCalculateBetError(context, calculateBet)
        val row = dao.getBettingItems()[0]
        assertEquals(PlaceBetStatus.DISPLAY_ERROR, row.placeBetStatus)
        assertEquals(context.getString(R.string.error_msg_calculate_bet_max_selections_exceeded), row.placeBetResponseError)
    }
}
