/*
 * Declares callbacks for keyboard index changes, selection removal, stake and return changes, item
 * refresh, closing and suspension.
 */
package com.ralbedex.sportsscore.adapter

interface BetsLipCallback {

    fun onChangeShowKeyboardIndex(position: Int)

    fun onRemoveSelectionListener()

    fun onChangeStakePotReturn(isOddsChanged: Boolean)

    fun onNotifyItem(position: Int)

    fun onClearCloseBetsLipListener()

    fun onSuspendListener(isDisable: Boolean)
}
