/*
 * Callback that receives each connectivity result computed by NetworkChangeReceiver.
 */
package com.ralbedex.sportsscore

interface NetworkChangedListener {
    fun isInternetAvailable(isAvailable: Boolean)
}
