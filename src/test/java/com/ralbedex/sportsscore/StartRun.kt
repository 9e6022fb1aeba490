package com.ralbedex.sportsscore

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): BTiApplication and MainActivity under Robolectric against the
 * server replacement, from the version check through the sign-in page to the Sports tab; writes
 * a screenshot and a text dump of the shown views to target/ and prints their paths.
 * Not part of the test suite (its name doesn't end in Test); run with -Dtest=StartRun.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class StartRun {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() = AppRun.finish(controller)

    @Test
    fun start() {
        println("Server replacement at " + AppRun.server())
        controller = AppRun.startToSports()
        val activity = controller!!.get()
        AppRun.idleUntil(3000) { false }
        val png = File("target/start.png").absoluteFile
        val txt = File("target/start.txt").absoluteFile
        AppRun.screenshot(activity, png)
        txt.writeText(AppRun.dump(activity))
        println("Screenshot: $png")
        println("Shown views: $txt")
    }
}
