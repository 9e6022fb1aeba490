/*
 * Binds the remember-last-stake switch and forwards every checked change to the callback. Setting
 * isChecked in bind also fires that callback when the new value differs from the switch's current
 * state.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.databinding.CellUserLastStakeBinding
import com.ralbedex.sportsscore.model.UserLastStakeItem

class UserLastStakeViewHolder(private val binding: CellUserLastStakeBinding,
                              checkListener: (Boolean) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.swUserLastStake.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> checkListener(isChecked) }
    }

    fun bind(item: UserLastStakeItem) {
        binding.swUserLastStake.isChecked = item.isRememberLastStake
    }
}
