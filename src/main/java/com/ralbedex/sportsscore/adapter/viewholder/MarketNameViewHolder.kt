package com.ralbedex.sportsscore.adapter.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.EventViewClickListener
import com.ralbedex.sportsscore.data.dao.EventViewDao
import com.ralbedex.sportsscore.data.observable.EventListCollapsed
import com.ralbedex.sportsscore.databinding.CellEventViewMarketBinding
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.EventViewUtils
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.google.gson.Gson

/**
 * Binds one market row: the header shows the market name and the arrow and pin icons, and a style
 * view holding the market's selection cells is added to the container as its second child.
 */
class MarketNameViewHolder(
    val binding: CellEventViewMarketBinding,
    private val eventViewDao: EventViewDao,
    private val bettingObserver: BettingObserver,
    private val clickListener: EventViewClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Chooses the style view for each market in addCells.
     */
    private val utils: EventViewUtils = EventViewUtils.newInstance()
    fun bind(
        market: Market,
        position: Int,
    ) {
        // A selected market is collapsed, so isSelected true means the arrow is shown as selected
        // and the cell view is hidden.
        binding.imEventViewMarketArrow.isSelected = market.isSelected
        binding.imEventViewMarketPin.isSelected = market.isPinned
        // A recycled holder can still hold the style view from an earlier bind at index 1.
        // Removing it first keeps one cell view at most, instead of stacking them.
        if (binding.llEventViewListCellContainer.childCount >= 2) {
            binding.llEventViewListCellContainer.removeViewAt(1)
        }
        // New listeners are made on every bind, so clicks act on the market bound now and not on
        // one bound earlier to this recycled holder.
        setOnClickListener(market)

        binding.tvEventViewMarketName.text = market.marketType.name

        addCells(market, position)

        binding.tvEventViewArrowClick.isSelected = market.isSelected
        // addCells can return without adding a view, so the container is checked again before
        // index 1 is used.
        if (binding.llEventViewListCellContainer.childCount >= 2) {
            binding.llEventViewListCellContainer[1].visibility =
                if (market.isSelected) View.GONE else View.VISIBLE
        }
    }

    /**
     * Nothing is added when a market has no selections and is not suspended, or when no style
     * matches the market.
     */
    private fun addCells(market: Market, position: Int) {
        // A market without selections is only shown when it is suspended
        if ((market.selections.isNullOrEmpty()) && !market.isSuspended) {
            Log.e(TAG, "market " + market.name + " selections is null, isSuspended is false and position " + position)
            Log.e(TAG, "market " + Gson().toJson(market))
            return
        }

        val styleView: StyleView = utils.getStyleByMarketId(itemView.context, market)
            ?: return

        // These two styles are given the event's participants before setData.
        if (styleView is MarketStyle6) {
            styleView.setParticipants(eventViewDao.participants)
        }
        if (styleView is MarketStyle10) {
            styleView.setParticipants(eventViewDao.participants)
        }
        // Selection flags must be updated before setData so the style view draws the current
        // bet-slip state.
        setPressedSelection(market)
        styleView.setData(market)
        binding.llEventViewListCellContainer.addView(styleView as View)
    }

    /**
     * Marks a selection as selected only if its id is among the betting observer's current
     * selections. A null or empty list clears every flag.
     */
    private fun setPressedSelection(market: Market) {
        market.selections.forEach { selection: Selection ->
            val targetButtons = bettingObserver.getSelections().value
            if (targetButtons.isNullOrEmpty()) {
                selection.isSelected = false
                return@forEach
            }
            val buttonMatch = targetButtons.find { button -> button.id == selection.id }
            selection.isSelected = buttonMatch != null
        }
    }

    private fun setOnClickListener(market: Market) {
        binding.tvEventViewPinClick.setOnClickListener(EventViewOnClickListener(market, binding, clickListener))
        binding.tvEventViewArrowClick.setOnClickListener(EventViewOnClickListener(market, binding, clickListener))
    }

    class EventViewOnClickListener(
        val market: Market,
        val binding: CellEventViewMarketBinding,
        val clickListener: EventViewClickListener,
    ) : View.OnClickListener {
        private val container: LinearLayout = binding.llEventViewListCellContainer
        private val imArrow: ImageView = binding.imEventViewMarketArrow
        private val imPin: ImageView = binding.imEventViewMarketPin

        /**
         * The same listener class is used for both click targets and tells them apart by view id.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tv_event_view_pin_click -> {
                    // Pinning does nothing when sportId is null. Otherwise the model flag and the
                    // icon are toggled, and the new pinned state is reported to the click
                    // listener.
                    market.sportId?.let {
                        market.isPinned = !market.isPinned
                        imPin.isSelected = !imPin.isSelected
                        clickListener.onPin(it, market.id, market.isPinned)
                    }
                }
                R.id.tv_event_view_arrow_click -> {
                    market.isSelected = !market.isSelected
                    imArrow.isSelected = market.isSelected
                    // The container can hold only the header if addCells added no cell view.
                    if (container.childCount >= 2) {
                        setCellVisibility()
                    }
                }
            }
        }

        /**
         * Collapsing a market calls EventListCollapsed.remove and expanding it calls add, before
         * the cell view is hidden or shown to match.
         */
        private fun setCellVisibility() {
            if (market.isSelected)
                EventListCollapsed.remove()
            else
                EventListCollapsed.add()
            container[1].visibility = if (market.isSelected) View.GONE else View.VISIBLE
        }
    }
    companion object {
        /**
         * Log tag used by addCells when it skips a market.
         */
        val TAG: String = MarketNameViewHolder::class.java.simpleName
    }
}
