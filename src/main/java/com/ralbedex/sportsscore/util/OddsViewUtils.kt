/*
 * Writes odds into TextViews and colours them from theme attributes, with a timed flash when odds
 * change. OddsUtils maps odds or a change status to an attribute id, where -1 means there is
 * nothing to show. AttrUtils then resolves that id against the view's theme. On a change the view
 * is tinted at once, and a Handler callback four seconds later restores the normal odds colour.
 */
package com.ralbedex.sportsscore.util

import android.os.Handler
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.model.BettingItem
import com.ralbedex.sportsscore.model.Selection

class OddsViewUtils {

    /**
     * 设置赔率文本及颜色
     */
    fun setOddsWithMouse(odds: String, textView: TextView) {
        textView.text = textView.context.getString(R.string.bs_odds, odds)
        setTextColorByOdds(odds, textView)
    }

    /**
     * 设置单条赔率信息
     */
    fun setOddsCellView(selection: Selection, textView: TextView) {
        val odds = OddsUtils.getInstance().getOdds(selection)
        textView.text = odds
        setTextColorByOdds(odds, textView)
    }

    /**
     * 根据赔率修改字体颜色
     */
    private fun setTextColorByOdds(odds: String, textView: TextView) {
        val colorAttrId = OddsUtils.getInstance().getOddsTextColor(odds)
        val color = AttrUtils.getThemeColor(textView.context, colorAttrId)
        textView.setTextColor(color)
    }

    /**
     * 设置单条赔率变化时的状态
     */
    fun setOddsChanged(selection: Selection, textView: TextView) {
        val oddsColorAttrId = OddsUtils.getInstance().getOddsColor(selection.updateOddsStatus ?: 0)
        if (oddsColorAttrId != -1) {
            val color = AttrUtils.getThemeColor(textView.context, oddsColorAttrId)
            textView.setTextColor(color)
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the main thread.
            Handler().postDelayed({
                setOddsCellView(selection, textView)
            }, 4000L)
            // The status is cleared right away, before the delayed restore runs; that callback
            // rewrites both text and colour from the selection.
            selection.updateOddsStatus = 0
        }
    }

    /**
     * 设置注单赔率变化时的状态
     */
    fun setOddsChanged(bettingItem: BettingItem, textView: TextView, isComboBet: Boolean) {
        val oddsColorAttrId = OddsUtils.getInstance().getBetOddsColor(bettingItem.oddsStatus.status)
        if (oddsColorAttrId != -1) {
            val oddsColor = AttrUtils.getThemeColor(textView.context, oddsColorAttrId)
            textView.setTextColor(oddsColor)
            Handler().postDelayed({
                // For a combo bet with numberOfBetsByType 1, the colour follows the decimal
                // display odds; otherwise it follows OddsUtils' formatted odds. Only the colour is
                // restored here, not the text.
                if (isComboBet && bettingItem.bet.numberOfBetsByType == 1) {
                    setTextColorByOdds(bettingItem.selection.displayOdds.decimal, textView)
                } else {
                    setTextColorByOdds(OddsUtils.getInstance().getOdds(bettingItem.selection), textView)
                }
            }, 4000L)
        }
    }

    /**
     * 设置注单赔率变化时的箭头状态
     */
    fun setOddsArrow(bettingItem: BettingItem, avArrow: LottieAnimationView) {
        val oddsStatus = OddsUtils.getInstance().getArrow(bettingItem.oddsStatus.status)
        if (oddsStatus != -1) {
            // Cancelling first makes the new animation start from its beginning instead of cutting
            // into the running one.
            if (avArrow.isAnimating) avArrow.cancelAnimation()
            avArrow.setAnimation(oddsStatus)
            avArrow.playAnimation()
        }
    }
}
