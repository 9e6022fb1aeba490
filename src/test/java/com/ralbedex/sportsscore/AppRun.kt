package com.ralbedex.sportsscore

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.fragments.LoginFragment
import com.ralbedex.sportsscore.fragments.SportsFragment
import com.ralbedex.sportsscore.server.StubServer
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

/**
 * Runs the app the way a user does, under Robolectric, against the in-process server replacement:
 * the start (version check, sign-in page, Sports tab) and the waiting and looking that tests and
 * the start command share.
 */
object AppRun {

    /** Starts the server replacement once per class loader and points the app's setting at it. */
    fun server(): String {
        if (runCatching { StubServer.port() }.isFailure) {
            StubServer.start(0)
            System.setProperty(Config.SERVER_PROPERTY, StubServer.baseUrl())
        }
        return StubServer.baseUrl()
    }

    /** Runs the main looper and waits for the app's background calls until [done] holds. */
    fun idleUntil(timeoutMillis: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** BTiApplication is already up; MainActivity starts as the launcher starts it. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        server()
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup()
    }

    fun topFragment(activity: MainActivity) = activity.supportFragmentManager.fragments.lastOrNull()

    /**
     * The browser's part of the sign-in page: loads the page LoginFragment's WebView was asked
     * for from the server replacement and hands what the page holds for the app to the
     * JavaScript bridge LoginFragment registered as "Android".
     */
    fun signInThroughPage(activity: MainActivity) {
        check(idleUntil { topFragment(activity) is LoginFragment }) { "no sign-in page" }
        val webView = findAll(activity.window.decorView, WebView::class.java).first()
        val url = shadowOf(webView).lastLoadedUrl.substringBefore('#')
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
        val json = Regex("<script type=\"application/json\" id=\"account\">(.*?)</script>", RegexOption.DOT_MATCHES_ALL)
            .find(page)!!.groupValues[1].trim()
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as LoginFragment.LoginPageInterface
        bridge.showToast(json)
    }

    /** From the launcher to the Sports tab showing events, as the start command runs it. */
    fun startToSports(): ActivityController<MainActivity> {
        val controller = launch()
        signInThroughPage(controller.get())
        check(idleUntil { sportsShown(controller.get()) }) { "Sports tab shows no events:\n" + dump(controller.get()) }
        return controller
    }

    fun sportsShown(activity: MainActivity): Boolean =
        topFragment(activity) is SportsFragment && visibleTexts(activity).any { it in seedTeams }

    /** The team names of the server replacement's seed events. */
    val seedTeams: Set<String> by lazy {
        val seed = JsonParser.parseReader(InputStreamReader(StubServer::class.java.getResourceAsStream("seed.json")!!)).asJsonObject
        seed.getAsJsonArray("events").flatMap { listOf(it.asJsonObject["home"].asString, it.asJsonObject["away"].asString) }.toSet()
    }

    fun <T : View> findAll(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(view: View) {
            if (type.isInstance(view)) found.add(type.cast(view)!!)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    fun visibleTexts(activity: MainActivity): List<String> = shownTexts(activity.window.decorView)

    fun shownTexts(root: View): List<String> =
        findAll(root, TextView::class.java).filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /** Taps the shown view whose text is [text] (or its nearest clickable parent), then idles. */
    fun clickText(root: View, text: String) {
        var view: View = findAll(root, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }
            ?: throw AssertionError("No '$text' in ${shownTexts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idleUntil { true }
    }

    /** Taps the bottom navigation item titled [title]. */
    fun tapNav(activity: MainActivity, title: String) {
        findAll(activity.findViewById(R.id.bottom_navbar), LinearLayout::class.java)
            .first { row -> (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text == title } }
            .performClick()
    }

    /** The message of the app's last CustomToast. */
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString()

    /** One line per shown view: depth, class, id name and text. */
    fun dump(activity: MainActivity): String {
        val out = StringBuilder()
        fun walk(view: View, depth: Int) {
            if (!view.isShown) return
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            if (id != null) out.append(" #").append(id)
            if (view is TextView && view.text.isNotBlank()) out.append(" \"").append(view.text).append('"')
            out.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView, 0)
        return out.toString()
    }

    /** Draws the window into a PNG. */
    fun screenshot(activity: MainActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Koin is started by each BTiApplication; tests stop it after each run. */
    fun finish(controller: ActivityController<MainActivity>?) {
        runCatching { controller?.pause()?.stop()?.destroy() }
        stopKoin()
    }
}
