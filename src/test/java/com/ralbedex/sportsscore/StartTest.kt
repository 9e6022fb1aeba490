/*
 * Checks the whole start under Robolectric. AppRun.startToSports launches MainActivity, signs in
 * through the page and waits for the Sports tab. The test then asserts that SportsFragment is on
 * top, that a "Soccer" label is shown and that at least two seed team names are visible.
 */
package com.ralbedex.sportsscore

import com.ralbedex.sportsscore.fragments.SportsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() = AppRun.finish(controller)

    @Test
    fun startSignsInAndShowsSportsWithEvents() {
        controller = AppRun.startToSports()
        val activity = controller!!.get()
        assertTrue(AppRun.topFragment(activity) is SportsFragment)
        val texts = AppRun.visibleTexts(activity)
        assertTrue(texts.toString(), "Soccer" in texts)
        assertTrue(texts.toString(), texts.count { it in AppRun.seedTeams } >= 2)
    }
}
