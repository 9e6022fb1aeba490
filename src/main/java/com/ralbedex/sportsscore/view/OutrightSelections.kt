/*
 * Shows up to two outright selections side by side as odds cells from a data-bound layout. setData
 * picks which cells are visible. checkNull hides a cell whose selection is null. setValues either
 * shows a cell as suspended or fills it and installs a tap handler that flips the selection's own
 * isSelected flag before notifying the listener.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.OnOutrightItemClickListener
import com.ralbedex.sportsscore.databinding.CellOutrightSelectionsBinding
import com.ralbedex.sportsscore.model.Selection

class OutrightSelections : FrameLayout {

    private lateinit var binding: CellOutrightSelectionsBinding
    private var listener: OnOutrightItemClickListener? = null

    /**
     * Only this constructor stores a listener; views built through the other two report taps to no
     * one.
     */
    constructor(context: Context, listener: OnOutrightItemClickListener) : this(context) {
        this.listener = listener
    }

    constructor(context: Context) : super(context) {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.cell_outright_selections, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.cell_outright_selections, this, true)
    }

    /**
     * An empty list throws at selections[0]. With a single entry the right cell becomes INVISIBLE
     * and keeps its space, whereas a null entry makes its cell GONE.
     */
    fun setData(selections: List<Selection?>) {
        binding.ocvOutrightRight.visibility = if (selections.size > 1) View.VISIBLE else View.INVISIBLE

        checkNull(binding.ocvOutrightLeft, selections[0])

        if (selections.size > 1)
            checkNull(binding.ocvOutrightRight, selections[1])
    }

    private fun checkNull(ocv: OddsCellView, selection: Selection?) {
        if (selection == null)
            ocv.visibility = View.GONE
        else
            setValues(ocv, selection)
    }

    private fun setValues(ocv: OddsCellView, selection: Selection) {
        if (selection.isDisabled)
            ocv.setSuspend()
        else {
            ocv.isSelected = selection.isSelected ?: false
            selection.betslipLine?.let { ocv.setPoints(it) }
            ocv.setOdds(selection)
            ocv.setOnClickListener {
                // The handler changes the shared Selection object itself, so null or false becomes
                // true and true becomes false, and the view then mirrors the model.
                selection.isSelected = !(selection.isSelected ?: false)
                it.isSelected = selection.isSelected!!
                listener?.onItemClick(selection)
            }
        }
    }
}
