/*
 * Abstract callback with one hook, checkAllLoaded, for subclasses to implement.
 */
package com.ralbedex.sportsscore.view

abstract class ScrollLoadDataListener {
    abstract fun checkAllLoaded()
}
