package com.ralbedex.sportsscore.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.server.StubServer
import com.ralbedex.sportsscore.view.OddsCellView
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Instant

/**
 * What the betting job tests share: the app run from its start against the server replacement,
 * with the server's clock stopped and its timer off, so the world only moves when a test says so;
 * and the event list and bet slip as a user sees and taps them, views found by their id names.
 */
abstract class BetSlipScreen {
    protected var controller: ActivityController<MainActivity>? = null
    protected val a get() = controller!!.get()

    @Before
    fun setUpServer() {
        AppRun.server()
        StubServer.setTickMillis(0)
        StubServer.setDelaySeconds(null)
        StubServer.setClock(StubServer.now(), true)
        StubServer.reset()
    }

    @After
    fun tearDownServer() {
        AppRun.finish(controller)
        StubServer.setClock(Instant.now(), false)
        StubServer.setTickMillis(5000)
        StubServer.setDelaySeconds(null)
    }

    private fun idName(v: View) = if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")
    protected fun views(name: String, root: View = a.window.decorView) = AppRun.findAll(root, View::class.java).filter { it.isShown && idName(it) == name }
    protected fun texts(name: String, root: View = a.window.decorView) = views(name, root).map { (it as TextView).text.toString() }
    protected fun click(name: String) = views(name).first().performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    protected fun keys(vararg names: String) = names.forEach { click(it) }
    protected fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + "\n" + AppRun.dump(a), AppRun.idleUntil(done = done))
    protected fun shownCells(root: View = a.window.decorView) = AppRun.findAll(root, OddsCellView::class.java).filter { it.isShown }

    /** The event row of the list whose home team is [home]. */
    protected fun row(home: String): ViewGroup = views("cl_score_container").map { it.parent as ViewGroup }
        .firstOrNull { r -> AppRun.findAll(r, TextView::class.java).any { it.text.toString() == home } } ?: error("no row $home\n" + AppRun.dump(a))

    /** Odds cells of a row: handicap home/away, over/under, then 1, X, 2. */
    protected fun cell(home: String, index: Int) = shownCells(row(home))[index]

    protected val http = OkHttpClient()

    /** The server's current selection with this bet-slip line, and whether its event is suspended. */
    protected fun serverSelection(eventId: String, line: String): Pair<JsonObject, Boolean> {
        val url = HttpUrl.get(StubServer.baseUrl() + "api/sportsdata/sportsdata/v2/events").newBuilder()
            .addQueryParameter("query", "\$filter=id eq '$eventId'").build()
        val body = http.newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
        val data = JsonParser.parseString(body).asJsonObject["data"].asJsonObject
        val suspended = data["events"].asJsonArray[0].asJsonObject["isSuspended"].asBoolean
        val selection = data["markets"].asJsonArray.flatMap { it.asJsonObject["selections"].asJsonArray }.map { it as JsonObject }
            .first { it["betslipLine"].asString == line }
        return selection to suspended
    }
}
