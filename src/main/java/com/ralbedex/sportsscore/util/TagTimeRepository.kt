/*
 * Builds the filter tags for a tab. The upcoming tab takes its labels from a string array and
 * selects the last one. The early tab builds a tomorrow tag, six later day tags from
 * calculateSportTagDate and a closing "more" tag, with tomorrow selected. Any other tab gets an
 * empty list.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.TagTimeData

object TagTimeRepository {

    /**
     * Pre-match tag
     * Tomorrow ~ 6 days
     * Sport tag
     * */
    fun getTagTime(context: Context, tabPosition: Int): MutableList<TagTimeData> {
        val data = mutableListOf<TagTimeData>()

        when {
            tabPosition == TabType.UPCOMING.ordinal -> {
                val times = context.resources.getStringArray(R.array.tagTimePreMatch)
                times.forEach { data.add(TagTimeData(it)) }

                // The string array must be non-empty, since last() throws on an empty list.
                data.last().isSelected = true
            }
            tabPosition == TabType.EARLY.ordinal -> {
                DateTimeUtils.instance.apply {
                    val tmm = calculateSportTagDate(1)
                    data.add(0, TagTimeData(context.getString(R.string.tomorrow), time = tmm))
                    // Days 2 to 7 inclusive add six tags, so the list ends with eight entries
                    // counting tomorrow and more.
                    for (x in 2..7) {
                        val time = calculateSportTagDate(x)
                        data.add(TagTimeData(time, time = time))
                    }
                }
                data.add(TagTimeData(context.getString(R.string.more)))

                /**
                 * hard code the tomorrow tag as the default selection
                 * */
                data.first().isSelected = true
            }
        }
        return data
    }
}
