/*
 * Robolectric UI tests for the User page and its settings. Each test starts MainActivity on the
 * sports screen through AppRun, taps a bottom-nav tab and finds rows by their visible title. It
 * opens a settings sheet, clicks a choice and Done, then polls with AppRun.idleUntil until the
 * rows, the event list and the saved preferences show the change. Tests share the controller
 * field, which tearDown hands to AppRun.finish. StubServer is reset before each test, and
 * "user_preferences" is read back to check what was saved.
 */
package com.ralbedex.sportsscore.jobs

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.ThemeMode
import com.ralbedex.sportsscore.enum_.BottomNavMenu
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.fragments.AnnouncementFragment
import com.ralbedex.sportsscore.fragments.UserFragment
import com.ralbedex.sportsscore.fragments.UserSheetDialogFragment
import com.ralbedex.sportsscore.server.StubServer
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.view.LottieBottomNavbar
import com.ralbedex.sportsscore.view.OddsCellView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.ralbedex.sportsscore.config.Config as AppConfig

/** The User page, its settings and the announcements. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class UserSettingsJobsTest {
    /**
     * Each test assigns this so tearDown can finish whichever activity is current; the theme test
     * points it at the relaunched activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // Runs AppRun.server() and then StubServer.reset() before every test, so each test starts
        // from the stub's reset state.
        AppRun.server()
        StubServer.reset()
    }

    /**
     * Passes the controller even when it is still null, which happens if a test fails before
     * assigning it.
     */
    @After
    fun tearDown() = AppRun.finish(controller)

    // ------------------------------------------------------------------ the User page

    @Test
    fun userPageShowsItsRows() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        openUserTab(a)
        // Only shown TextViews count, so text in hidden views cannot satisfy the check.
        val texts = AppRun.findAll(userList(a)!!, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
        val expected = listOf(
            "demo", "$ 1,000.00",
            a.getString(R.string.filter_odds_type), a.getString(R.string.odds_type_decimal),
            a.getString(R.string.language_label), a.getString(R.string.english),
            a.getString(R.string.preset_stake_label), "+1,+3,+15,+70",
            a.getString(R.string.layout_remember_last_stake),
            a.getString(R.string.results_label), a.getString(R.string.gaming_rules_label), a.getString(R.string.announcement_label),
            a.getString(R.string.filter_mode), a.getString(R.string.version, "1.13.006"), a.getString(R.string.log_out_label),
        )
        // Filtering to the expected strings ignores any other text but keeps the page's order, so
        // a missing, extra or reordered row fails the comparison.
        assertEquals(expected, texts.filter { it in expected })
    }

    @Test
    fun oddsTypeChangeShowsOnTheUserPageAndInTheEventList() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        // The default decimal odds are all above 1.0; Malaysian odds must later fall within -1..1.
        assertTrue(handicapOdds(a).all { it > 1.0 })
        openUserTab(a)
        val sheet = openSheet(a, R.string.filter_odds_type)
        sheet.requireDialog().findViewById<View>(R.id.rb_user_malaysian).performClick()
        sheet.requireDialog().findViewById<View>(R.id.btn_user_done).performClick()

        // The subtitle updates asynchronously after Done, so it is polled rather than read at
        // once.
        assertTrue(AppRun.idleUntil { subtitle(a, R.string.filter_odds_type) == a.getString(R.string.odds_type_malaysian) })
        assertEquals(OddsType.MALA.type, userPrefs().getString("odds_key", ""))
        tapTab(a, BottomNavMenu.SPORTS)
        assertTrue(AppRun.dump(a), AppRun.idleUntil {
            // isNotEmpty is needed because all() on an empty list is true, which would pass before
            // any odds are drawn.
            AppRun.sportsShown(a) && handicapOdds(a).let { odds -> odds.isNotEmpty() && odds.all { it in -1.0..1.0 } }
        })
    }

    @Test
    fun languageChangeRecreatesInTheLanguage() {
        controller = AppRun.startToSports()
        val before = controller!!.get()
        openUserTab(before)
        val sheet = openSheet(before, R.string.language_label)
        sheet.requireDialog().findViewById<View>(R.id.rb_user_lang_chinese).performClick()
        sheet.requireDialog().findViewById<View>(R.id.btn_user_done).performClick()

        // Recreation swaps the activity inside the controller, so the test waits until the
        // controller returns a different instance.
        assertTrue(AppRun.idleUntil { controller!!.get() !== before })
        val a = controller!!.get()
        assertNotSame(before, a)
        assertEquals("zh", AppConfig.LANGUAGE)
        assertEquals("zh", userPrefs().getString("language_key", ""))
        assertEquals("zh", a.resources.configuration.locales[0].language)
        // The recreated screen keeps the sign-in that token renewal reads.
        assertEquals("MC1001", a.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE).getString("merchant_customer_code_key", ""))
        // userList can be null while the recreated fragment is built, hence the ?.let ... == true.
        assertTrue(AppRun.idleUntil { userList(a)?.let { subtitle(a, R.string.language_label) == a.getString(R.string.chinese) } == true })
        // The recreated page's settings still refresh their rows.
        val odds = openSheet(a, R.string.filter_odds_type)
        odds.requireDialog().findViewById<View>(R.id.rb_user_hk).performClick()
        odds.requireDialog().findViewById<View>(R.id.btn_user_done).performClick()
        assertTrue(AppRun.idleUntil { subtitle(a, R.string.filter_odds_type) == a.getString(R.string.odds_type_hk) })
        // The announcements are asked for in the new language.
        userRow(a, a.getString(R.string.announcement_label)).performClick()
        // The first announcement must start with the Chinese text, which shows the request used
        // the new language.
        assertTrue(AppRun.idleUntil { announcementTexts(a).firstOrNull()?.startsWith("体育: 足球") == true })
    }

    @Test
    fun presetStakesAreSavedAndOfferedOnTheBetSlip() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        openUserTab(a)
        val sheet = openSheet(a, R.string.preset_stake_label)
        sheet.requireDialog().findViewById<EditText>(R.id.ed_preset_stake_1).setText("20")
        sheet.requireDialog().findViewById<View>(R.id.btn_user_done).performClick()

        // Only the first field changed, so the other three keep their defaults: "+20,+3,+15,+70".
        assertTrue(AppRun.idleUntil { subtitle(a, R.string.preset_stake_label) == "+20,+3,+15,+70" })
        assertEquals(mapOf(1 to "20", 2 to "3", 3 to "15", 4 to "70"), AppConfig.PRESET_STAKE)
        // The stakes are saved as a JSON object keyed "1" to "4".
        assertEquals("20", JsonParser.parseString(userPrefs().getString("preset_stake_key", "")).asJsonObject["1"].asString)
        // The bet slip's keyboard offers them.
        tapTab(a, BottomNavMenu.SPORTS)
        assertTrue(AppRun.idleUntil { AppRun.sportsShown(a) })
        // Tapping a shown home-handicap cell puts a bet on the slip, which brings up its stake
        // keyboard.
        AppRun.findAll(a.window.decorView, OddsCellView::class.java).first { it.isShown && it.id == R.id.ocv_home_hdp }.performClick()
        assertTrue(AppRun.dump(a), AppRun.idleUntil {
            // The first shortcut key must show the first saved preset.
            a.findViewById<RecyclerView>(R.id.rv_bets)?.let { bets -> AppRun.findAll(bets, TextView::class.java).any { it.id == R.id.btnKeyShort1 && it.text.toString() == "+20" } } == true
        })
    }

    @Test
    fun presetStakesKeepCommaSeparatorsInALanguageThatGroupsWithDots() {
        // Written before launch so the app starts in Indonesian ("in"), whose number grouping uses
        // dots.
        userPrefs().edit().putString("language_key", "in").commit()
        controller = AppRun.startToSports()
        val a = controller!!.get()
        openUserTab(a)
        val field = openSheet(a, R.string.preset_stake_label).requireDialog().findViewById<EditText>(R.id.ed_preset_stake_1)
        // setText and then append mimic typing a fifth digit, so the field regroups "10000" with a
        // comma rather than a dot.
        field.setText("1000")
        field.append("0")
        assertEquals("10,000", field.text.toString())
    }

    @Test
    fun anOpenSettingsSheetIsRestoredWhenTheScreenIsRecreated() {
        controller = AppRun.startToSports()
        openUserTab(controller!!.get())
        openSheet(controller!!.get(), R.string.filter_odds_type)

        // The fragment manager should restore the sheet under its tag in UserFragment's child
        // manager.
        controller!!.recreate()
        val a = controller!!.get()
        assertTrue(AppRun.dump(a), AppRun.idleUntil {
            val sheet = a.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull()
                ?.childFragmentManager?.findFragmentByTag(UserSheetDialogFragment.TAG) as? UserSheetDialogFragment
            // The dialog must be showing and a child fragment must have a view, meaning the sheet
            // content was rebuilt as well as the dialog.
            sheet?.dialog?.isShowing == true && sheet.childFragmentManager.fragments.any { it.view != null }
        })
    }

    @Test
    fun rememberLastStakeIsSavedAndShownAgain() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        openUserTab(a)
        // single() also asserts that the list holds exactly one switch.
        val switch = userList(a)!!.let { AppRun.findAll(it, SwitchCompat::class.java).single() }
        assertFalse(switch.isChecked)
        switch.performClick()
        // Checked with no idling, so the click must save the preference synchronously.
        assertTrue(userPrefs().getBoolean("remember_last_stake_key", false))

        tapTab(a, BottomNavMenu.SPORTS)
        assertTrue(AppRun.idleUntil { AppRun.sportsShown(a) })
        // Coming back to the tab rebinds the switch from the saved value.
        openUserTab(a)
        assertTrue(AppRun.findAll(userList(a)!!, SwitchCompat::class.java).single().isChecked)
    }

    @Test
    fun themeChangeRestartsInTheTheme() {
        controller = AppRun.startToSports()
        val dark = controller!!.get()
        openUserTab(dark)
        // The app starts dark, so its main text colour must match the NormalDark style.
        assertEquals(themeColor(R.style.NormalDark, R.attr.mainText), AttrUtils.getThemeColor(dark, R.attr.mainText))
        userList(dark)!!.findViewById<View>(R.id.tv_filter_mode_light).performClick()

        // The click starts a restart intent carrying a "theme_mode" bundle; nextStartedActivity
        // takes it from the shadow.
        val restart = shadowOf(dark).nextStartedActivity
        assertTrue(restart.getBundleExtra("theme_mode") != null)
        assertEquals(ThemeMode.LIGHT.value, userPrefs().getString("theme_mode_key", ""))
        // As CLEAR_TOP does: the old screen pauses, the new one starts, then the old one ends.
        controller!!.pause()
        val old = controller!!
        controller = AppRun.launch(restart)
        old.stop().destroy()

        val light = controller!!.get()
        assertEquals(ThemeMode.LIGHT, AppConfig.THEME_MODE)
        // The relaunched activity must resolve mainText the same way the NormalLight style does.
        assertEquals(themeColor(R.style.NormalLight, R.attr.mainText), AttrUtils.getThemeColor(light, R.attr.mainText))
        assertTrue(AppRun.idleUntil { light.supportFragmentManager.fragments.any { it is UserFragment } })
    }

    // ------------------------------------------------------------------ announcements

    @Test
    fun announcementsListTheServersAnnouncements() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        // Reads the stub's announcements directly over HTTP (lang=en, limit=100, tzoffset=8), so
        // the expected list comes from the stub itself.
        val served = JsonParser.parseString(get(StubServer.baseUrl() + "json_announcements.aspx?lang=en&limit=100&tzoffset=8"))
            .asJsonArray.map { it.asJsonObject["content"].asString }
        openUserTab(a)
        userRow(a, a.getString(R.string.announcement_label)).performClick()
        assertTrue(AppRun.idleUntil { announcementTexts(a) == served })
        // The nav bar is hidden while the announcements are open, and back must bring it back.
        assertFalse(navBar(a).isShown)

        a.onBackPressed()
        assertTrue(AppRun.idleUntil { a.supportFragmentManager.fragments.none { it is AnnouncementFragment } && navBar(a).isShown })
    }

    // ------------------------------------------------------------------ helpers

    private fun userPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    /**
     * Blocking call; use() closes the response after the body is read.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }

    /**
     * Wrapping the application in the given style resolves the attribute apart from any activity's
     * theme, giving the expected colour.
     */
    private fun themeColor(style: Int, attr: Int): Int =
        AttrUtils.getThemeColor(android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), style), attr)

    private fun navBar(a: MainActivity) = AppRun.findAll(a.window.decorView, LottieBottomNavbar::class.java).first()

    /**
     * Taps the nav item whose child index is the tab's menu value.
     */
    private fun tapTab(a: MainActivity, tab: BottomNavMenu) =
        navBar(a).findViewById<LinearLayout>(R.id.ll_custom_nav_items_container).getChildAt(tab.menu.toInt()).performClick()

    private fun openUserTab(a: MainActivity) {
        tapTab(a, BottomNavMenu.USER)
        // Waiting for more than three children means the list has been bound, not just created.
        assertTrue(AppRun.idleUntil { (userList(a)?.childCount ?: 0) > 3 })
    }

    /**
     * Null until UserFragment exists and has a view.
     */
    private fun userList(a: MainActivity): RecyclerView? =
        a.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull()?.view?.findViewById(R.id.rv_user)

    /**
     * Searches only the RecyclerView's current children, which are the laid-out rows; the tall
     * screen qualifier keeps all rows laid out. Fails with a view dump if no row has the title.
     */
    private fun userRow(a: MainActivity, title: String): View {
        val list = userList(a)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> AppRun.findAll(row, TextView::class.java).any { it.text.toString() == title } }
            ?: error("no row \"$title\":\n" + AppRun.dump(a))
    }

    /**
     * Reads the row's subtitle, which holds the current value of the setting named in the title.
     */
    private fun subtitle(a: MainActivity, title: Int): String =
        userRow(a, a.getString(title)).findViewById<TextView>(R.id.tv_cell_user_subtitle).text.toString()

    /**
     * Clicks the row, then polls until the sheet is showing with its content inflated. The last
     * value found in the lambda is returned.
     */
    private fun openSheet(a: MainActivity, title: Int): UserSheetDialogFragment {
        userRow(a, a.getString(title)).performClick()
        var sheet: UserSheetDialogFragment? = null
        assertTrue(AppRun.idleUntil {
            sheet = a.supportFragmentManager.fragments.filterIsInstance<UserFragment>().first()
                .childFragmentManager.findFragmentByTag(UserSheetDialogFragment.TAG) as? UserSheetDialogFragment
            sheet?.dialog?.isShowing == true && sheet!!.childFragmentManager.fragments.any { it.view != null }
        })
        return sheet!!
    }

    /** The odds shown in the handicap columns of the event list. */
    private fun handicapOdds(a: MainActivity): List<Double> =
        AppRun.findAll(a.window.decorView, OddsCellView::class.java)
            .filter { it.isShown && (it.id == R.id.ocv_home_hdp || it.id == R.id.ocv_away_hdp) }
            .mapNotNull { it.findViewById<TextView>(R.id.tv_odds).text.toString().toDoubleOrNull() }

    /**
     * Returns an empty list while the announcement fragment or its view is missing.
     */
    private fun announcementTexts(a: MainActivity): List<String> =
        a.supportFragmentManager.fragments.filterIsInstance<AnnouncementFragment>().firstOrNull()?.view
            ?.let { AppRun.findAll(it, TextView::class.java) }
            ?.filter { it.id == R.id.tv_cell_announcement_content }?.map { it.text.toString() }.orEmpty()
}
