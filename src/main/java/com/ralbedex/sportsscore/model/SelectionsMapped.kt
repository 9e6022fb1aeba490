/*
 * Wraps a single selection id string, which defaults to empty.
 */
package com.ralbedex.sportsscore.model

data class SelectionsMapped(
    var id: String = ""

)
