/*
 * Drives MainActivity from start to finish under Robolectric against the stub server for
 * account-level flows: saved language and theme, the version check, sign-in, balance, token
 * renewal, external pages, logout, back, connectivity loss and crash restart. Each test starts the
 * app through AppRun and stores the controller, so tearDown can finish it and relaunch can replace
 * it. Asynchronous work is awaited by polling with AppRun.idleUntil while the main looper runs,
 * and saved state is read back from the user and auth shared preferences. Tests that need a
 * different backend point the server system property at a local HttpServer through withSite, which
 * restores the property afterwards.
 */
package com.ralbedex.sportsscore.jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.UncaughtExceptionHandler
import com.ralbedex.sportsscore.config.ThemeMode
import com.ralbedex.sportsscore.enum_.BottomNavMenu
import com.ralbedex.sportsscore.fragments.CommonAlertDialogFragment
import com.ralbedex.sportsscore.fragments.LoginFragment
import com.ralbedex.sportsscore.fragments.UserFragment
import com.ralbedex.sportsscore.server.StubServer
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.view.LottieBottomNavbar
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Locale
import com.ralbedex.sportsscore.config.Config as AppConfig

/** Start, sign-in, balance, token renewal, pages, logout, back, network, crash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AccountJobsTest {
    /**
     * Null until a test launches the app; relaunch swaps it for a new controller, and tearDown
     * hands whatever is current to AppRun.finish.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        AppRun.server()
        // Reset before each test, so flags set by an earlier test such as a failed renewal do not
        // carry over.
        StubServer.reset()
    }

    @After
    fun tearDown() {
        AppRun.finish(controller)
        // Several tests turn on the newer-version report; clearing it here keeps the update dialog
        // out of the next launch.
        StubServer.reportNewerVersion(false, false)
    }

    // ------------------------------------------------------------------ app start

    @Test
    fun startAppliesSavedLanguageAndThemeAndOffersTheNewerVersion() {
        // commit writes synchronously, so both values are stored before MainActivity reads them at
        // start.
        userPrefs().edit().putString("language_key", "zh").putString("theme_mode_key", ThemeMode.LIGHT.value).commit()
        // The first flag offers a newer version and the second makes it forced, as the next test
        // shows when cancelling closes the app.
        StubServer.reportNewerVersion(true, false)
        controller = AppRun.launch()
        val a = controller!!.get()

        assertEquals("zh", AppConfig.LANGUAGE)
        assertEquals("zh", a.resources.configuration.locales[0].language)
        assertEquals(ThemeMode.LIGHT, AppConfig.THEME_MODE)
        // Compares the activity's mainText colour with the colour NormalLight resolves, which
        // shows the light theme was applied.
        assertEquals(themeColor(R.style.NormalLight, R.attr.mainText), AttrUtils.getThemeColor(a, R.attr.mainText))

        val dialog = awaitDialog(a.getString(R.string.msg_have_new_version))
        // Accepting the update starts a browser intent for the download link instead of handling
        // it inside the app.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val browse = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(StubServer.baseUrl() + "download/sportsscore.apk", browse.dataString)
    }

    @Test
    fun cancellingTheUpdateSignsInUnlessTheUpdateIsForced() {
        StubServer.reportNewerVersion(true, false)
        controller = AppRun.launch()
        // Cancelling an optional update carries on to the sign-in page.
        awaitDialog(controller!!.get().getString(R.string.msg_have_new_version)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(AppRun.idleUntil { AppRun.topFragment(controller!!.get()) is LoginFragment })

        StubServer.reportNewerVersion(true, true)
        // A null intent gives an ordinary start, now with the forced update on.
        relaunch(null)
        val a = controller!!.get()
        awaitDialog(a.getString(R.string.msg_have_new_version)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // Cancelling a forced update finishes the activity, and no LoginFragment is ever added.
        assertTrue(a.isFinishing)
        assertFalse(a.supportFragmentManager.fragments.any { it is LoginFragment })
    }

    @Test
    fun anUpdateIsForcedWhenTheVersionHoldsTheOperatorsDigits() {
        // Operator 41 restricts to version 1.41.000: 41141000 is 141000 once the operator id prefix goes.
        withSite(200, """{"operatorID":41,"versionNumber":141000,"restrictVersionNumber":41141000,"os":"Android"}""") {
            controller = AppRun.launch()
            val a = controller!!.get()
            awaitDialog(a.getString(R.string.msg_have_new_version)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            idle()
            // Cancelling finishes the app, the same outcome as a forced update.
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun failedVersionCheckShowsItsErrorThenTheSignInPage() {
        withSite(503, """{"code":503,"message":"Service unavailable"}""") { server ->
            controller = AppRun.launch()
            // The message starts with the HTTP status; the server's own message text is checked
            // next.
            val dialog = awaitDialog("Check version error code: 503.")
            // The usual server is restored before the dialog is dismissed, so the sign-in page
            // that follows talks to the stub instead of the failing site.
            System.setProperty(AppConfig.SERVER_PROPERTY, server)
            assertTrue(dialogMessage(dialog), dialogMessage(dialog).contains("Service unavailable"))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(AppRun.idleUntil { AppRun.topFragment(controller!!.get()) is LoginFragment })
        }
    }

    @Test
    fun signInSavesAccountTokenCurrencyAndPresetStakesAndOpensSports() {
        controller = AppRun.startToSports()
        // The signed-in account is stored as JSON under account_key; its jwt is the source of the
        // saved token.
        val account = JsonParser.parseString(authPrefs().getString("account_key", "")).asJsonObject
        assertEquals("demo", account["username"].asString)
        assertEquals("MC1001", authPrefs().getString("merchant_customer_code_key", ""))
        // The saved token is the jwt with a "Bearer " prefix, and Config.TOKEN holds the same
        // string.
        assertEquals("Bearer " + account["jwt"].asString, authPrefs().getString("token_key", ""))
        assertEquals(AppConfig.TOKEN, authPrefs().getString("token_key", ""))
        assertEquals("USD", AppConfig.CURRENCY)
        // Preset stakes are keyed by button position 1 to 4.
        assertEquals(mapOf(1 to "1", 2 to "3", 3 to "15", 4 to "70"), AppConfig.PRESET_STAKE)
        assertTrue(navBar(controller!!.get()).isShown)
    }

    // ------------------------------------------------------------------ balance

    @Test
    fun balanceShowsOnUserTabAndBetSlipAndRefreshes() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        // Formatted the same way as the app, with a dollar sign, a space, grouping and two
        // decimals; for example 1000.0 shows as "$ 1,000.00".
        val shown = String.format(Locale.US, "$ %,.2f", StubServer.balance())
        openUserTab(a)
        // The account row is bound asynchronously, so its text is polled instead of read at once.
        assertTrue(AppRun.idleUntil { userInfo(a)?.findViewById<TextView>(R.id.tv_user_balance)?.text?.toString() == shown })
        assertEquals(shown, a.findViewById<View>(R.id.balance_view_betting).findViewById<TextView>(R.id.tv_balance).text.toString())

        userInfo(a)!!.findViewById<View>(R.id.im_user_refresh).performClick()
        // The spinner shows as soon as the click runs, before the looper has handled the refresh.
        assertEquals(View.VISIBLE, userInfo(a)!!.findViewById<View>(R.id.lav_loading).visibility)
        // Waits until the spinner is gone and the balance is visible again with the same value.
        assertTrue(AppRun.idleUntil {
            val info = userInfo(a)
            info != null && info.findViewById<View>(R.id.lav_loading).visibility != View.VISIBLE &&
                info.findViewById<TextView>(R.id.tv_user_balance).let { it.isShown && it.text.toString() == shown }
        })
    }

    @Test
    fun refusedBalanceShowsTheServersMessage() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        openUserTab(a)
        // The server replacement restarts on its port and forgets the session's token.
        val port = StubServer.port()
        StubServer.stop()
        StubServer.start(port)
        userInfo(a)!!.findViewById<View>(R.id.im_user_refresh).performClick()
        // The refused request shows the server's message as a toast.
        assertTrue(AppRun.idleUntil { AppRun.toastText() == "Token is not valid" })
    }

    // ------------------------------------------------------------------ token renewal

    @Test
    fun tokenIsRenewedOnItsTimer() {
        controller = AppRun.startToSports()
        val before = AppConfig.TOKEN
        // Moves the main looper's clock ahead to fire the renewal timer; the new token comes back
        // asynchronously, which is why it is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(46))
        assertTrue(AppRun.idleUntil { AppConfig.TOKEN != before })
        // The stub issues renewed tokens that start with "Bearer stub.", which tells them apart
        // from the sign-in token.
        assertTrue(AppConfig.TOKEN.startsWith("Bearer stub."))
        assertEquals(AppConfig.TOKEN, authPrefs().getString("token_key", ""))
    }

    @Test
    fun refusedRenewalShowsExpiredDialogAndLeadsToSignIn() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        // Only the next renewal is refused, so the timer run below hits the failure.
        StubServer.failNextTokenRenewal()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(46))
        awaitDialog(a.getString(R.string.error_msg_token_expired)).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.idleUntil { AppRun.topFragment(a) is LoginFragment })
        // Confirming the expiry clears the saved token.
        assertEquals("", authPrefs().getString("token_key", ""))
    }

    // ------------------------------------------------------------------ pages

    @Test
    fun resultsRulesAndDepositOpenTheirPages() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        val base = StubServer.baseUrl()
        openUserTab(a)
        userRow(a, a.getString(R.string.results_label)).performClick()
        // Each click has to start exactly one ACTION_VIEW intent; browsed takes it off the queue,
        // so the checks follow the order of the clicks.
        assertEquals(base + "?locale=en&&tzOffset=8", browsed(a))
        userRow(a, a.getString(R.string.gaming_rules_label)).performClick()
        assertEquals(base + "betting-rules/en", browsed(a))
        userInfo(a)!!.findViewById<View>(R.id.btn_user_deposit).performClick()
        // The deposit page carries the customer id and a region-tagged language.
        assertEquals(base + "cashier?customerId=1001&lang=en-us", browsed(a))
    }

    // ------------------------------------------------------------------ logout, back, network, crash

    @Test
    fun logOutReturnsToTheSignInPage() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        openUserTab(a)
        userRow(a, a.getString(R.string.log_out_label)).performClick()
        assertTrue(AppRun.idleUntil { AppRun.topFragment(a) is LoginFragment })
        assertEquals("", authPrefs().getString("token_key", ""))
        // The bottom navigation is hidden once the sign-in page is back.
        assertFalse(navBar(a).isShown)
        val webView = AppRun.findAll(a.window.decorView, WebView::class.java).first()
        // The sign-in page's WebView loads the SSO path on the stub server.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(StubServer.baseUrl() + "pwa-sso/web/"))
    }

    @Test
    fun backOnTheMainScreenAsksBeforeExiting() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        a.onBackPressed()
        // Declining the exit prompt leaves the app running; a second back press asks again.
        awaitDialog(a.getString(R.string.exit_app)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(a.isFinishing)
        a.onBackPressed()
        awaitDialog(a.getString(R.string.exit_app)).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.idleUntil { a.isFinishing })
    }

    @Test
    fun losingTheNetworkShowsTheNetworkDialogUntilItIsBack() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        val cm = a.getSystemService(ConnectivityManager::class.java)
        // Snapshots each network with its info and capabilities so they can be put back after
        // clearing.
        val networks = cm.allNetworks.map { Triple(it, cm.getNetworkInfo(it), cm.getNetworkCapabilities(it)) }
        val active = cm.activeNetworkInfo

        // Removes every network, then broadcasts CONNECTIVITY_ACTION so the app's receiver checks
        // again.
        shadowOf(cm).clearAllNetworks()
        a.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(AppRun.idleUntil { networkDialog(a)?.dialog?.isShowing == true })
        val texts = AppRun.findAll(networkDialog(a)!!.requireDialog().window!!.decorView, TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), a.getString(R.string.error_title_no_internet) in texts)

        networks.forEach { (network, info, caps) ->
            shadowOf(cm).addNetwork(network, info)
            // Capabilities are restored only where the snapshot had them.
            if (caps != null) shadowOf(cm).setNetworkCapabilities(network, caps)
        }
        shadowOf(cm).setActiveNetworkInfo(active)
        a.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The dialog fragment is removed once the network is back.
        assertTrue(AppRun.idleUntil { networkDialog(a) == null })
    }

    @Test
    fun uncaughtExceptionRestartsMainActivityWithTheCrashNotice() {
        controller = AppRun.launch()
        val a = controller!!.get()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is UncaughtExceptionHandler)
        // Calls the installed handler directly instead of throwing, so the test thread keeps
        // running.
        handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val restart = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart intent targets MainActivity with crash set to true.
        assertTrue(restart.getBooleanExtra("crash", false))
        assertTrue(a.isFinishing)
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // Launching with the restart intent is what makes the crash notice appear.
        relaunch(restart)
        assertTrue(ShadowToast.showedToast("App restarted after crash"))
    }

    // ------------------------------------------------------------------ helpers

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Holds the language and theme settings read at start.
     */
    private fun userPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    /**
     * Holds the account, merchant code and token written at sign-in.
     */
    private fun authPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("auth_preferences", Context.MODE_PRIVATE)

    /** Ends the running activity (Koin stays up, as it does in one process) and starts MainActivity again. */
    /** Runs [run] with the app pointed at a server giving [status] and [body] on every path; [run] gets the usual setting. */
    private fun withSite(status: Int, body: String, run: (server: String) -> Unit) {
        // Port 0 on loopback lets the system pick a free port, read back from site.address.
        val site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets the same status and body, whatever the app requests.
        site.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        site.start()
        // Saved so that finally restores it even when run fails; run also receives it so it can
        // switch back early.
        val server = System.getProperty(AppConfig.SERVER_PROPERTY)
        try {
            System.setProperty(AppConfig.SERVER_PROPERTY, "http://127.0.0.1:${site.address.port}/")
            run(server)
        } finally {
            System.setProperty(AppConfig.SERVER_PROPERTY, server)
            site.stop(0)
        }
    }

    private fun relaunch(intent: Intent?) {
        // The lifecycle steps can fail when the activity has already finished, as after the crash;
        // that failure is ignored so the new launch still happens.
        runCatching { controller?.pause()?.stop()?.destroy() }
        controller = AppRun.launch(intent)
    }

    /**
     * Resolves the attribute through the given style on the application context, independent of
     * the activity's own theme.
     */
    private fun themeColor(style: Int, attr: Int): Int =
        AttrUtils.getThemeColor(android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), style), attr)

    private fun awaitDialog(messageStart: String): AlertDialog {
        var found: AlertDialog? = null
        assertTrue("no dialog \"$messageStart\"", AppRun.idleUntil {
            // Only the latest dialog is checked, and it must be a showing AlertDialog whose
            // message starts with the expected text.
            found = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && dialogMessage(it).startsWith(messageStart) }
            found != null
        })
        // Non-null here, because the assertion above fails otherwise.
        return found!!
    }

    /**
     * Gives an empty string when the dialog has no message view.
     */
    private fun dialogMessage(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty()

    private fun browsed(a: MainActivity): String? {
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        // A missing intent fails the assertion above with a null action before this line runs.
        return intent.dataString
    }

    private fun navBar(a: MainActivity) = AppRun.findAll(a.window.decorView, LottieBottomNavbar::class.java).first()

    private fun openUserTab(a: MainActivity) {
        // The nav item's index comes from BottomNavMenu.USER.
        navBar(a).findViewById<LinearLayout>(R.id.ll_custom_nav_items_container).getChildAt(BottomNavMenu.USER.menu.toInt()).performClick()
        assertTrue(AppRun.idleUntil {
            // Waits for the fragment to be attached and for more than three rows to be laid out
            // before rows are looked up by title.
            a.supportFragmentManager.fragments.any { it is UserFragment } && userRowsShown(a) > 3
        })
    }

    /**
     * Gives 0 while the list is not in the layout.
     */
    private fun userRowsShown(a: MainActivity) = a.findViewById<RecyclerView>(R.id.rv_user)?.childCount ?: 0

    /** The account row of the User tab (balance, refresh, deposit). */
    private fun userInfo(a: MainActivity): View? =
        a.findViewById<RecyclerView>(R.id.rv_user)?.findViewHolderForAdapterPosition(0)?.itemView

    private fun userRow(a: MainActivity, title: String): View {
        val list = a.findViewById<RecyclerView>(R.id.rv_user)
        // Searches only the laid-out children; if no row has the title, the error includes a dump
        // of the view tree.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> AppRun.findAll(row, TextView::class.java).any { it.text.toString() == title } }
            ?: error("no row \"$title\":\n" + AppRun.dump(a))
    }

    /**
     * Null when the dialog with CommonAlertDialogFragment.TAG is not in the fragment manager,
     * which is how the network dialog counts as gone.
     */
    private fun networkDialog(a: MainActivity) =
        a.supportFragmentManager.findFragmentByTag(CommonAlertDialogFragment.TAG) as? DialogFragment
}
