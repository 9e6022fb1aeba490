/*
 * Two plain constants, Add and Update, that carry no extra value.
 */
package com.ralbedex.sportsscore.enum_

enum class CalculateBetStatus {
    Add,
    Update
}
