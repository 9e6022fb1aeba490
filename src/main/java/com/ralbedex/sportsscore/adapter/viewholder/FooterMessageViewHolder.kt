/*
 * Renders the list footer, which either hides itself or offers to load more events. bind picks its
 * state from the loaded, collapsed and outright flags. A tap on the container switches to the
 * loading look first and only then calls moreEventsListener, so the row changes before the request
 * starts.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellFooterMessageBinding
import com.ralbedex.sportsscore.util.Utils

class FooterMessageViewHolder(private val binding: CellFooterMessageBinding,
                              moreEventsListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context
    companion object {
        val TAG: String = FooterMessageViewHolder::class.java.simpleName
    }

    init {
        binding.clFooterContainer.setOnClickListener {
            binding.pbFooterMessage.visibility = View.VISIBLE
            binding.tvFooterMessage.text = context.getString(R.string.footer_loading)

            moreEventsListener()
        }
    }

    fun bind(isAllCollapsed: Boolean, isAllLoaded: Boolean, isOutrightTab: Boolean? = false) {
        when {
            // isOutrightTab == true treats a null flag as false, so a collapsed footer is hidden
            // only on the outright tab, while an all-loaded list hides it on any tab.
            isAllLoaded || (isAllCollapsed && isOutrightTab == true) -> {
                binding.clFooterContainer.visibility = View.GONE
                binding.clFooterContainer.setPadding(0, 0, 0, 0)
            }
            else -> {
                binding.clFooterContainer.visibility = View.VISIBLE
                val pTop = Utils.getDpToPx(14)
                val pBot = Utils.getDpToPx(30)
                binding.clFooterContainer.setPadding(0, pTop, 0, pBot)
                // Collapsed means the user must tap, so there is no spinner and the text is
                // tap-to-view; otherwise the spinner and loading text show.
                binding.pbFooterMessage.visibility = if (!isAllCollapsed) View.VISIBLE else View.GONE
                binding.tvFooterMessage.text =
                        if (isAllCollapsed) context.getString(R.string.footer_tap_to_view)
                        else context.getString(R.string.footer_loading)
            }
        }
    }
}
