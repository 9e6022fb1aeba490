/*
 * Renders a market's selections into a row of registered OddsCellView cells, as a base for
 * concrete market layouts. Subclasses register cells through setViews, then call one of the
 * setOcvsData overloads. The market overload asks MarketViewDao whether the whole row is
 * suspended, removed or filled. When filling, each selection goes to a cell picked by its outcome
 * type, or by its position when it has none. The display type from setType is read at fill time to
 * choose each cell's label, so it must be set before filling.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.MarketViewDao
import com.ralbedex.sportsscore.data.dao.MarketViewDao.DataOption
import com.ralbedex.sportsscore.data.observable.EventViewItemListener
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.view.OddsCellView
import com.ralbedex.sportsscore.view.SingleLineStyleView
import java.util.ArrayList

abstract class StyleView : FrameLayout {
    protected val mMarketViewDao: MarketViewDao = MarketViewDao.getInstance()
    val inflater: LayoutInflater = LayoutInflater.from(getContext())

    /**
     * Cell order follows registration order in setViews, and the outcome-type mappings below index
     * into this list by position.
     */
    private val mOcvs: MutableList<OddsCellView> = ArrayList<OddsCellView>()
    /**
     * Label mode used by setOcvData; it defaults to 1, which shows the translated outcome type.
     */
    private var type = 1


    /**
     * Stamps every selection of the market with the market's type id.
     */
    open fun setData(market: Market) {
        for (selection in market.selections) {
            selection.marketType = market.marketType.id

        }
    }

    constructor(context: Context) : super(context)


    /**
     * Fills the cells by position. A null selection hides its cell when [isAsymmetrical] is true, otherwise removes it.
     */
    fun setOcvsData(selections: List<Selection?>, isAsymmetrical: Boolean) {
        // Selections are matched to cells by list position, so they must not outnumber the
        // registered cells.
        selections.forEachIndexed { i, selection ->
            if (selection==null) {
                if (isAsymmetrical) {
                    mOcvs[i].visibility = INVISIBLE
                } else {
                    mOcvs[i].setRemove()
                }
            } else if (selection.isDisabled) {
                setSuspend(i, selection)
            } else {
                setOcvData(mOcvs[i], selection)
            }
        }
    }

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Fills the cells from the market according to the state reported by [MarketViewDao].
     */
    fun setOcvsData(market: Market) {
        val option: DataOption = mMarketViewDao.setData(market)
        when (option) {
            DataOption.Suspend -> setAllSuspend()
            DataOption.Remove -> setAllRemoved()
            else -> {
                // Every cell is cleared first, so a cell that no selection maps to stays removed.
                setAllRemoved()
                val selections = market.selections
                // Sorting by id in place keeps positions stable. For example, ids 7 and 3 become
                // 3, 7, so a selection without an outcome type and id 3 lands in cell 0.
                if (selections.size > 1) selections.sortBy { it.id }
                selections.forEachIndexed() { i, s ->
                    if (s.isDisabled) {
                        setSuspend(i, s)
                    } else {
                        setOcvsData(i, s)
                    }
                }
            }
        }
    }

    fun setAllSuspend() {
        for (ocv in mOcvs) {
            ocv.setSuspend()
        }
    }

    fun setAllRemoved() {
        for (ocv in mOcvs) {
            ocv.setRemove()
        }
    }

    /**
     * This must run before any fill call; with no cells, a selection without an outcome type makes
     * `index % mOcvs.size` divide by zero.
     */
    fun setViews(vararg ocvs: OddsCellView) {
        for (ocv in ocvs) {
            mOcvs.add(ocv)
        }
    }

    /**
     * Sets suspend state on the [OddsCellView] matching the selection's outcome type.
     * Unknown outcome types leave every cell unchanged.
     */
    private fun setSuspend(index: Int, selection: Selection) {
        if (selection.outcomeType == null) {
            // With no outcome type, the position wraps around the cells. For example, index 4 with
            // 3 cells suspends cell 1.
            mOcvs[index % mOcvs.size].setSuspend()
            return
        }
        // Rows with more than three cells get no outcome-type mapping here.
        when (mOcvs.size) {
            1 -> mOcvs[0].setSuspend()
            2 -> when (selection.outcomeType) {
                "Yes", "Home", "Over", "Odd" -> mOcvs[0].setSuspend()
                "No", "Away", "Under", "Even" -> mOcvs[1].setSuspend()
            }
            3 -> when (selection.outcomeType) {
                "ToScoreFirstOrLast", "ToScoreFirst", "Home", "Over" -> mOcvs[0].setSuspend()
                "ToScoreLast", "Tie", "Exactly", "ToScore2OrMore" -> mOcvs[1].setSuspend()
                "ToScore3OrMore", "ToScoreAnyTime", "Away", "Under" -> mOcvs[2].setSuspend()
            }
        }
    }

    private fun setOcvsData(index: Int, selection: Selection) {
        val outcomeType: String? = selection.outcomeType
        if (outcomeType == null) {
            setOcvData(mOcvs[index % mOcvs.size], selection)
            return
        }
        when (mOcvs.size) {
            1 -> setOcvData(mOcvs[0], selection)
            2 -> when (selection.outcomeType) {
                "Yes", "Home", "Over", "Odd" -> setOcvData(mOcvs[0], selection)
                "No", "Away", "Under", "Even" -> setOcvData(mOcvs[1], selection)
            }
            // Fewer types are placed here than setSuspend maps. For example, an enabled
            // "ToScoreFirst" selection fills no cell.
            3 -> {
                when (outcomeType) {
                    "Tie", "Exactly" -> setOcvData(mOcvs[1], selection)
                    "Home", "Over" -> setOcvData(mOcvs[0], selection)
                    "Away", "Under" -> setOcvData(mOcvs[2], selection)
                }
            }
        }
    }

    private fun setOcvData(ocv: OddsCellView, selection: Selection) {
        ocv.apply {
            setPointsEllipsize(TextUtils.TruncateAt.END)
            // Types 3 and 4 switch to middle ellipsizing, so both the start of the label and the
            // bracketed points stay visible.
            when (type) {
                // In mode 1, a null outcome type leaves the cell's label text untouched.
                1 -> selection.outcomeType?.let { setPoints(getTranslatedType(context, it)) }
                2 -> setPoints(selection.betslipLine)
                3 -> {
                    setPointsEllipsize(TextUtils.TruncateAt.MIDDLE)
                    setPoints(
                        selection.name + " (" + checkIsIntegerAndGetValue(selection.points) + ")"
                    )
                }
                4 -> {
                    setPointsEllipsize(TextUtils.TruncateAt.MIDDLE)
                    setPoints(getTranslatedType(context, selection.outcomeType ?: "") + " (" + checkIsIntegerAndGetValue(selection.points) + ")")
                }
                5 -> setPoints(selection.name)
                6 -> setPoints(mMarketViewDao.getStyle11Title(context, selection))
                else -> setPoints("999,999.99")
            }
            setOddsBySelection(selection)
            // A null selection flag counts as unselected.
            isSelected = selection.isSelected ?: false
            // A click toggles the selection's own flag, mirrors it on the view, then reports the
            // selection to EventViewItemListener. The flag therefore lives on the model and
            // survives a later refill.
            setOnClickListener {
                selection.isSelected = !(selection.isSelected ?: false)
                it.isSelected = selection.isSelected!!
                EventViewItemListener.clickSelection(selection)
            }

        }

    }

    private fun getTranslatedType(context: Context, outcomeType: String): String {
        // Only Home, Away and Tie have string resources; any other type is shown unchanged.
        return when (outcomeType) {
            "Home" -> context.getString(R.string.event_view_home)
            "Away" -> context.getString(R.string.event_view_away)
            "Tie" -> context.getString(R.string.event_view_tie)
            else -> outcomeType
        }
    }

    /**
     * A null value gives "" and zero gives "0"; any other value is formatted by Utils.
     */
    private fun checkIsIntegerAndGetValue(points: Double?): String {
        return when {
            points == null -> ""
            Utils.isZero(points, 0.0) -> "0"
            else -> Utils.getSecondDecimalPlaceNoTrailingZero(points)
        }
    }

    /**
     * The current label type is passed to the child row so it renders like this view. The row is
     * added to the container on each call and is not reused.
     */
    fun setMultipleData(cellView: SingleLineStyleView, container: ViewGroup, isAsymmetrical: Boolean, vararg varSelection: Selection?) {
        cellView.setType(type)
        val selections = mutableListOf<Selection?>()
        varSelection.forEach { dataSelection ->
            selections.add(dataSelection)
        }
        cellView.setData(selections, isAsymmetrical)
        container.addView(cellView)
    }
}
