/*
 * Names five states of a view holder; no behavior is attached.
 */
package com.ralbedex.sportsscore.util

enum class ViewHolderStatus {
    Initial,
    Setting,
    Update,
    UpdateBySse,
    Idle
}
