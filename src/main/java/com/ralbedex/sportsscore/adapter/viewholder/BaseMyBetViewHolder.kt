/*
 * Shared base for bet-list holders: it stores the current MyBetCombo and gives subclasses helpers
 * to call from setData. Selection rows are rebuilt from the combo's bet, status icons, colors and
 * labels come from the settled-bet DAO, and profit, cash-out and odds-style texts are derived from
 * the Bet. Expansion state lives in the combo's isSelected flag, which rotationIcon flips together
 * with the arrow animation. operatorConfig must be assigned before setCashOut is called.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.animation.ObjectAnimator
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.data.dao.SettledBetDaoImp
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.fragments.MyBetClickListener
import com.ralbedex.sportsscore.model.Bet
import com.ralbedex.sportsscore.model.MyBetCombo
import com.ralbedex.sportsscore.model.SelectionX
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.BetUtils
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.view.CustomToast
import com.ralbedex.sportsscore.view.MyBetSelectionView
import com.google.android.material.button.MaterialButton

abstract class BaseMyBetViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Read by addSelections, copyBetDisplayId and rotationIcon, so it must be set before those
     * run.
     */
    internal var betCombo: MyBetCombo? = null
    fun getBetCombo() = betCombo
    fun setBetCombo(betCombo: MyBetCombo?) { this.betCombo = betCombo }
    val mContext: Context = rootView.context
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException; setCashOut reads
     * it.
     */
    lateinit var operatorConfig: BaseOperatorConfig
    val dao = SettledBetDaoImp.instance
    var myBetClickListener: MyBetClickListener? = null

    abstract fun setData()

    fun LinearLayout.removeSelections() {
        removeAllViews()
    }

    fun LinearLayout.addSelections(isSettled: Boolean) {
        // A null combo, bet or selection list adds nothing; otherwise each selection gets one
        // view, in ascending order, and event clicks go to myBetClickListener.
        betCombo?.bet?.selections?.sortedBy { it.order }?.forEach { selection ->
            with(MyBetSelectionView(mContext)) {
                setData(selection, isSettled)
                setEventViewClickListener {
                    myBetClickListener?.onClick(it)
                }
                this@addSelections.addView(this)
            }

        }
    }

    fun getBetType(bet: Bet): String {

        // A single combo bet gets the collapsed title for its selection count; any other type or
        // count uses the combo-option label.
        val betType = if (bet.numberOfBets == 1 && bet.type == BetType.COMBO.type) {
            BetUtils.getBetCollapsedTitle(mContext, bet.numberOfSelections)
        } else {
            BetUtils.getComboOption(mContext, bet.type, bet.numberOfSelections)
        }

        return betType
    }

    fun ImageView.setShowStatusIcon(status: String) {

        // A blank status returns early, so the ImageView keeps whatever image it had before.
        if (status.isEmpty() || status.isBlank()) return
        val statusIconId = dao.getStatusIcon(status)

        // A status without an icon (-1) leaves the image empty: ImageView drops an unknown id.
        setImageResource(statusIconId)
    }

    fun TextView.setStatusColor(status: String) {
        val statusColorId = dao.getStatusColor(status)
        val statusColor = AttrUtils.getThemeColor(mContext, statusColorId)
        setTextColor(statusColor)
    }

    fun TextView.setProfitColor(profit: String) {
        val statusColorId = dao.getProfitColor(profit)
        val color = AttrUtils.getThemeColor(mContext, statusColorId)
        setTextColor(color)
    }

    fun getStatus(status: String): String {
        return dao.getStatus(mContext, status)
    }

    fun copyBetDisplayId() {
        // Without a bet display id nothing is copied and no toast is shown.
        val betDisplayId = betCombo?.bet?.displayId ?: return
        systemCopy(mContext, betDisplayId)
        val message = mContext.getString(R.string.toast_copy_ticket_number)
        CustomToast.makeText(mContext, message, false, 0)
    }

    private fun systemCopy(context: Context, data: String) {
        val flash = "ticket_number"
        // If the clipboard service is missing nothing is copied, but copyBetDisplayId still shows
        // the toast.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = android.content.ClipData.newPlainText(flash, data)
        clipboard?.setPrimaryClip(clipData)
    }

    fun ImageView.rotationIcon() {
        betCombo?.let {
            // The !! means isSelected must be non-null whenever betCombo is set.
            it.isSelected = !it.isSelected!!
        }

        // Rotates 180 degrees from the current angle over 300 ms, so repeated calls flip the arrow
        // back and forth.
        val rotationIcon =
            ObjectAnimator.ofFloat(this, "rotation", rotation, rotation + 180f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
            }

        rotationIcon.start()
    }

    fun ImageView.isShowingSelections() {
        // Starts from 0 no matter the current angle and takes only 30 ms, so it sets the expanded
        // pose almost at once.
        val rotationIcon =
            ObjectAnimator.ofFloat(this, "rotation", 0f, 180f).apply {
                duration = 30
            }
        rotationIcon.start()
    }

    fun getProfitReturn(bet: Bet): String {
        // A bonus percentage is divided by 100 and passed with returns to
        // Utils.bigDecimalMultiply, and the result is added to returns; the stake is then
        // subtracted and the profit is formatted by Utils.getSecondDecimalPlace.
        val returnAmount = if (bet.comboBonusPercentage != 0.0) {
            val times =
                Utils.bigDecimalMultiply(bet.returns, bet.comboBonusPercentage / 100)
            val length = times.plus(bet.returns)
            length
        } else {
            bet.returns
        }
        val profit = returnAmount - bet.totalStake
        return Utils.getSecondDecimalPlace(profit)
    }

    protected fun setResult(selection: SelectionX, tvResult: TextView, tvResultText: TextView) {
        // The flag is true when there is no score, and in that case both result views are hidden.
        val showGameScore = selection.gameScore.isNullOrEmpty()

        if (showGameScore) {
            tvResult.visibility = View.GONE
            tvResultText.visibility = View.GONE
        } else {
            tvResult.text = selection.gameScore
            tvResult.visibility = View.VISIBLE
            tvResultText.visibility = View.VISIBLE
        }
    }


    protected fun setCashOut(bet: Bet, mbCashOut: MaterialButton) {
        // A missing or non-numeric amount becomes null, which hides the button even when cash-out
        // is enabled.
        val cashOutReturn: Double? = bet.cashOutInfoItem?.amount?.toDoubleOrNull()

        if (operatorConfig.isCashOutEnabled && cashOutReturn != null) {
            mbCashOut.visibility = View.VISIBLE
            val formatReturn = Utils.getSecondDecimalPlace(cashOutReturn)
            mbCashOut.text = mContext.getString(R.string.unsettled_cashout_return, formatReturn)
        } else {
            mbCashOut.visibility = View.GONE
        }
    }

    protected fun setOddsStyle(tvOddUi: TextView, bet: Bet) {
        // Only SINGLE and COMBO bets show the label; an unrecognized style leaves it visible with
        // empty text.
        tvOddUi.visibility = if (bet.type == BetType.SINGLE.type || bet.type == BetType.COMBO.type) {
            val oddsStyle = bet.displayOddsStyle
            val tvOddsType = when (oddsStyle) {
                "Indonesian" -> mContext.getString(R.string.my_bet_odds_indonesian)
                "HongKong" -> mContext.getString(R.string.my_bet_odds_hongkong)
                "Malaysian" -> mContext.getString(R.string.my_bet_odds_malaysian)
                "Decimal" -> mContext.getString(R.string.my_bet_odds_decimal)
                else -> ""
            }

            tvOddUi.text = tvOddsType
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    companion object {
        val TAG: String = SettledComboViewHolder::class.java.simpleName
    }
}
