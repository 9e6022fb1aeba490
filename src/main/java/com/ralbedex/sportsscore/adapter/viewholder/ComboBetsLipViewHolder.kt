/*
 * Draws one selection row of a combo bet slip from a BettingItem and shows its status as message
 * text, a disabled overlay and a suspend flag on the adapter. bind stores the item, restores the
 * selection and market lines when either status is not NORMAL, and then handles placeBetStatus
 * ahead of the item status. Each status path sets mMsg, records a PlaceBetErrorType through
 * updateErrorType and renders it through updateByMag, so the message must be set before rendering.
 * The error type is kept across binds, and it decides whether adapter.suspend(false) is sent when
 * the row leaves the suspended state.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.BetsLipAdapter
import com.ralbedex.sportsscore.databinding.CellComboBetsLipLineBinding
import com.ralbedex.sportsscore.enum_.ItemStatus
import com.ralbedex.sportsscore.enum_.OddsStatus
import com.ralbedex.sportsscore.enum_.PlaceBetErrorType
import com.ralbedex.sportsscore.enum_.PlaceBetStatus
import com.ralbedex.sportsscore.model.BettingItem
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.OddsViewUtils
import com.ralbedex.sportsscore.util.Utils

class ComboBetsLipViewHolder(
    val adapter: BetsLipAdapter,
    private val binding: CellComboBetsLipLineBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val TAG: String = ComboBetsLipViewHolder::class.java.simpleName
    }

    private lateinit var bettingItem: BettingItem
    private val mContext: Context = binding.root.context
    private var mMsg = ""
    private var mErrorType: PlaceBetErrorType? = null
    private var mMarketBetsLip: String? = null
    private val oddsViewUtils = OddsViewUtils()

    /**
     * setDefault runs before any bind, so a new row starts with no message and the adapter is told
     * it is not suspended. The delete click resets the row before it asks the adapter to remove
     * the item at bindingAdapterPosition.
     */
    init {
        setDefault()
        binding.imBsDeleteBetting.setOnClickListener {
            setDefault()
            adapter.removeComboItem(bindingAdapterPosition)
        }
    }

    fun bind(bettingItem: BettingItem) {
        this.bettingItem = bettingItem
        Log.d(TAG, "combo betlip bind ${bindingAdapterPosition} status ${bettingItem.status.type}")
        // When either status is not NORMAL, dataRetrieve first puts back the cached market line
        // and the selection line and clears the overlay and suspension, before the status handlers
        // render again.
        if (bettingItem.placeBetStatus != PlaceBetStatus.NORMAL || bettingItem.status != ItemStatus.NORMAL)
            dataRetrieve()

        // placeBetStatus takes priority: with placeBetStatus SUSPEND and status ODDS_UPDATED, the
        // suspend message is shown and updateOdds is never called.
        if (bettingItem.placeBetStatus != PlaceBetStatus.NORMAL) {
            setPlaceBetStatus(bettingItem)
        } else {
            setItemStatus(bettingItem)
        }
    }

    private fun setItemStatus(bettingItem: BettingItem) {
        when (bettingItem.status) {
            ItemStatus.NORMAL -> {
                updateBetsLip()
            }
            ItemStatus.ODDS_UPDATED -> {
                updateOdds()
            }
            // LIMIT_UPDATED and SCORE_UPDATED both call adapter.setStakePotReturn(true) after the
            // data-changed message is shown.
            ItemStatus.LIMIT_UPDATED -> {
                showDataChangingMsg()
                adapter.setStakePotReturn(true)
            }
            ItemStatus.SCORE_UPDATED -> {
                updateScores()
                adapter.setStakePotReturn(true)
            }
            ItemStatus.SUSPEND -> {
                showSuspend()
            }
            ItemStatus.DANGER -> {
                showDanger()
            }
            ItemStatus.CLOSE -> {
                closeLine()
            }

            else -> {}
        }
    }

    private fun showDataChangingMsg() {
        updateErrorType(PlaceBetErrorType.DataChangeError)
        updateByMag()
    }

    private fun setPlaceBetStatus(bettingItem: BettingItem) {
        when (bettingItem.placeBetStatus) {
            // This branch is not reached from bind, because bind only calls this method when
            // placeBetStatus is not NORMAL.
            PlaceBetStatus.NORMAL -> {}
            PlaceBetStatus.CLOSE -> uncorrectableError(bettingItem.placeBetResponseError)
            PlaceBetStatus.SUSPEND -> suspendByError(bettingItem.placeBetResponseError)
            PlaceBetStatus.DISPLAY_ERROR -> displayError(bettingItem.placeBetResponseError)
            PlaceBetStatus.INVALID_SELECTION -> noAvailable()

            else -> {
                Log.e(TAG, "others place bet error didn't not handle.")
            }
        }
    }

    /**
     * PlaceBetStatus.CLOSE uses the server's message but is shown like a removed selection, with
     * the overlay and adapter suspension.
     */
    private fun uncorrectableError(msg: String) {
        mMsg = msg
        removeSelection()
    }

    private fun suspendByError(msg: String) {
        mMsg = msg
        updateErrorType(PlaceBetErrorType.SelectionSuspend)
        updateByMag()
        adapter.suspend(true)
    }

    private fun displayError(msg: String) {
        mMsg = msg
        updateErrorType(PlaceBetErrorType.DisplayError)
        updateByMag()
    }

    /**
     * updateErrorType(NoError) calls suspend(false) only if the row was in SelectionSuspend; the
     * call after it releases suspension in every case.
     */
    fun setDefault() {
        binding.viewComboDisable.visibility = View.GONE
        binding.tvComboErrorMsg.visibility = View.GONE
        setTextColor(binding.tvBottomSheetOdds, R.attr.oddsNormal)
        updateErrorType(PlaceBetErrorType.NoError)
        adapter.suspend(false)
    }

    /**
     * mMarketBetsLip holds the line that an earlier updateScores built in this holder. If it is
     * null or empty, the market text stays as it is.
     */
    private fun dataRetrieve() {
        binding.viewComboDisable.visibility = View.GONE

        if (mMarketBetsLip != null && mMarketBetsLip!!.isNotEmpty()) {
            binding.tvBsMarketBetslipline.text = mMarketBetsLip
        }

        if (bettingItem.selection.betslipLine != null && bettingItem.selection.betslipLine!!.isNotEmpty())
            binding.tvBsSelBetslipline.text = bettingItem.selection.betslipLine

        adapter.suspend(false)
    }

    private fun showSuspend() {
        mMsg = mContext.getString(R.string.error_msg_bs_is_suspended)
        updateErrorType(PlaceBetErrorType.SelectionSuspend)
        updateByMag()
        adapter.suspend(true)
    }

    private fun showDanger() {
        mMsg = mContext.getString(R.string.error_msg_danger)
        updateErrorType(PlaceBetErrorType.SelectionSuspend)
        updateByMag()
        adapter.suspend(true)
    }

    /**
     * All lines are refreshed first, so the closed row shows current odds, scores and names under
     * the overlay.
     */
    private fun closeLine() {
        setBetsLip()
        mMsg = mContext.getString(R.string.error_msg_bs_line_is_close)//for combo item
        removeSelection()
    }

    private fun noAvailable() {
        mMsg = mContext.getString(R.string.error_msg_bs_no_longer_available)
        removeSelection()
    }

    /**
     * SelectionRemoved is the only type that shows viewComboDisable. The overlay is hidden again
     * only by setDefault or dataRetrieve.
     */
    private fun removeSelection() {
        updateErrorType(PlaceBetErrorType.SelectionRemoved)
        updateByMag()
        adapter.suspend(true)
    }

    /**
     * Only leaving SelectionSuspend releases the suspension. SelectionSuspend followed by
     * DataChangeError calls suspend(false), while SelectionSuspend followed by SelectionSuspend
     * does not. The callers handle entering suspension themselves.
     */
    private fun updateErrorType(newType: PlaceBetErrorType) {
        if (mErrorType == PlaceBetErrorType.SelectionSuspend && newType != PlaceBetErrorType.SelectionSuspend)
            adapter.suspend(false)

        mErrorType = newType
    }

    private fun updateByMag() {
        updateErrorMsg()
    }

    /**
     * NoError hides the text but leaves the overlay alone. DataChangeError replaces mMsg with the
     * data-updated string and uses the data-changed colour. All other known types show the current
     * mMsg in the error colour, and a null type shows nothing.
     */
    private fun updateErrorMsg() {
        when (mErrorType) {
            PlaceBetErrorType.NoError -> {
                binding.tvComboErrorMsg.visibility = View.GONE
            }

            PlaceBetErrorType.SelectionRemoved -> {
                binding.viewComboDisable.visibility = View.VISIBLE
                setMessage(mMsg)
            }

            PlaceBetErrorType.SelectionSuspend -> {
                setMessage(mMsg)
            }

            PlaceBetErrorType.DataChangeError -> {
                mMsg = mContext.getString(R.string.error_msg_bs_data_is_updated)
                setMessage(mMsg, R.attr.oddsScoresPointsMsg)
            }

            PlaceBetErrorType.DisplayError -> {
                setMessage(mMsg)
            }

            PlaceBetErrorType.DuplicateSelection -> {
                setMessage(mMsg)
            }

            else -> {}
        }
    }

    private fun updateScores() {
        // Uses the first event and the market whose id matches the selection, else the first
        // market; if either list is empty, the market line and mMarketBetsLip are not changed.
        if (bettingItem.events.data.events.isNotEmpty() && bettingItem.events.data.markets.isNotEmpty()) {
            val event = bettingItem.events.data.events[0]
            val market = bettingItem.events.data.markets.firstOrNull { it.id == bettingItem.selection.marketId } ?: bettingItem.events.data.markets[0]

            // The score prefix is used only when the event is live and has a score. For example, a
            // home score of 2 and an away score of 1 are passed with market.betSlipLine into the
            // bs_market_betslip format.
            mMarketBetsLip = if (event.score != null && event.isLive)
                mContext.getString(
                    R.string.bs_market_betslip,
                    event.score?.homeScore,
                    event.score?.awayScore,
                    market.betSlipLine
                )
            else
                market.betSlipLine


            // For SCORE_UPDATED the line is shown with a rounded background from index 0 to the
            // last ']' in the line, and the data-changed message is raised.
            binding.tvBsMarketBetslipline.text = if (bettingItem.status == ItemStatus.SCORE_UPDATED) {
                updateErrorType(PlaceBetErrorType.DataChangeError)
                updateByMag()
                Utils.setTextRoundedBg(
                    binding.tvBsMarketBetslipline,
                    mMarketBetsLip,
                    0,
                    mMarketBetsLip!!.lastIndexOf(']')
                )
            } else {
                mMarketBetsLip
            }
        }
    }

    /**
     * The odds text is always refreshed. The arrow, the changed-odds styling and the data-changed
     * message are applied only when oddsStatus is not STATUS_NORMAL. The odds colour goes back to
     * normal only in setDefault.
     */
    private fun updateOdds() {
        mContext ?: return
        val odds = bettingItem.selection.displayOdds?.decimal

        binding.tvBottomSheetOdds.text = mContext.getString(R.string.bs_odds, odds)

        if (bettingItem.oddsStatus == OddsStatus.STATUS_NORMAL) return//if status is normal, no need to update odd status

        updateErrorType(PlaceBetErrorType.DataChangeError)
        updateByMag()
        oddsViewUtils.setOddsArrow(bettingItem, binding.avBsArrow)
        oddsViewUtils.setOddsChanged(bettingItem, binding.tvBottomSheetOdds, true)
    }

    /**
     * The icon follows the colour: the default error colour gets the error icon, and any other
     * colour gets the data-changed icon.
     */
    private fun setMessage(msg: String, color: Int = R.attr.bottomSheetErrorMsg) {
        binding.tvComboErrorMsg.setTextColor(
            AttrUtils.getThemeColor(
                binding.root.context,
                color
            )
        )
        binding.tvComboErrorMsg.text = msg
        binding.tvComboErrorMsg.visibility = View.VISIBLE
        binding.tvComboErrorMsg.setCompoundDrawablesWithIntrinsicBounds(
            if (color == R.attr.bottomSheetErrorMsg) R.drawable.ic_betting_error_msg else R.drawable.ic_betting_data_changed_msg, 0, 0, 0
        )
    }

    private fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(AttrUtils.getThemeColor(mContext, color))
    }

    /**
     * A selection whose points equal zero, checked through Utils.isZero with -0.0, has its
     * betslipLine in the stored item rewritten. For example, the name "Home" becomes "Home 0".
     */
    private fun updateBetsLip() {
        val selection = bettingItem.selection

        if (selection.points != null && Utils.isZero(selection.points!!.toDouble(), -0.0)) {
            selection.betslipLine = selection.name + " 0"
        }
        setBetsLip()
    }

    /**
     * updateOdds and updateScores run first and may raise the data-changed message. If the event
     * list is empty, a default Event() supplies the event line and the live flag.
     */
    private fun setBetsLip() {
        updateOdds()
        updateScores()
        val selection = bettingItem.selection
        val event = if (bettingItem.events.data.events.isEmpty()) Event() else bettingItem.events.data.events[0]
        binding.tvBsEventBetslipline.text = event.betslipLine
        binding.tvLiveLabel.visibility = if (!event.isLive) View.GONE else View.VISIBLE
        binding.tvBsSelBetslipline.text = selection.betslipLine
    }
}
