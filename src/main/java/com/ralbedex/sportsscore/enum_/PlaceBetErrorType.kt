/*
 * Seven plain bet-placement error kinds, starting with NoError, that carry no values.
 */
package com.ralbedex.sportsscore.enum_

enum class PlaceBetErrorType {
    NoError,
    StakeError,
    DataChangeError,
    SelectionRemoved,
    SelectionSuspend,
    DuplicateSelection,
    DisplayError
}
