/*
 * Base adapter for the user's bets. setData wraps each Bet in a MyBetCombo and keeps these in
 * items, reporting the old rows as removed and the new ones as inserted. Subclasses create and
 * bind the holders. The view type comes from the bet's type.
 */
package com.ralbedex.sportsscore.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.enum_.BetViewType
import com.ralbedex.sportsscore.model.Bet
import com.ralbedex.sportsscore.model.MyBetCombo

abstract class BaseMyBetAdapter : RecyclerView.Adapter<ViewHolder>() {
    companion object{
        val TAG = BaseMyBetAdapter::class.java.simpleName
    }
    protected var items = mutableListOf<MyBetCombo>()

    fun setData(data: List<Bet>) {
        // Clearing and its removal notice happen only when there are old rows. Example: 2 old bets
        // and 3 new ones report removal of 2 rows at 0, then insertion of 3 rows at 0.
        if (items.isNotEmpty()) clear()

        for (newBet in data) {
            val betCombo = MyBetCombo(bet = newBet)
            items.add(betCombo)
        }

        notifyItemRangeInserted(0, items.size)
    }

    fun clear() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

    abstract override fun onBindViewHolder(holder: ViewHolder, position: Int)

    /**
     * The result is a BetViewType ordinal, so subclasses must compare viewType with ordinals. A
     * bet type matching neither SINGLE nor COMBO falls back to the COMBO view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].bet.type == BetType.SINGLE.type) {
            BetViewType.SINGLE.ordinal
        } else if (items[position].bet.type == BetType.COMBO.type) {
            BetViewType.COMBO.ordinal
        } else {
            BetViewType.COMBO.ordinal
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
