/*
 * Four change kinds, each tied to a fixed integer code i.
 */
package com.ralbedex.sportsscore.data.dao

enum class SseAction(val i: Int) {
    Add(0),
    Change(1),
    Remove(2),
    Normal(3)
}
