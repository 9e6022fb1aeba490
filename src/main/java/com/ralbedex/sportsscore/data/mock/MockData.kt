/*
 * Declares a producer of mock data of type T for a requested size.
 */
package com.ralbedex.sportsscore.data.mock

interface MockData<out T> {
    fun getData(size: Int): T
}
