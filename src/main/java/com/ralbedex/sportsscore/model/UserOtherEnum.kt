/*
 * Kinds of entry a UserOtherItem row can hold: version, logout, mode.
 */
package com.ralbedex.sportsscore.model

enum class UserOtherEnum {
    Version, LogOut, Mode
}
