/*
 * Holds an event id and a skip count, both required with no defaults.
 */
package com.ralbedex.sportsscore.model

class MoreMarketsQuery(
        var eventId: String,
        var skip: Int
)
