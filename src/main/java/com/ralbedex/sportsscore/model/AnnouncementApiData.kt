/*
 * A list of announcement items; every overridden lookup and removal method just forwards to
 * ArrayList, so it behaves exactly like a plain list.
 */
package com.ralbedex.sportsscore.model

class AnnouncementApiData : ArrayList<AnnouncementApiItem>() {
    override fun contains(element: AnnouncementApiItem): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: AnnouncementApiItem): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: AnnouncementApiItem): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: AnnouncementApiItem): Boolean {
        return super.remove(element)
    }
    /**
     * As with ArrayList, an index outside the list throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): AnnouncementApiItem {
        return super.removeAt(index)
    }

}
