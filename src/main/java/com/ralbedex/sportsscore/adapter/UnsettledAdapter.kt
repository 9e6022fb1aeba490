/*
 * Builds the cards for bets that are still open, choosing a single-bet or combo-bet cell by view
 * type. Each holder gets the operator config and the click listener, and the single-bet holder
 * also gets the stake operator. setEventViewListener must run before the list creates any holder,
 * and binding hands the inherited item list to whichever holder comes back.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.viewholder.UnsettledComboViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.UnsettledSingleViewHolder
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.databinding.CellUnsettledComboBinding
import com.ralbedex.sportsscore.databinding.CellUnsettledSingleBinding
import com.ralbedex.sportsscore.enum_.BetViewType
import com.ralbedex.sportsscore.fragments.MyBetClickListener
import com.ralbedex.sportsscore.util.StakeOperator

class UnsettledAdapter(
    val operatorConfig: BaseOperatorConfig,
    private val stakeOperator: StakeOperator
) : BaseMyBetAdapter() {

    /**
     * Set only by setEventViewListener, and it is lateinit, so onCreateViewHolder throws if it
     * runs before that call.
     */
    private lateinit var myBetClickListener: MyBetClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View types are compared with BetViewType ordinals, so each item's view type must be one
        // of them, for example SINGLE.ordinal for a single bet.
        when (viewType) {
            BetViewType.SINGLE.ordinal -> {
                val binding: CellUnsettledSingleBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.cell_unsettled_single,
                    parent,
                    false
                )
                return UnsettledSingleViewHolder(binding, stakeOperator, myBetClickListener).apply {
                    // The qualified this is needed because inside apply the bare name would mean
                    // the holder's own operatorConfig.
                    this.operatorConfig = this@UnsettledAdapter.operatorConfig
                }
            }
            BetViewType.COMBO.ordinal -> {
                val binding: CellUnsettledComboBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.cell_unsettled_combo,
                    parent,
                    false
                )
                return UnsettledComboViewHolder(binding, myBetClickListener).apply {
                    this.operatorConfig = this@UnsettledAdapter.operatorConfig
                }
            }
            else -> {
                // Any view type other than the two ordinals stops holder creation with an
                // exception.
                throw RuntimeException(
                    "there is no type that matches the type $viewType" +
                            " + make sure your using types correctly"
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders receive the whole items list and the position is not passed on. Holders of
        // any other class are left unbound.
        if (holder is UnsettledSingleViewHolder) {
            holder.bind(items)
        } else if (holder is UnsettledComboViewHolder) {
            holder.bind(items)
        }
    }

    fun setEventViewListener(listener: MyBetClickListener) {
        myBetClickListener = listener
    }

    companion object {
        val TAG: String = UnsettledAdapter::class.java.simpleName
    }
}
