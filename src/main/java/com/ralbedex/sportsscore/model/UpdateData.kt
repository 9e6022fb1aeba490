/*
 * Mutable update record holding an id, an untyped value list, a status and a type.
 */
package com.ralbedex.sportsscore.model

class UpdateData {
    var id: String = ""
    var value: List<Any> = listOf()
    var status: Int = 0
    var type: String = ""
}
