/*
 * Pairs an SseAction with the list indices it applies to.
 */
package com.ralbedex.sportsscore.data.dao

data class EventViewSseResult(
    var action: SseAction,
    var index: List<Int>
)
