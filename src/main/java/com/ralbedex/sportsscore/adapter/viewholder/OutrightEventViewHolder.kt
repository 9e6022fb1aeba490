/*
 * Renders one outright market as a RecyclerView row: a header with name, start time and pin and
 * collapse state and, when expanded, rows of selections built as OutrightSelections views inside a
 * container. bind is the entry point: it reads the market's flags, picks a layout from
 * marketType.id through getStyle, then refills the container. Taps on pin, collapse and more only
 * forward the row's adapter position to the OnOutrightItemClickListener. The holder never changes
 * isPinned, isCollapsed or isMore itself; bind only reads them.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.OnOutrightItemClickListener
import com.ralbedex.sportsscore.databinding.CellOutrightEventBinding
import com.ralbedex.sportsscore.model.OutrightMarket
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.view.OutrightSelections
import com.google.gson.Gson
import java.util.regex.Pattern

class OutrightEventViewHolder(
    val binding: CellOutrightEventBinding,
    val listener: OnOutrightItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val Style_1 = 1
        private const val Style_2 = 2
        private const val Style_3 = 3

        val TAG: String = OutrightEventViewHolder::class.java.simpleName
    }

    private val context: Context = binding.root.context

    /**
     * Listeners are set once per holder, and bindingAdapterPosition is read at tap time, so a
     * recycled holder reports the row it currently shows.
     */
    init {
        binding.apply {
            tvOutrightDetailPinClick.setOnClickListener {
                listener.onPin(bindingAdapterPosition)
            }

            tvOutrightDetailArrowClick.setOnClickListener {
                listener.onCollapse(bindingAdapterPosition)
            }

            btnOutrightDetailMoreSelections.setOnClickListener {
                listener.onMore(bindingAdapterPosition)
            }
        }
    }

    fun bind(outrightMarket: OutrightMarket) {
        binding.apply {
            tvOutrightMarketName.text = outrightMarket.market.name
            tvOutrightDetailTime.text = getDateTime(outrightMarket)
            imOutrightDetailArrow.isSelected = outrightMarket.isCollapsed
            imOutrightDetailPin.isSelected = outrightMarket.isPinned

            // showSelections makes the more button visible first, and the style step may then hide
            // it again, so this order matters.
            if (outrightMarket.isCollapsed) {
                hideSelections()
            } else {
                showSelections()
                setSelectionsByStyle(outrightMarket)
            }
        }
    }

    /**
     * A null startDate yields an empty string, so the time view is blanked rather than keeping a
     * recycled row's old text.
     */
    private fun getDateTime(outrightMarket: OutrightMarket): String {
        val startDate = outrightMarket.market.startDate
        return startDate?.let {
            DateTimeUtils.getInstance().convertFormatWithoutYearAndSecond(it)
        }.orEmpty()
    }

    private fun setSelectionsByStyle(outrightMarket: OutrightMarket) {
        when (getStyle(outrightMarket)) {
            Style_1 -> {
                showMore(outrightMarket)
                setStyle1Selections(outrightMarket)
            }
            Style_2 -> {
                setStyle2Selections(outrightMarket)
                binding.btnOutrightDetailMoreSelections.visibility = View.GONE
            }
            Style_3 -> {
                setStyle3Selections(outrightMarket)
                binding.btnOutrightDetailMoreSelections.visibility = View.GONE
            }
        }
    }

    private fun showSelections() {
        binding.btnOutrightDetailMoreSelections.visibility = View.VISIBLE
        binding.llOutrightDetailSelectionsContainer.visibility = View.VISIBLE
    }

    private fun hideSelections() {
        binding.btnOutrightDetailMoreSelections.visibility = View.GONE
        binding.llOutrightDetailSelectionsContainer.visibility = View.GONE
    }

    /**
     * Shows only the first selection. Any extras are logged and dropped. getStyle also routes
     * unknown market types here.
     */
    private fun setStyle3Selections(outrightMarket: OutrightMarket) {
        // The holder is recycled, so the container is cleared before rebuilding; otherwise rows
        // from an earlier bind would pile up.
        binding.llOutrightDetailSelectionsContainer.removeAllViews()

        val selection = outrightMarket.market.selections[0]
        if (outrightMarket.market.selections.size > 1) {
            Log.e(
                TAG,
                "outright樣式3的selection size必須為1，但資料超過1為${outrightMarket.market.selections.size}"
            )
        }
        val outrightSelections = OutrightSelections(context, listener)
        outrightSelections.setData(listOf(selection))
        binding.llOutrightDetailSelectionsContainer.addView(outrightSelections)
    }

    /**
     * Pairs the two groups row by row. The longer group sets the row count, and getOrNull pads the
     * shorter side with null. For example, 3 left and 2 right give 3 rows, and the last one is
     * (left[2], null).
     */
    private fun setStyle2Selections(outrightMarket: OutrightMarket) {
        binding.llOutrightDetailSelectionsContainer.removeAllViews()

        // groupSelections returns Pair(yes, no), so left is the yes group and right the no group.
        val (left, right) = groupSelections(outrightMarket)
        val count = if (left.size > right.size) left else right
        repeat(count.size) {
            val outrightSelections = OutrightSelections(context, listener)
            val selectionA = left.getOrNull(it)
            val selectionB = right.getOrNull(it)
            outrightSelections.setData(listOf(selectionA, selectionB))
            binding.llOutrightDetailSelectionsContainer.addView(outrightSelections)
        }
    }

    /**
     * Packs selections two per row and flushes a partial last row at the final index. When not
     * expanded, checkLoadMore ends the loop once 4 rows exist. For example, 11 selections with
     * isMore false show 8 in 4 rows. With isMore true they show all 11 in 6 rows, and the last row
     * holds one.
     */
    private fun setStyle1Selections(outrightMarket: OutrightMarket) {
        binding.llOutrightDetailSelectionsContainer.removeAllViews()

        val outRightSelections = ArrayList<Selection>()
        outrightMarket.market.selections.forEachIndexed { index, selection ->
            if (checkLoadMore(outrightMarket)) {
                return
            }
            outRightSelections.add(selection)
            if (outRightSelections.size == 2 || index == outrightMarket.market.selections.size - 1) {
                val outrightSelections = OutrightSelections(context, listener)
                outrightSelections.setData(outRightSelections)
                binding.llOutrightDetailSelectionsContainer.addView(outrightSelections)
                outRightSelections.clear()
            }
        }
    }

    /**
     * Each lookahead pattern needs all three words to appear anywhere in betslipLine, in any
     * order. A selection matching neither pattern is left out of both groups.
     */
    private fun groupSelections(outrightMarket: OutrightMarket): Pair<List<Selection>, List<Selection>> {
        val no = ArrayList<Selection>()
        val yes = ArrayList<Selection>()

        val outRightSelections = outrightMarket.market.selections
        for (selection in outRightSelections) {
            when {
                Pattern.compile("(?=.*No)(?=.*Under)(?=.*Even)")
                    .matcher(selection.betslipLine).find() -> {
                    no.add(selection)
                }
                Pattern.compile("(?=.*Yes)(?=.*Over)(?=.*Odd)")
                    .matcher(selection.betslipLine).find() -> {
                    yes.add(selection)
                }
            }
        }

        // If no selection matched the yes pattern and there are at least two, the market's own
        // list is sorted by id in place. The first selection then goes to yes and the second to
        // no, after any regex matches already in no.
        if (yes.isEmpty() && outRightSelections.size >= 2) {
            outRightSelections.sortBy { it.id }
            yes.add(outRightSelections[0])
            no.add(outRightSelections[1])
        } else {
            Log.e(TAG, "樣式2中有其他的name ${Gson().toJson(outRightSelections)}")
        }
        return Pair(yes, no)
    }

    /**
     * Four rows of two hold eight selections, the same limit getMoreSize subtracts.
     */
    private fun checkLoadMore(outrightMarket: OutrightMarket): Boolean {
        return binding.llOutrightDetailSelectionsContainer.childCount == 4 && !outrightMarket.isMore
    }

    /**
     * The button label is based on moreSize, the count beyond eight. For example, 11 selections
     * give 3 in the "more" text. When expanded, the label switches to the "less" text with an
     * icon. At eight or fewer selections the button is hidden.
     */
    private fun showMore(outrightMarket: OutrightMarket) {
        val moreSize = getMoreSize(outrightMarket)
        if (moreSize > 0) {
            binding.btnOutrightDetailMoreSelections.visibility = View.VISIBLE
            binding.btnOutrightDetailMoreSelections.apply {
                text = if (outrightMarket.isMore)
                    context.getString(R.string.less_selections)
                else
                    context.getString(R.string.more_selections, moreSize)

                icon = if (outrightMarket.isMore) {
                    ContextCompat.getDrawable(context, R.drawable.ic_less_selections)
                } else {
                    null
                }
            }
        } else {
            binding.btnOutrightDetailMoreSelections.visibility = View.GONE
        }
    }

    private fun getMoreSize(outrightMarket: OutrightMarket): Int {
        return outrightMarket.market.selections.size - 8 // 最多顯示8個
    }

    /**
     * Maps the market type id string to one of the three layouts. Any id not listed is logged and
     * falls back to Style_3.
     */
    private fun getStyle(outrightMarket: OutrightMarket): Int {
        when (outrightMarket.market.marketType.id) {
            "8", "109", "111", "126", "127", "131", "132", "133", "136", "138", "184", "185", "189", "193", "3278", "3351", "3587", "3588", "3590", "3778", "3784", "3786", "3790", "3791", "3795", "3796", "3797", "3798", "3799", "3802", "3806", "3861", "3862", "3876", "3877", "3900", "3918", "3919", "3920", "3925", "3937", "4585", "4588", "4589", "4590", "4591", "4593", "4594", "4598", "4843", "4844", "4846", "4848", "5087", "5088", "5199", "5200", "5203", "5234", "5313", "5583", "5629", "5642", "5658", "5713", "5716", "5718", "5722", "5724", "5728", "5735", "5736", "5737", "5756", "5757", "5758", "5759", "5760", "5878", "5881", "5891", "5975", "6089", "6448", "7025", "7027", "7034", "7035", "7037", "7046", "7049", "7050", "7051", "7052", "7118", "7148", "7150", "7151", "7153" -> {
                return Style_1
            }

            "190", "2231", "3263", "3352", "3495", "3794", "3917", "4845", "5028", "5206", "5207", "5209", "5211", "5304", "5402", "5403", "6088", "6450", "6884", "7001", "7042", "7156", "7157", "7158", "7159" -> {
                return Style_2
            }

            "4584", "4586", "5231", "5232", "5233" -> {
                return Style_3
            }

            else -> {
                Log.e(TAG, "未知的outright樣式 " + outrightMarket.market.marketType.id)
                return Style_3
            }
        }
    }
}
