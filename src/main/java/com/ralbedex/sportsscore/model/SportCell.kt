/*
 * Holds one cell's name, image Int and badge text.
 */
package com.ralbedex.sportsscore.model

data class SportCell(val name: String, val img: Int, val badge: String)
