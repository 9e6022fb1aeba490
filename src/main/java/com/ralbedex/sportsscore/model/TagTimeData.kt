package com.ralbedex.sportsscore.model

/**
 * One time tag above the event list. time is the MM/dd date a dated tag stands for, and value is
 * what a date is matched against.
 */
data class TagTimeData(var name: String, var time: String? = null) {
    var isSelected: Boolean = false
    var position: Int? = null
    val value: String?
        get() = time
}
