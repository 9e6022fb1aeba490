/*
 * ArrayList of PlaceCashOut whose overrides forward unchanged to ArrayList.
 */
package com.ralbedex.sportsscore.model

class UpdateCashOutArray : ArrayList<PlaceCashOut>() {
    override fun contains(element: PlaceCashOut): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: PlaceCashOut): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PlaceCashOut): Int {
        return super.lastIndexOf(element)
    }

    /**
     * JvmName renames this index-based remove on the JVM, where remove(int) already backs
     * removeAt; it delegates to removeAt and throws for an out-of-range index.
     */
    @JvmName("removeAtIndex")
    fun remove(index: Int): PlaceCashOut {
        return removeAt(index)
    }

    override fun remove(element: PlaceCashOut): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PlaceCashOut {
        return super.removeAt(index)
    }

}
