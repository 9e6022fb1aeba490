/*
 * Open base that lets any model carry an optional APIError, null by default.
 */
package com.ralbedex.sportsscore.model

open class BaseModel {
    var errorInfo: APIError? = null
}
