/*
 * Describes one sport with its fixture and outright counts, all fixed at construction, while id,
 * name and isSelected stay mutable.
 */
package com.ralbedex.sportsscore.model

data class Sport(
    val entityType: Int = 0,
    val fixturesCount: Int = 0,
    val fixturesTotalCount: Int = 0,
    var id: String = "",
    val liveFixturesTotalCount: Int = 0,
    val liveOutrightsTotalCount: Int = 0,
    var name: String = "",
    val order: Int = 0,
    val outrightsTotalCount: Int = 0,
    val tags: List<Any> = listOf(),
    var isSelected: Boolean = false
)
