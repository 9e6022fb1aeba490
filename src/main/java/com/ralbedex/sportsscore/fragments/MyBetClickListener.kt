/*
 * Two callbacks: onClick takes a SelectionX, and onCashOut takes a NewCashOutInfoItem.
 */
package com.ralbedex.sportsscore.fragments

import com.ralbedex.sportsscore.model.NewCashOutInfoItem
import com.ralbedex.sportsscore.model.SelectionX

interface MyBetClickListener {
    fun onClick(selection: SelectionX)
    fun onCashOut(cashOutInfoItem: NewCashOutInfoItem)
}
