/*
 * Lists waiting bets, with separate cells for single and combo bets. Every count, type lookup and
 * bind reads the current items from WaitingDao, so the list shows the dao's contents at the moment
 * of each call. Each holder is built with this adapter, its data-bound cell and the callback that
 * passes on a new offer.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.viewholder.WaitComboViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.WaitViewHolder
import com.ralbedex.sportsscore.data.dao.WaitingDao
import com.ralbedex.sportsscore.databinding.CellComboWaitBinding
import com.ralbedex.sportsscore.databinding.CellWaitBinding
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.fragments.WaitingFragment
import com.ralbedex.sportsscore.util.OddsViewUtils
import com.ralbedex.sportsscore.util.StakeOperator

class WaitAdapter(
    val fragment: WaitingFragment,
    private var dao: WaitingDao,
    val callback: WaitAdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are public, so anything holding this adapter, including the holders built with it, can
     * reach these shared helpers.
     */
    val stakeOperator: StakeOperator = StakeOperator.getInstance()
    val oddsViewUtils = OddsViewUtils()

    override fun getItemViewType(position: Int): Int {
        val items = dao.getItems()
        val item = items[position]
        // Item types are BetType.type values. Anything other than SINGLE or COMBO falls back to
        // the single cell instead of failing.
        if (item.type == BetType.SINGLE.type) {
            return TYPE_SINGLE
        } else if (item.type == BetType.COMBO.type) {
            return TYPE_COMBO
        }
        return TYPE_SINGLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            TYPE_SINGLE -> {
                val binding: CellWaitBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.cell_wait,
                    parent,
                    false
                )
                return WaitViewHolder(this, binding, callback)
            }
            TYPE_COMBO -> {
                val binding: CellComboWaitBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.cell_combo_wait,
                    parent,
                    false
                )
                return WaitComboViewHolder(this, binding, callback)
            }
            else -> {
                // getItemViewType returns only the two constants, so this is reached only through
                // some other caller passing an unknown type.
                throw RuntimeException(
                    "there is no type that matches the type $viewType" +
                            " + make sure your using types correctly"
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return dao.getItems().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The dao refreshes item status before each bind, so every bound row sees statuses as of
        // that moment. Holders get the whole list, not the item at the given position.
        dao.updateStatus()
        val items = dao.getItems()
        if (holder is WaitViewHolder) {
            holder.bind(items)
        } else if (holder is WaitComboViewHolder) {
            holder.bind(items)
        }
    }

    companion object {
        const val TYPE_SINGLE = 0
        const val TYPE_COMBO = 1
        val TAG: String = WaitAdapter::class.java.simpleName
    }
}
