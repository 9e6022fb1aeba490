/*
 * Holds the argument key shared by newInstance and onCreate.
 */
@file:JvmName("AlertErrorDialogFragmentKt")

package com.ralbedex.sportsscore.fragments

const val ARG_ERROR_MSG = "errorMsg"
