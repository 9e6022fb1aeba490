/*
 * Wraps a mutable Sport list; errorInfo stays outside generated equals and copy.
 */
package com.ralbedex.sportsscore.model

data class SportList(val data: MutableList<Sport>) {
    var errorInfo: ErrorInfo? = null
}
