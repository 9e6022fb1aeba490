/*
 * Exercises the bet slip from the app's start: tapping odds cells on live and upcoming events, the
 * slip's rows and the odds it computes for combos and systems, odds changes, suspension and
 * closure driven from the stub server, and stake entry with its limits. The class extends
 * BetSlipScreen, whose helpers take view names as strings to find, click and read views and to
 * wait with a label. The helpers here read the slip's lines, tab count, place button and sheet
 * state on top of those. Changes on the server side happen only through explicit StubServer calls
 * such as tick and finishEvent, and the UI result is then awaited with waitFor.
 */
package com.ralbedex.sportsscore.jobs

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.enum_.BottomNavMenu
import com.ralbedex.sportsscore.fragments.EventViewFragment
import com.ralbedex.sportsscore.fragments.UserFragment
import com.ralbedex.sportsscore.server.StubServer
import com.ralbedex.sportsscore.view.LottieBottomNavbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * Selections in and out of the bet slip, the slip's calculated bets and their
 * live odds, and stake entry. Everything runs from the app's start against the server replacement,
 * with the server's clock stopped and its timer off, so the world only moves when a test says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class BetSlipJobsTest : BetSlipScreen() {

    @Test
    fun selectionsAreAddedReplacedAndRemovedFromTheListAndTheEventDetail() {
        controller = AppRun.startToSports()
        // The index picks the odds cell within the event's row; 0 is the first.
        cell("Aston Villa", 0).performClick()
        // The label names the step in the failure message when the wait runs out.
        waitFor("one single") { lines() == listOf("Aston Villa +0.25") }
        assertEquals("1", tabCount())
        assertEquals(listOf("@ 2.12"), texts("tv_single_odds"))

        cell("Aston Villa", 2).performClick() // same event: the new selection replaces the old
        waitFor("replaced") { lines() == listOf("Over 2.5") }
        cell("Brighton", 0).performClick()
        waitFor("two lines") { lines() == listOf("Over 2.5", "Brighton +0.25") && tabCount() == "2" }
        cell("Brighton", 0).performClick() // a second tap removes
        waitFor("removed") { lines() == listOf("Over 2.5") && tabCount() == "1" }
        assertFalse(cell("Brighton", 0).isSelected)

        // From the event detail; back on the list the slip waits collapsed with its count and odds.
        row("Manchester City").findViewById<View>(R.id.cl_score_container).performClick()
        // Waits for the cells as well as the fragment, because first() fails on an empty list.
        waitFor("event detail") { AppRun.topFragment(a) is EventViewFragment && shownCells().isNotEmpty() }
        shownCells().first().performClick()
        waitFor("added from the detail") { lines() == listOf("Over 2.5", "Manchester City") }
        // Back returns to the event list, where the slip is shown collapsed.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor("collapsed slip") { views("tv_home_name").isNotEmpty() && collapsed() && texts("tv_bs_collapsing_odds").isNotEmpty() }
        // Two selections give a count of 2 and a tab reading Doubles.
        assertEquals(listOf("2", "Doubles"), listOf(inside("include_collapsed_betting", "tv_bs_tab_count"), inside("include_collapsed_betting", "tv_bs_tab_text")))
        // The collapsed odds are the product of both lines: 1.90 × 2.84 = 5.396, shown as 5.40.
        assertEquals(listOf(String.format(Locale.US, "%.2f", 1.90 * 2.84)), texts("tv_bs_collapsing_odds"))

        cell("Aston Villa", 2).performClick()
        cell("Manchester City", 4).performClick()
        // Deselecting both lines empties the slip and hides the sheet.
        waitFor("slip gone") { behavior().state == BottomSheetBehavior.STATE_HIDDEN && lines().isEmpty() }
    }

    @Test
    fun aFifteenthSelectionIsRefusedWithAWarning() {
        controller = AppRun.startToSports()
        // Home names in the order they were seen; the fifteenth is recorded but never tapped
        // before the warning.
        val rows = ArrayList<String>()
        val list = views("rv_events").first() as RecyclerView
        var scrolls = 0
        while (rows.size < 15) {
            // Only rows not yet recorded count, so scrolling never adds an event twice.
            val fresh = views("tv_home_name").map { (it as TextView).text.toString() }.filter { it !in rows }
            if (fresh.isEmpty()) {
                // Allows up to 30 half-screen scrolls before failing.
                check(scrolls++ < 30) { "fewer than 15 live events" }
                list.scrollBy(0, list.height / 2)
                // Waits up to 2000 ms for a new row; the result is ignored because the loop checks
                // again.
                AppRun.idleUntil(2000) { views("tv_home_name").any { (it as TextView).text.toString() !in rows } }
                continue
            }
            val home = fresh.first()
            rows.add(home)
            // Stops at fifteen before tapping, so the slip holds fourteen selections.
            if (rows.size == 15) break
            cell(home, 0).performClick()
            // Each tap is awaited before the next one, so the tab count matches rows.size.
            waitFor("$home added") { tabCount() == rows.size.toString() }
        }
        // Clears earlier toasts so that only the warning is checked.
        ShadowToast.reset()
        cell(rows.last(), 0).performClick()
        waitFor("warning") { AppRun.toastText() == "You have reached the maximum number of selections." }
        // The count stays at 14; the refused tap adds nothing.
        assertEquals("14", tabCount())
    }

    @Test
    fun theSlipCalculatesSinglesComboAndSystemsWithTheirOdds() {
        controller = AppRun.startToSports()
        for (home in listOf("Aston Villa", "Brighton", "Manchester City")) cell(home, 0).performClick()
        // Three lines in the slip bring a Treble row, then the footer.
        waitFor("three lines and the treble") { slipRows() == listOf("line", "line", "line", "Treble", "footer") }
        assertEquals(listOf("@ 2.12", "@ 2.10", "@ 2.12"), texts("tv_bottom_sheet_odds"))
        // 2.12 × 2.10 × 2.12 = 9.43824, shown as 9.44.
        assertEquals(listOf("@ 9.44"), texts("tv_combo_odds"))
        assertEquals("3", tabCount())

        click("cl_footer_options") // more options: the systems come after the combo, before the footer
        waitFor("systems") { slipRows() == listOf("line", "line", "line", "Treble", "Doubles", "Trixie", "Patent", "footer") }
        // One treble, three doubles, Trixie 3 + 1 = 4, Patent 4 + 3 = 7. The doubles give 4.452 +
        // 4.4944 + 4.452 = 13.3984, shown as 13.40; adding the treble gives 22.84, and adding the
        // singles 2.12 + 2.10 + 2.12 gives 29.18.
        assertEquals(listOf("1 Bet", "3 Bets", "4 Bets", "7 Bets"), texts("tv_combo_number_bets"))
        // Doubles: 2.12×2.10 + 2.12×2.12 + 2.10×2.12; Trixie adds the treble; Patent the singles.
        assertEquals(listOf("@ 9.44", "@ 13.40", "@ 22.84", "@ 29.18"), texts("tv_combo_odds"))
        // A second tap on the footer hides the systems again.
        click("cl_footer_options")
        waitFor("fewer options") { slipRows() == listOf("line", "line", "line", "Treble", "footer") }
    }

    @Test
    fun anOddsChangePushedLiveShowsAndIsAcceptedByThePlaceButton() {
        StubServer.setDelaySeconds(0)
        controller = AppRun.startToSports()
        cell("Aston Villa", 0).performClick()
        waitFor("single") { texts("tv_single_odds") == listOf("@ 2.12") }
        // A stake of 10 is entered before the odds move.
        keys("btnKey1", "btnKey0")
        // Returns the new server odds, which the slip should show with two decimals.
        val moved = moveOdds("10001", "Aston Villa +0.25")
        val shown = String.format(Locale.US, "%.2f", moved)
        waitFor("odds change shown") { texts("tv_single_odds") == listOf("@ $shown") }
        assertEquals(listOf("Odds, line or score have changed."), texts("tv_bs_error_msg"))
        // The button offers to accept the change and still carries the 10.00 stake.
        assertTrue(placeButton(), placeButton().startsWith("Accept Changes and Bet 10.00"))

        click("btn_place_bet")
        waitFor("placed at the new odds") { texts("tv_wait_response_msg").any { it.startsWith("Bet accepted") } }
        // The confirmation shows the moved odds, not the original 2.12.
        assertEquals(listOf("@ $shown"), texts("tv_wait_odds"))
    }

    @Test
    fun aSuspendedSelectionBlocksPlacingUntilItsEventReopens() {
        controller = AppRun.startToSports()
        cell("Aston Villa", 0).performClick()
        waitFor("single") { texts("tv_single_odds") == listOf("@ 2.12") }
        tickUntil { serverSelection("10001", "Aston Villa +0.25").second } // a goal suspends the match for a moment
        waitFor("suspended") { texts("tv_bs_error_msg") == listOf("This selection is suspended.") }
        // Placing is disabled while the line is suspended.
        assertFalse(views("btn_place_bet").single().isEnabled)
        tickUntil { !serverSelection("10001", "Aston Villa +0.25").second }
        // Once reopened, the slip reports a change instead of the suspension, and placing is
        // enabled again.
        waitFor("reopened") { texts("tv_bs_error_msg") == listOf("Odds, line or score have changed.") }
        assertTrue(views("btn_place_bet").single().isEnabled)
    }

    @Test
    fun aClosedSelectionIsMarkedAndTheSlipCanOnlyBeClosed() {
        controller = AppRun.startToSports()
        cell("Aston Villa", 0).performClick()
        waitFor("single") { texts("tv_single_odds") == listOf("@ 2.12") }
        // Finishing the event closes its markets on the server.
        StubServer.finishEvent("10001")
        waitFor("closed") { texts("tv_bs_error_msg") == listOf("This market is closed.") }
        assertEquals("Close", placeButton())
        click("btn_place_bet")
        waitFor("slip closed") { behavior().state == BottomSheetBehavior.STATE_HIDDEN && lines().isEmpty() }
        // The balance stays at its starting 1000, so nothing was placed.
        assertEquals(1000.0, StubServer.balance(), 0.0)
    }

    @Test
    fun theKeyboardPresetsMaxAndTheRememberedStakeFillTheStakeAndThePlaceButton() {
        controller = AppRun.startToSports()
        // The remember-last-stake switch on the User tab is turned on first, so the final stake is
        // offered again.
        openNav(BottomNavMenu.USER.menu.toInt()) { AppRun.topFragment(a) is UserFragment && views("sw_user_last_stake").isNotEmpty() }
        views("sw_user_last_stake").first().performClick()
        assertTrue((views("sw_user_last_stake").first() as SwitchCompat).isChecked)
        openNav(BottomNavMenu.SPORTS.menu.toInt()) { AppRun.sportsShown(a) }
        tab(1) // Upcoming: pre-match bets open at once
        waitFor("upcoming") { views("tv_home_name").any { (it as TextView).text.toString() == "Arsenal" } }

        cell("Arsenal", 0).performClick()
        // The limits appear once the single has been calculated.
        waitFor("single") { texts("tv_bs_limits") == listOf("Min 1 - Max 3000") }
        val odds = texts("tv_single_odds").single().removePrefix("@ ").toDouble()
        // The 9 typed after two decimals is dropped, which leaves 12.57.
        keys("btnKey1", "btnKey2", "btnKeyPoint", "btnKey5", "btnKey7", "btnKey9")
        assertEquals(listOf("12.57"), texts("tv_stake")) // two decimals at most
        // The potential return is stake times odds, cut down to cents by money.
        assertEquals("Place Bet 12.57\nPotential Return: ${money(12.57 * odds)}", placeButton())
        // Delete removes the last character, leaving 12.5.
        keys("btnKeyDel")
        assertEquals(listOf("12.5"), texts("tv_stake"))
        keys("btnKeyMax")
        // Max fills the stake with the 3000 upper limit.
        assertEquals(listOf("3000"), texts("tv_stake"))
        assertEquals("Place Bet 3,000.00\nPotential Return: ${money(3000 * odds)}", placeButton())
        keys("flKeyClear")
        assertEquals(listOf("0.00"), texts("tv_stake"))
        // Each preset's value is read from its "+n" label; pressing all four adds them together.
        val presets = (1..4).sumOf { texts("btnKeyShort$it").single().removePrefix("+").toInt() }
        keys("btnKeyShort1", "btnKeyShort2", "btnKeyShort3", "btnKeyShort4")
        assertEquals(listOf(presets.toString()), texts("tv_stake"))

        // A stake of 12.5 is placed and accepted, which makes it the remembered stake.
        keys("flKeyClear", "btnKey1", "btnKey2", "btnKeyPoint", "btnKey5")
        click("btn_place_bet")
        waitFor("accepted") { texts("tv_wait_response_msg").any { it.startsWith("Bet accepted") } }
        click("btn_wait_dismiss")
        cell("Liverpool", 0).performClick()
        // With the switch on, the next selection opens with the remembered 12.5.
        waitFor("remembered stake") { texts("tv_stake") == listOf("12.5") }
        assertTrue(placeButton(), placeButton().startsWith("Place Bet 12.50"))
    }

    @Test
    fun aStakeUnderTheMinimumOverTheMaximumOrOverTheBalanceIsNotPlaced() {
        controller = AppRun.startToSports()
        cell("Aston Villa", 0).performClick()
        waitFor("single") { texts("tv_bs_limits") == listOf("Min 1 - Max 3000") }

        // 0.5 is below the minimum of 1.
        keys("btnKeyPoint", "btnKey5")
        click("btn_place_bet")
        waitFor("under the minimum") { texts("tv_bs_error_msg") == listOf("The stake is below the minimum of 1 USD.") }
        // The rejected stake is raised to the minimum and shows as 1.0.
        assertEquals(listOf("1.0"), texts("tv_stake"))

        // 9999 is above the 3000 maximum and is clamped to it.
        keys("flKeyClear", "btnKey9", "btnKey9", "btnKey9", "btnKey9")
        click("btn_place_bet")
        waitFor("over the maximum") { texts("tv_bs_error_msg") == listOf("The stake is above the maximum of 3000 USD.") }
        assertEquals(listOf("3000.0"), texts("tv_stake"))

        // 2000 is within the limits but above the 1000 balance.
        keys("flKeyClear", "btnKey2", "btnKey0", "btnKey0", "btnKey0")
        click("btn_place_bet")
        waitFor("over the balance") { texts("tv_bs_error_msg") == listOf("Insufficient balance.") }
        assertEquals(1000.0, StubServer.balance(), 0.0)
        // No waiting panel appears, so no bet reached the server.
        assertTrue(texts("tv_wait_response_msg").isEmpty())
    }

    // ---------------------------------------------------------------- helpers

    private fun inside(parent: String, name: String) = texts(name, views(parent).first()).single()
    /**
     * Floors to whole cents with grouping; the 1e-6 nudge stops a product that lands a hair below
     * an exact cent in binary from losing that cent.
     */
    private fun money(v: Double) = String.format(Locale.US, "%,.2f", Math.floor(v * 100 + 1e-6) / 100)

    private fun lines() = texts("tv_bs_sel_betslipline")
    /**
     * The count is read from the expanded slip's tab, not from the collapsed header.
     */
    private fun tabCount() = inside("include_tab_bet", "tv_bs_tab_count")
    private fun placeButton() = texts("btn_place_bet").single()
    /**
     * Reads the sheet behaviour attached to betting_sheet.
     */
    private fun behavior() = BottomSheetBehavior.from(a.findViewById<View>(R.id.betting_sheet))
    private fun collapsed() = behavior().state == BottomSheetBehavior.STATE_COLLAPSED

    /** The slip's rows in order: "line" per selection, the bet type of each stake row, "footer". */
    private fun slipRows(): List<String> {
        // Only laid-out children are listed, so rows scrolled out of view are missing.
        val list = views("rv_bets").first() as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.map { r ->
            when {
                // A row is named after the container it holds; a stake row takes its combo type,
                // and "?" marks a row with none of these.
                views("cl_bet_container", r).isNotEmpty() -> "line"
                views("cl_footer_options", r).isNotEmpty() -> "footer"
                else -> texts("tv_combo_type", r).firstOrNull() ?: "?"
            }
        }
    }

    private fun tab(index: Int) {
        // Selects a tab on the first TabLayout in the window.
        AppRun.findAll(a.window.decorView, TabLayout::class.java).first().getTabAt(index)!!.select()
    }

    private fun openNav(position: Int, done: () -> Boolean) {
        val bar = AppRun.findAll(a.window.decorView, LottieBottomNavbar::class.java).first()
        // Clicks the nav item at the given position, then waits for done under a label naming the
        // tab.
        bar.findViewById<LinearLayout>(R.id.ll_custom_nav_items_container).getChildAt(position).performClick()
        waitFor("tab $position", done)
    }

    /** Steps the server's live world (the seeded simulation, with its clock stopped) until [done]. */
    private fun tickUntil(done: () -> Boolean) {
        // Gives up after 20000 ticks so that a state that is never reached fails instead of
        // looping forever.
        repeat(20000) {
            StubServer.tick()
            if (done()) return
        }
        error("the server's world did not get there")
    }

    /** Steps the server's live world until this selection's odds moved and its event is open. */
    private fun moveOdds(eventId: String, line: String): Double {
        // The first element holds the selection's JSON and the second its suspended flag, as the
        // suspension test uses it.
        val before = serverSelection(eventId, line).first["trueOdds"].asDouble
        // Requires the event to be open as well, so the slip shows the odds change instead of a
        // suspension.
        tickUntil { serverSelection(eventId, line).let { (selection, suspended) -> selection["trueOdds"].asDouble != before && !suspended } }
        return serverSelection(eventId, line).first["trueOdds"].asDouble
    }
}
