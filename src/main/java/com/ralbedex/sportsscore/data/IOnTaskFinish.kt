/*
 * Callback that receives a task's result of type T.
 */
package com.ralbedex.sportsscore.data

interface IOnTaskFinish<T> {
    fun onFinish(data: T)
}
