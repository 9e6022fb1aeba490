/*
 * Shows one odds cell that is in one of three states: a visible, enabled value (setOdds or
 * setPoints), suspended, or removed. setOddsBySelection is the full refresh path: it writes the
 * price, plays an arrow animation chosen by OddsUtils, then applies the changed-odds colour
 * through OddsViewUtils. The suspended and removed states hide the content with INVISIBLE, so the
 * cell keeps its size, and disable the card.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellOddsBinding
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.OddsUtils
import com.ralbedex.sportsscore.util.OddsViewUtils

class OddsCellView : FrameLayout {

    companion object {
        val TAG: String = OddsCellView::class.java.simpleName
    }

    private lateinit var binding: CellOddsBinding
    private val oddsViewUtils = OddsViewUtils()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.cell_odds, this, true)
    }

    fun setOddsBySelection(selection: Selection) {
        setOdds(selection)
        setArrow(selection)
        // The colour is applied last, after setOdds has written the price into tvOdds.
        setOddsChangedColor(selection)
    }

    private fun setOddsChangedColor(selection: Selection) {
        oddsViewUtils.setOddsChanged(selection, binding.tvOdds)
    }

    private fun setArrow(selection: Selection) {
        // A null updateOddsStatus is passed as 0. A result of -1 skips this block, so whatever the
        // arrow last showed stays as it is.
        val oddsStatus = OddsUtils.getInstance().getArrow(selection.updateOddsStatus ?: 0)
        if (oddsStatus != -1) {
            // A running animation is cancelled before the new one is loaded and started.
            if (binding.avArrow.isAnimating) closeArrow()
            binding.avArrow.setAnimation(oddsStatus)
            binding.avArrow.playAnimation()
        }
    }

    private fun closeArrow() {
        binding.apply {
            avArrow.cancelAnimation()
        }
    }

    /**
     * Like setOdds, this clears both overlay icons and re-enables the card, undoing an earlier
     * setSuspend or setRemove.
     */
    fun setPoints(text: String) {
        binding.apply {
            clMarketCell.visibility = View.VISIBLE
            imIsRemoved.visibility = View.GONE
            imIsSuspended.visibility = View.GONE
            tvPoints.text = text
            cellOddsCardView.isEnabled = true
        }
    }

    fun setOdds(selection: Selection) {
        binding.apply {
            clMarketCell.visibility = View.VISIBLE
            imIsRemoved.visibility = View.GONE
            imIsSuspended.visibility = View.GONE
            oddsViewUtils.setOddsCellView(selection, tvOdds)
            cellOddsCardView.isEnabled = true
        }
    }

    /**
     * Padding is added only when true. Passing false leaves the padding set earlier, so a reused
     * cell keeps it.
     */
    fun set1x2(is1x2: Boolean) {
        if (is1x2)
            binding.clMarketCell.setPadding(0, 2, 0, 2)
    }

    fun setSuspend() {
        binding.apply {
            // INVISIBLE, not GONE, keeps the cell's measured space, so neighbouring cells do not
            // shift.
            clMarketCell.visibility = View.INVISIBLE
            imIsRemoved.visibility = View.GONE
            imIsSuspended.visibility = View.VISIBLE
            cellOddsCardView.isEnabled = false
        }
    }

    fun setRemove() {
        binding.apply {
            clMarketCell.visibility = View.INVISIBLE
            imIsRemoved.visibility = View.VISIBLE
            cellOddsCardView.isEnabled = false
            imIsSuspended.visibility = View.GONE
        }
    }

    fun setPointsEllipsize(where: TextUtils.TruncateAt) {
        binding.tvPoints.ellipsize = where
    }
}
