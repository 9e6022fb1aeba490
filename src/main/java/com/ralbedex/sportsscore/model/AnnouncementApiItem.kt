package com.ralbedex.sportsscore.model

data class AnnouncementApiItem(
    val aid: String = "",
    val content: String = "",
    val dateTime: String = "",
    val epochTime: String = "",
    val index: String = ""
) {
    /**
     * These are unset until setValues runs, and reading one earlier throws.
     */
    lateinit var sport: String
    lateinit var league: String
    lateinit var event: String
    lateinit var reason: String

    // Takes the text after the first colon of the given non-empty content line;
    // the reason line also gets the following line appended.
    private fun getValue(index: Int): String {
        if (content.isNotEmpty() && !content.isBlank()) {
            val contentArray = content.split("\r\n").toMutableList()
            val iterator = contentArray.iterator()
            removeEmptyContent(iterator)
            // Example: "Sport: Football" has its colon at 5, which gives " Football" with the
            // space kept. Too few lines throws IndexOutOfBoundsException.
            val value = contentArray[index].substring(getStartIndex(contentArray[index]) + 1)
            return if (contentArray.size > 5 && index == 4) {
                (value + contentArray[5])
            } else {
                value
            }
        }
        return ""
    }
    private fun removeEmptyContent(iterator: MutableIterator<String>) {
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.isEmpty() || next.isBlank()) {
                iterator.remove()
            }
        }
    }
    private fun getStartIndex(value: String): Int {
        // A full-width colon is checked before an ASCII one. A colon at position 0 counts as
        // absent, and absent returns 0, so substring drops the first character.
        return if (value.indexOf("：") > 0)
            value.indexOf("：")
        else if (value.indexOf(":") > 0) {
            value.indexOf(":")
        } else {
            0
        }
    }

    fun setValues(){
        sport = getValue(1)
        league = getValue(2)
        event = getValue(3)
        reason = getValue(4)
    }
}
