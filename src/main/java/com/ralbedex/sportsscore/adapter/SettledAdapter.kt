/*
 * Builds the rows of the settled-bets list in one of two layouts, chosen by the BetViewType.
 * Single bets inflate cell_settled_single into a SettledSingleViewHolder that receives the
 * StakeOperator, and combo bets inflate cell_settled_combo into a SettledComboViewHolder. Both
 * holders are bound with the whole inherited items list instead of one element.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.viewholder.SettledComboViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.SettledSingleViewHolder
import com.ralbedex.sportsscore.databinding.CellSettledComboBinding
import com.ralbedex.sportsscore.databinding.CellSettledSingleBinding
import com.ralbedex.sportsscore.enum_.BetViewType
import com.ralbedex.sportsscore.util.StakeOperator

class SettledAdapter(private val stakeOperator: StakeOperator) : BaseMyBetAdapter() {

    companion object {
        val TAG: String = SettledAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType must equal the ordinal of SINGLE or COMBO; any other value throws a
        // RuntimeException.
        return when(viewType) {
            BetViewType.SINGLE.ordinal -> {
                // DataBindingUtil returns the general ViewDataBinding type, so it is cast to the
                // binding class generated for this layout, and a mismatch would throw
                // ClassCastException.
                val b = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cell_settled_single, parent, false) as CellSettledSingleBinding
                SettledSingleViewHolder(b, stakeOperator)
            }
            BetViewType.COMBO.ordinal -> {
                val b = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cell_settled_combo, parent, false) as CellSettledComboBinding
                SettledComboViewHolder(b)
            }

            else -> {
                throw RuntimeException(
                    "there is no type that matches the type "
                            + viewType + " + make sure your using types correctly"
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when(holder) {
            is SettledSingleViewHolder -> {
                // The position is ignored, so every row receives the same list.
                holder.bind(items)
            }
            is SettledComboViewHolder -> {
                holder.bind(items)
            }
        }
    }
}
