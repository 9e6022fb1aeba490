/*
 * Abstract list-query base whose tab position is fixed at construction, while the other fields
 * keep mutable defaults.
 */
package com.ralbedex.sportsscore.model

abstract class BaseDataListQuery(var tabPosition: Int) {
    var timePos = 0
    var isFromFilter = false
    var hours = 24
    var fromDay = 1
    var sportId = "1"
}
