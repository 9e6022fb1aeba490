/*
 * Five cash-out outcomes coded 0 to 4, with Other as the last one.
 */
package com.ralbedex.sportsscore.enum_

enum class CashOutEnum(val status: Int) {
    Accept(0),
    Reject(1),
    NewValue(2),
    CashOut(3),
    Other(4)
}
