/*
 * Abstract holder for stake-entry rows: it declares hooks for default state, suspension, stake
 * limit checks and error display, and gives each holder a preferences helper built from the row's
 * context.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.util.CheckStakeResult
import com.ralbedex.sportsscore.util.SharedHelper

abstract class BetStakeViewHolder(val rootView: View) :
    RecyclerView.ViewHolder(rootView) {
    abstract fun setDefault()
    abstract fun setStakeDefault()
    abstract fun noAvailable()
    abstract fun showSuspend()
    abstract fun checkStakeInLimit(): CheckStakeResult
    abstract fun getStake(): Double
    abstract fun getNumberOfBet(): Int
    abstract fun correctableStake(msg: String)
    abstract fun showStakeError(result: CheckStakeResult)

    /**
     * A new helper is created for every holder instance.
     */
    val sharedHelper = SharedHelper().create(rootView.context, "user_preferences")
    companion object {
        const val zeroSecondDecimal = "0.0"
    }
}
