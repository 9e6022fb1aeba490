/*
 * A framed panel that shows combo bonus figures for a bet: a title with the extra winnings, a
 * message line and a percentage value. Each setter writes one text view of the inflated binding,
 * so they can be called in any order after construction. Money amounts go through
 * Utils.bigDecimalMultiply and are prefixed with the operator's currency text.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.databinding.ComboBounsBinding
import com.ralbedex.sportsscore.model.Bet
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.util.ViewUtils

class BonusView : FrameLayout {

    private lateinit var binding: ComboBounsBinding

    companion object {
        val TAG = BonusView::class.java.simpleName
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Built on first use, so views that only set percentages never fetch the operator config.
     */
    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        // Attaches the layout to this view, and every setter relies on binding being assigned
        // here.
        binding = DataBindingUtil.inflate(inflater, R.layout.combo_bouns, this, true)

        val bgColor = AttrUtils.getThemeColor(context, R.attr.comboBg)
        // The background is a rectangle with a 4.0f corner radius in the theme's comboBg color.
        val bgShape = ViewUtils.instance.getRectangle(bgColor, 4.0f)
        binding.clBonusContainer.background = bgShape
    }

    fun setTitleVisibility(visibility: Int) {
        binding.tvBonusTitle.visibility = visibility
    }


    /**
     * Extra winnings are the odds gained by the bonus times the stake: odds of 2.5 with the bonus
     * against 2.0 without, on a stake of 10, give 0.5 × 10 = 5. The currency text is joined to the
     * amount with no space.
     */
    fun setExtra(bet: CalculateBet.Bet, stake: Double) {
        setTitleVisibility(View.VISIBLE)

        val extraWinning = (bet.trueOddsComboBonusIncluded - bet.trueOdds)
        val str = Utils.bigDecimalMultiply(extraWinning, stake).toString()
        val extra = operatorConfig.currencyDisplay.displayText + str

        val text = context.getString(R.string.ExtraWinnings, extra)
        binding.tvBonusTitle.text = text
    }

    /**
     * The percentage is truncated, not rounded, so 12.9 gives "12".
     */
    fun setPercentMessage(comboBonusPercentage: Double) {
        val comboBonusPercentage =
            comboBonusPercentage.toInt().toString()
        setMessage(comboBonusPercentage, R.string.AllLinesGetBonus)
    }

    fun setReturnMessage(bet: Bet) {
        // The bonus is returns times percent / 100, so returns of 40 at 5 percent give 2. Unlike
        // setExtra, a space separates the currency and the amount.
        val extraBonus = Utils.bigDecimalMultiply(bet.returns, bet.comboBonusPercentage / 100.0)
        val extra = operatorConfig.currencyDisplay.displayText + " " + extraBonus

        setMessage(extra, R.string.ExtraWinningsRowMessage)
    }

    private fun setMessage(param: String, msgResId: Int) {
        val msg = context.getString(msgResId, param)

        binding.tvBonusMsg.text = msg
    }

    fun setPercentage(comboBonusPercentage: Double) {
        val percent = comboBonusPercentage.toInt().toString() + "%"
        binding.tvBonusValue.text = percent
    }
}
