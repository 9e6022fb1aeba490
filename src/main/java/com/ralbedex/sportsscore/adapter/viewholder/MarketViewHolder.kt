/*
 * Fills one row of betting odds cells for an event, for the game part picked by the row's adapter
 * position. bind sets the three column headers and the cell visibility first. It then stops early
 * if the event is suspended or has no markets. Otherwise it filters the event's markets to the
 * type ids that MarketDao gives for this row, resets every cell, and draws each main-line
 * selection into the cell that matches its market type prefix and outcome. Each selection's
 * pressed state comes from bettingObserver's current selections, and each tap is sent back to
 * bettingObserver.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.MarketDao
import com.ralbedex.sportsscore.databinding.ViewholderMarketsBinding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.OddsCellView
import com.ralbedex.sportsscore.viewmodel.BettingObserver

/**
 * Holds the generated row binding plus bettingObserver, which is read for the current bet
 * selections and notified when a cell is tapped.
 */
class MarketViewHolder(val binding: ViewholderMarketsBinding, private val bettingObserver: BettingObserver) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val TAG: String = MarketViewHolder::class.java.simpleName
    }

    /**
     * Taken once from the root view when the holder is built, and passed to MarketName on every
     * bind.
     */
    private var context = binding.root.context

    /**
     * The sportId parameter drives the name, market id and visibility lookups, while the suspend
     * and reset helpers use event.sportId.
     */
    fun bind(event: Event, sportId: String) {
        //set market name
        setMarketName(event, sportId)

        //set visibility by market
        val gameParts = MarketDao.getGameParts(if (event.isLive) 0 else 1, event.sportId)
        val gamePartResId = gameParts[bindingAdapterPosition]
        val markets = event.markets
        var gamePartMarkets = ArrayList<Market>()
        // Runs before the early returns, so headers and cell visibility are set even for suspended
        // or empty events.
        setView(sportId, gamePartResId, event)

        //set all suspend
        if (event.isSuspended) {
            setAllSuspend(this, event.sportId)
            return
        }

        //set all gone
        if (markets.size <= 0) {
            setAllRemove(this, event.sportId)
            return
        }

        //set markets
        val marketTypeIds =
            if (checkMarketIsNext(sportId)) MarketDao.getNextMarketTypeIds(sportId, event) else MarketDao.getMarketTypeIds(sportId, event.isLive, bindingAdapterPosition)
        // Keeps markets in event order. A market whose type id appears twice in marketTypeIds is
        // added twice. Example: markets of types 1_1, 2_1 and ids [2_1] give just the 2_1 market.
        for (market in markets) {
            for (marketTypeId in marketTypeIds) {
                if (market.marketType.id == marketTypeId) {
                    gamePartMarkets.add(market)
                }
            }
        }
        // A recycled holder may still show cells from an earlier bind, so every cell goes through
        // setRemove before only the matched markets are drawn.
        setAllRemove(this, event.sportId)
        setMarkets(gamePartMarkets)
    }

    /**
     * Rows at position 4 for sport "2" and position 2 for sport "19" use the event-dependent next
     * market ids instead of the per-position ids.
     */
    private fun checkMarketIsNext(sportId: String): Boolean {
        return when {
            sportId == "2" && bindingAdapterPosition == 4 -> {
                true
            }
            sportId == "19" && bindingAdapterPosition == 2 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    private fun setView(sportId: String, gamePartResId: Int, itemEvent: Event) {
        setMarketCellsVisibility(sportId, gamePartResId)
        setTieVisibility(sportId, itemEvent)
    }

    /**
     * For sports 8, 22, 59 and 64 the tie cell depends on the event's markets. Every other sport
     * decides it from the sport id alone.
     */
    private fun setTieVisibility(sportId: String, event: Event) {
        when (sportId) {
            "8", "22", "59", "64" -> {
                setTieGone(MarketDao.isTieGone(event.markets))
            }
            else -> {
                setTieGone(MarketDao.isTieGone(event.sportId))
            }
        }
    }

    /**
     * With more than one name ending, the three headers are filled. With fewer, the 1x2 header
     * shows the handicap name and the other two are emptied. Sport "6" at position 2 instead takes
     * its headers from the matching tennis markets and leaves the handicap header unchanged.
     */
    private fun setMarketName(event: Event, sportId: String) {
        val marketName = MarketName(context, bindingAdapterPosition, event, sportId)
        if (marketName.getMarketNameEnds().size > 1) {
            if (sportId == "6" && bindingAdapterPosition == 2) {
                for (market in event.markets) {
                    val marketType = market.marketType.id ?: ""
                    setTennisMarketName(marketType, market, marketName)
                }
            } else {
                binding.tvMarketTypeHdp.setText(marketName.getMarketHdpName())
                binding.tvMarketTypeOu.setText(marketName.getMarketOuName())
                binding.tvMarketType1x2.setText(marketName.getMarket1x2Name())
            }
        } else {
            binding.tvMarketTypeHdp.setText("")
            binding.tvMarketTypeOu.setText("")
            binding.tvMarketType1x2.setText(marketName.getMarketHdpName())
        }
    }

    /**
     * Only markets 713 and 709 with non-null metadata change a header: 713 sets the over/under
     * header and 709 sets the 1x2 header.
     */
    private fun setTennisMarketName(marketType: String, market: Market, marketName: MarketName) {
        if (bindingAdapterPosition == 2 && (marketType == "713" || marketType == "709")) {
            if (market.metadata != null) {
                if (marketType == "713") {
                    binding.tvMarketTypeOu.setText(marketName.getTennisMarketOuName(market))
                } else {
                    binding.tvMarketType1x2.setText(marketName.getTennisMarket1x2Name(market))
                }
            }
        }
    }

    /**
     * In the three-market layout, sport "6" shows handicap only for the full-time part and shows
     * the exactly cell only for the next-game part. Every other sport shows handicap and hides
     * exactly. Outside that layout, handicap and over/under are hidden and the exactly cell keeps
     * its current visibility.
     */
    private fun setMarketCellsVisibility(sportId: String, gamePartResId: Int) {
        when {
            MarketDao.isShow3Markets(sportId) -> {
                when (sportId) {
                    "6" -> {
                        if (gamePartResId == R.string.market_full_time) {
                            setHdpVisibility(View.VISIBLE)
                            binding.ocvExactlyOu.visibility = View.GONE
                        } else {
                            setHdpVisibility(View.GONE)
                            if (gamePartResId == R.string.market_next_game) {
                                binding.ocvExactlyOu.visibility = View.VISIBLE
                            } else {
                                binding.ocvExactlyOu.visibility = View.GONE
                            }
                        }
                    }
                    else -> {
                        setHdpVisibility(View.VISIBLE)
                        binding.ocvExactlyOu.visibility = View.GONE
                    }
                }
            }
            else -> {
                setHdpVisibility(View.GONE)
                setOuGone()
            }
        }
    }

    private fun setHdpVisibility(visibility: Int) {
        binding.tvMarketTypeHdp.visibility = visibility
        binding.llMarketHdpContainer.visibility = visibility
    }

    private fun setOuGone() {
        binding.tvMarketTypeOu.visibility = View.GONE
        binding.llMarketOuContainer.visibility = View.GONE
    }

    /**
     * The first two characters of the type id pick the column, for example "2_5" gives "2_" and
     * "701" gives "70". A null id becomes "0" and matches no column, and any non-null id must have
     * at least two characters. A suspended market goes to setMarketSuspend, which only handles
     * "1_", "2_" and "3_".
     */
    private fun setMarkets(gamePartMarkets: MutableList<Market>) {
        gamePartMarkets.forEach { market ->
            var marketType = market.marketType.id?.substring(0, 2) ?: "0"
            if (market.isSuspended) {
                setMarketSuspend(marketType, this)
            } else {
                market.selections.forEach { selection ->
                    if (checkSelectionIsMainPointLine(selection, marketType)) {
                        if (!checkDisable(selection, market, marketType)) {
                            // The full type id is stored on the selection, so bettingObserver
                            // receives it when the cell is tapped.
                            selection.marketType = market.marketType.id!!
                            setPressedSelection(selection)
                            // "1_" and "70" feed the 1x2 cells, "2_" feeds handicap, and "3_" and
                            // "71" feed over/under. Other prefixes draw nothing.
                            when (marketType) {
                                "1_","70" -> {
                                    set1x2(selection)
                                }
                                "2_" -> {
                                    setHdp(selection)
                                }
                                "3_","71" -> {
                                    setOu(selection)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A selection counts when its first tag is "MainPointLine" or when the prefix is "1_". The
     * prefix is only two characters, so "70" and "71" markets need the tag. tags must be non-null.
     */
    private fun checkSelectionIsMainPointLine(selection: Selection, marketTypeId: String): Boolean {
        if (selection.tags!!.isNotEmpty()) {
            if (selection.tags!![0].contentEquals("MainPointLine")) {
                return true
            }
        }
        if (marketTypeId.startsWith("1_")) {
            return true
        }
        return false
    }

    /**
     * A disabled selection suspends only its own cell and returns true, so setMarkets skips
     * drawing it.
     */
    private fun checkDisable(selection: Selection, market: Market, marketType: String): Boolean {
        if (selection.isDisabled) {
            setSelectionSuspend(market, marketType, selection, this)
            return true
        }
        return false
    }

    /**
     * The selection is marked selected when its id matches one in bettingObserver's current
     * selections. A null or empty list clears the mark.
     */
    private fun setPressedSelection(selection: Selection) {
        val value = bettingObserver.getSelections().value
        if (!value.isNullOrEmpty()) {
            var betSelection = value.find { it.id == selection.id }
            selection.isSelected = betSelection != null
        } else {
            selection.isSelected = false
        }
    }

    private fun setTieGone(gone: Boolean) {
        val visibility = if (gone) View.GONE else View.VISIBLE
        binding.ocvTie1x2.visibility = visibility
    }

    /**
     * The tie cell is only touched when MarketDao says the sport has a tie.
     */
    private fun setAllSuspend(holder: MarketViewHolder, sportId: String) {
        if (!MarketDao.isTieGone(sportId)) {
            holder.binding.ocvTie1x2.setSuspend()
        }
        holder.binding.ocvHomeHdp.setSuspend()
        holder.binding.ocvAwayHdp.setSuspend()
        holder.binding.ocvHomeOu.setSuspend()
        holder.binding.ocvAwayOu.setSuspend()
        holder.binding.ocvHome1x2.setSuspend()
        holder.binding.ocvAway1x2.setSuspend()
        holder.binding.ocvExactlyOu.setSuspend()
    }

    private fun setAllRemove(holder: MarketViewHolder, sportId: String) {
        if (!MarketDao.isTieGone(sportId)) {
            holder.binding.ocvTie1x2.setRemove()
        }
        holder.binding.ocvHome1x2.setRemove()
        holder.binding.ocvAway1x2.setRemove()
        holder.binding.ocvHomeHdp.setRemove()
        holder.binding.ocvAwayHdp.setRemove()
        holder.binding.ocvHomeOu.setRemove()
        holder.binding.ocvAwayOu.setRemove()
        holder.binding.ocvExactlyOu.setRemove()
    }

    private fun setMarketSuspend(marketType: String, holder: MarketViewHolder) {
        when (marketType) {
            "1_" -> {
                holder.binding.ocvHome1x2.setSuspend()
                holder.binding.ocvAway1x2.setSuspend()
                holder.binding.ocvTie1x2.setSuspend()
            }
            "2_" -> {
                holder.binding.ocvHomeHdp.setSuspend()
                holder.binding.ocvAwayHdp.setSuspend()
            }
            "3_" -> {
                holder.binding.ocvHomeOu.setSuspend()
                holder.binding.ocvAwayOu.setSuspend()
            }
        }
    }

    /**
     * Selections without an outcome type are ignored. In the handicap column, any outcome other
     * than "Home" suspends the away cell. "Exactly" suspends its cell only when the market id
     * itself is "713".
     */
    private fun setSelectionSuspend(market: Market, marketType: String, selection: Selection, holder: MarketViewHolder) {
        if (selection.outcomeType.isNullOrEmpty()) {
            return
        }
        when (marketType) {
            "1_" -> {
                when {
                    selection.outcomeType!!.contentEquals("Home") -> {
                        holder.binding.ocvHome1x2.setSuspend()
                    }
                    selection.outcomeType!!.contentEquals("Away") -> {
                        holder.binding.ocvAway1x2.setSuspend()
                    }
                    selection.outcomeType!!.contentEquals("Tie") -> {
                        holder.binding.ocvTie1x2.setSuspend()
                    }
                }
            }
            "2_" -> {
                when {
                    selection.outcomeType!!.contentEquals("Home") -> {
                        holder.binding.ocvHomeHdp.setSuspend()
                    }
                    else -> {
                        holder.binding.ocvAwayHdp.setSuspend()
                    }
                }
            }
            "3_" -> {
                when {
                    selection.outcomeType!!.contentEquals("Over") -> {
                        holder.binding.ocvHomeOu.setSuspend()
                    }
                    selection.outcomeType!!.contentEquals("Under") -> {
                        holder.binding.ocvAwayOu.setSuspend()
                    }
                    selection.outcomeType!!.contentEquals("Exactly") -> {
                        if (market.id == "713") {
                            holder.binding.ocvExactlyOu.setSuspend()
                        }
                    }
                }
            }
        }
    }

    /* set values */
    private fun setOnClick(view: OddsCellView, selection: Selection) {
        // Each bind replaces the previous listener, so a tap toggles the selection from this bind.
        // The cell is disabled during the tap, bettingObserver is notified, and the cell is
        // enabled again after 800 ms, which blocks repeated taps in that window.
        view.setSelected(selection.isSelected ?: false)
        view.setOnClickListener { visibleView ->
            visibleView.setEnabled(false)
            selection.isSelected = !(selection.isSelected ?: false)
            visibleView.isSelected = selection.isSelected!!
            bettingObserver.updateBettingSelections(selection)
            visibleView.postDelayed({ visibleView.setEnabled(true) }, 800)
        }
    }

    /**
     * The click state is set first, then the points label, then the odds taken from the selection.
     */
    private fun setSelectionValue(ocv: OddsCellView, points: String, selection: Selection) {
        setOnClick(ocv, selection)
        ocv.setPoints(points)
        ocv.setOddsBySelection(selection)
    }

    /**
     * Null points are written back to the selection as 0.0. Labels read 1.5 as "+1.5", zero
     * (including -0.0) as "0" and -0.5 as "-0.5". outcomeType must be non-null, and any outcome
     * other than "Home" goes to the away cell.
     */
    private fun setHdp(selection: Selection) {
        if (selection.points == null) {
            selection.points = 0.0
        }
        val points = if (selection.points!! > 0) {
            "+" + selection.points
        } else if (0.0 <= selection.points!! && selection.points!! <= 0.0) {
            "0"
        } else {
            selection.points.toString()
        }
        if (selection.outcomeType!!.contentEquals("Home")) {
            setSelectionValue(binding.ocvHomeHdp, points, selection)
        } else {
            setSelectionValue(binding.ocvAwayHdp, points, selection)
        }
    }

    /**
     * Points are shown after a letter, so Over 2.5 reads "O 2.5". Unknown outcomes draw nothing.
     */
    private fun setOu(selection: Selection) {
        if (selection.outcomeType.isNullOrEmpty()) {
            return
        }
        when {
            selection.outcomeType!!.contentEquals("Over") -> {
                setSelectionValue(binding.ocvHomeOu, "O ${selection.points}", selection)
            }
            selection.outcomeType!!.contentEquals("Under") -> {
                setSelectionValue(binding.ocvAwayOu, "U ${selection.points}", selection)
            }
            selection.outcomeType!!.contentEquals("Exactly") -> {
                setSelectionValue(binding.ocvExactlyOu, "E ${selection.points}", selection)
            }
        }
    }

    /**
     * Home shows "1" and Away shows "2". Any other non-empty outcome goes to the tie cell as "X".
     */
    private fun set1x2(selection: Selection) {
        if (selection.outcomeType.isNullOrEmpty()) {
            return
        }
        when {
            selection.outcomeType!!.contentEquals("Home") -> {
                setSelectionValue(binding.ocvHome1x2, "1", selection)
            }
            selection.outcomeType!!.contentEquals("Away") -> {
                setSelectionValue(binding.ocvAway1x2, "2", selection)
            }
            else -> {
                setSelectionValue(binding.ocvTie1x2, "X", selection)
            }
        }
    }
}
