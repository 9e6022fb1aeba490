/*
 * Callbacks that a cash-out dialog uses to hand offer, cash-out and refresh actions back to its
 * host.
 */
package com.ralbedex.sportsscore.fragments

import com.ralbedex.sportsscore.model.PostCashOutBody

interface CashOutDialogListener {
    fun placeNewOffer()
    fun cashOut(cashOutBody: PostCashOutBody)
    fun requestUpdateCashOut()
    fun update()
}
