/*
 * Holds an optional error text that only this class can set.
 */
package com.ralbedex.sportsscore.data.repo

class SportError {
    var exp: String? = null
        private set
}
