/*
 * Groups the add, change and remove payloads under one data field.
 */
package com.ralbedex.sportsscore.model

data class EventsSse(var data: Data = Data()) {
    data class Data(
        var add: Add = Add(),
        var change: Change = Change(),
        var remove: Remove = Remove()
    ) {
        /**
         * Declared in the body, so type is left out of equals, hashCode, copy and toString.
         */
        var type: Int = -1
    }
}
