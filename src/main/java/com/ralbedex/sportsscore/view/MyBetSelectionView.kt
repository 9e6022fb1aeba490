/*
 * Renders one bet selection as a card row. init inflates the cell layout, gives the view a rounded
 * background from the theme attribute myBetSelectionBg and a 4 dp bottom margin; setData then
 * fills every text field from a SelectionX. Status wording, status colour, the betslip line and
 * the settled check all come from the shared SettledBetDaoImp instance, keyed on settlementStatus.
 * setEventViewClickListener must be called before the event icon is tapped, because the callback
 * sits in a lateinit field that is read only inside the click handler set by setShowEventView.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.SettledBetDaoImp
import com.ralbedex.sportsscore.databinding.CellSelectionSingleBinding
import com.ralbedex.sportsscore.model.SelectionX
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.util.ViewUtils

class MyBetSelectionView : FrameLayout {

    companion object {
        val TAG: String = MyBetSelectionView::class.java.simpleName
    }

    private lateinit var binding: CellSelectionSingleBinding
    private val mDateTimeUtils = DateTimeUtils.getInstance()
    private val dao = SettledBetDaoImp.instance
    /**
     * Reading this before setEventViewClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: (SelectionX) -> Unit

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        binding = CellSelectionSingleBinding.inflate(inflater, this, true)
        background = ViewUtils.getInstance().getRectangle(
            AttrUtils.getThemeColor(context, R.attr.myBetSelectionBg),
            4f
        )
        // toInt truncates, so 4 dp at a density of 2.625 gives 10.5 and becomes a 10 px margin
        // below each stacked cell.
        val margin = Utils.dpToPx(context, 4f).toInt()

        // When the view is added to a parent without explicit params, these become its params:
        // full width, wrapped height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            this.setMargins(0, 0, 0, margin)
        }
    }

    fun setData(selection: SelectionX, isSettled: Boolean) {
        binding.apply {
            // The label shows only when all three hold: the selection is live, the caller did not
            // mark the bet settled, and the dao does not count this settlementStatus as settled.
            // Any one failing hides it with GONE.
            tvSelectionLiveLabel.visibility =
                if (selection.isLive && !isSettled && !dao.getIsSettled(selection.settlementStatus)) VISIBLE else GONE
            tvSelectionSelBetslipline.text = dao.getBetslipline(selection)
            tvSelectionOdds.text = context.getString(
                R.string.bs_odds,
                selection.displayOdds
            )
            tvSelectionMarketBetslipline.text = selection.marketDisplayName
            tvSelectionEventBetslipline.text = selection.eventDisplayName
            tvSelectionLeagueName.text = selection.leagueName
            tvSelectionEventTime.text = mDateTimeUtils.convertUTCToTimeZone(
                selection.startEventDate,
                false
            )

            tvSelectionStatus.text = dao.getStatus(context, selection.settlementStatus)

            setResult(selection)

            setStatusColor(tvSelectionStatus, selection.settlementStatus)

            // A settled bet never shows the event icon; otherwise setShowEventView decides from
            // event type and status.
            if(isSettled) imSelectionSelection.visibility = GONE else setShowEventView(imSelectionSelection, selection)
        }
    }

    private fun setResult(selection: SelectionX) {
        // isNullOrEmpty treats a null score and an empty score alike, so the label and the value
        // are always hidden or shown together.
        val noResult = selection.gameScore.isNullOrEmpty()
        if (noResult) {
            binding.tvSelectionResult.visibility = GONE
            binding.tvSelectionResultLabel.visibility =
                GONE
        } else {
            binding.tvSelectionResult.text = selection.gameScore
            binding.tvSelectionResult.visibility =
                VISIBLE
            binding.tvSelectionResultLabel.visibility =
                VISIBLE
        }
    }

    /**
     * Outright is checked first, so an outright selection stays hidden even when it is Open. The
     * eventType match ignores case, but settlementStatus must be exactly "Open".
     */
    private fun setShowEventView(imageView: ImageView, selection: SelectionX) {
        //Disable Outright for select Event
        if (selection.eventType.equals("Outright",true)) {
            imageView.visibility = GONE
        } else if (selection.settlementStatus == "Open") {
            imageView.visibility = View.VISIBLE
            // The handler is replaced on each bind, so a reused view reports the selection it was
            // last given.
            imageView.setOnClickListener {
                clickListener(selection)
            }
        } else {
            imageView.visibility = View.GONE
        }
    }

    fun setEventViewClickListener(listener: (SelectionX) -> Unit) {
        this.clickListener = listener
    }

    private fun setStatusColor(textView: TextView, status: String) {
        // dao.getStatusColor yields a theme attribute id, which AttrUtils resolves to the colour
        // of the current theme.
        val color = AttrUtils.getThemeColor(context, dao.getStatusColor(status))
        textView.setTextColor(color)
    }
}
