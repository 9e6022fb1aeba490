/*
 * Replaces LinearSnapHelper's choice of the centre-most child with the child whose decorated start
 * is nearest the padded start edge, then scrolls by exactly that child's offset from the edge.
 * Both overrides measure through an OrientationHelper built for the layout's scroll direction, so
 * the same code serves horizontal and vertical lists.
 */
package com.ralbedex.sportsscore.adapter.helper

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps the item nearest the start edge to the start of the list, so a scrolled bar always rests
 * with a whole item first.
 */
class ItemSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = getHelper(layoutManager)
        // Example: a child starting at 40 px with 16 px start padding needs 24 px; one starting at
        // 4 px needs -12, scrolling back.
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = getHelper(layoutManager)
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        // Only attached children are compared; with none, null is returned. On a tie the earlier
        // child wins, since only a strictly smaller distance replaces it.
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs(helper.getDecoratedStart(child) - helper.startAfterPadding)
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }

    /**
     * A new helper is built on each call.
     */
    private fun getHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)
}
