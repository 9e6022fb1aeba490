/*
 * Shows the account screen as a list of mixed rows: an info row with the balance, a last-stake
 * row, an others row and function rows. The caller's mutable list is the only backing store.
 * setData replaces its contents and notifies a removal and then an insertion, and getItemViewType
 * reads each row's viewType.type to choose a holder. User actions from holders go back to the
 * given UserListener, either directly or through a small forwarding listener. The last-stake row's
 * choice is written straight into SharedHelper.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.adapter.viewholder.UserFunctionViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.UserInfoViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.UserLastStakeViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.UserOtherListener
import com.ralbedex.sportsscore.adapter.viewholder.UserOthersViewHolder
import com.ralbedex.sportsscore.databinding.CellUserFunctionBinding
import com.ralbedex.sportsscore.databinding.CellUserInfoBinding
import com.ralbedex.sportsscore.databinding.CellUserLastStakeBinding
import com.ralbedex.sportsscore.databinding.CellUserOthersBinding
import com.ralbedex.sportsscore.model.Balance
import com.ralbedex.sportsscore.model.UserFunctionItem
import com.ralbedex.sportsscore.model.UserInfoItem
import com.ralbedex.sportsscore.model.UserItem
import com.ralbedex.sportsscore.model.UserItemViewType
import com.ralbedex.sportsscore.model.UserLastStakeItem
import com.ralbedex.sportsscore.model.UserOtherItem
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.SharedHelper

class UserAdapter (
    private val userSharedHelper: SharedHelper,
    private val balanceUtils: BalanceUtils,
    private val userItems: MutableList<UserItem>,
    private val userListener: UserListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps the two-method UserOtherListener onto UserListener, so the others row can trigger only
     * logout and mode change.
     */
    private val userOtherListener = object : UserOtherListener {
        override fun onLogOut() {
            userListener.onLogout()
        }

        override fun onChangeMode() {
            userListener.onChangeMode()
        }
    }

    fun setData(items: List<UserItem>) {
        // Clearing first reports the old range as removed, so the insert that follows starts at
        // position 0 on an empty list. With 3 old items and 5 new ones, this sends remove(0,3) and
        // then insert(0,5).
        clear()
        userItems.addAll(items)
        notifyItemRangeInserted(0, userItems.size)
    }

    private fun clear() {
        // An empty list sends no removal notice, which avoids a zero-length range.
        if (userItems.isEmpty()) return
        // The size is read before clear, because afterwards it would be 0 and the removal range
        // would be empty.
        val size = userItems.size
        userItems.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemViewType(position: Int): Int {
        return userItems[position].viewType.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            UserItemViewType.UserInfo.type -> {
                val binding = CellUserInfoBinding.inflate(inflater, parent, false)
                UserInfoViewHolder(
                    binding,
                    balanceUtils,
                    userListener
                )
            }
            UserItemViewType.UserLastStake.type -> {
                val binding = CellUserLastStakeBinding.inflate(inflater, parent, false)
                UserLastStakeViewHolder(
                    binding, { value ->
                        userSharedHelper.isRememberLastStake = value
                    }
                )
            }
            UserItemViewType.UserOthers.type -> {
                val binding = CellUserOthersBinding.inflate(inflater, parent, false)
                UserOthersViewHolder(
                    binding,
                    userOtherListener
                )
            }
            else -> {
                val binding = CellUserFunctionBinding.inflate(inflater, parent, false)
                UserFunctionViewHolder(
                    binding,
                    userListener
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = userItems[position]
        // A holder is bound only when the row at that position has the matching item class.
        // Otherwise the holder is left untouched.
        when (holder) {
            is UserInfoViewHolder -> {
                if (item is UserInfoItem) {
                    holder.bind(item)
                }
            }
            is UserOthersViewHolder -> {
                if (item is UserOtherItem) {
                    holder.bind(item)
                }
            }
            is UserFunctionViewHolder -> {
                if (item is UserFunctionItem) {
                    holder.bind(item)
                }
            }
            is UserLastStakeViewHolder -> {
                if (item is UserLastStakeItem) {
                    holder.bind(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return userItems.size
    }

    fun updateBalance(data: Balance) {
        // Only the first row is checked, and only when it is a UserInfoItem. Its account balance
        // is then overwritten with data.balance in text form.
        if (userItems.size > 0 && userItems[0] is UserInfoItem) {
            (userItems[0] as UserInfoItem).account.balance = data.balance.toString()
        }
    }
}
