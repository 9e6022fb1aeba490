/*
 * Lazily creates one shared instance that turns the earliest event of an Events payload into a
 * sport tag date. After destroyInstance, the next getInstance call builds a fresh object.
 */
package com.ralbedex.sportsscore.data.dao

import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.util.DateTimeUtils

class EventsDao {
    companion object {
        @JvmStatic
        private var INSTANCE: EventsDao? = null

        @JvmStatic
        fun getInstance(): EventsDao =
            INSTANCE ?: synchronized(EventsDao::class.java) {
                INSTANCE ?: EventsDao().also { INSTANCE = it }
            }

        @JvmStatic
        fun destroyInstance() {
            INSTANCE = null
        }
    }

    /**
     * startEventDate strings are compared lexically, so the first item is the earliest only for a
     * sortable format. An empty date sorts first, so any empty date, or a null or empty list,
     * returns "".
     */
    fun getDateFromFirstEvent(data: com.ralbedex.sportsscore.model.Events): String {
        val events = data.data.events
        if (events.isNullOrEmpty()) return ""

        return events.sortedBy {
            it.startEventDate
        }.let {
            it[0].startEventDate.let { date ->
                if (date.isEmpty()) return ""

                DateTimeUtils.getInstance().utcToSportTagDate(date)
            }
        }
    }
}
