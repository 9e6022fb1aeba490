/*
 * Declares an empty class whose companion object has no members.
 */
package com.ralbedex.sportsscore.util

class ComboTypeMap {
    companion object
}
