package com.ralbedex.sportsscore.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.databinding.CellTagTimeBinding
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.TagTimeData

/**
 *  This class is used for defining the behavior of tagTimes used within the sports
 */
class TagTimeAdapter(private val recyclerView: RecyclerView, private val listener : OnTagTimeSelectListener) :
    RecyclerView.Adapter<TagTimeAdapter.ViewHolder>() {
    /**
     * Index of the selected entry; kept in step with the items' isSelected flags.
     */
    private var mPreviousPosition = 0
    private var mTagTimeData: MutableList<TagTimeData>? = null
    private var mCurSelectedName: String = ""

    private fun clear() {
        mTagTimeData?.let {
            val size = it.size
            it.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * To set Tag Time data into UI
     * @param data
     */
    fun setTagTimeData(data: MutableList<TagTimeData>, tabPosition: Int) {
        // Empty input is ignored, so the previous list and selection stay as they were.
        if (data.isEmpty()) return
        clear()
        // Upcoming selects the last entry, early the first; on any other tab the data's own flags
        // and the old mPreviousPosition are kept.
        if (tabPosition == TabType.UPCOMING.ordinal) {
            data.last().isSelected = true
            mCurSelectedName = data.last().name.toString()
            mPreviousPosition = data.size - 1
        } else if (tabPosition == TabType.EARLY.ordinal) {
            data.first().isSelected = true
            mCurSelectedName = data.first().name.toString()
            mPreviousPosition = 0
        }
        mTagTimeData = data
        notifyItemRangeInserted(0, data.size)
    }

    /**
     * return Tag Time name
     * @return
     */
    val curTagTime: String get() {
        return mCurSelectedName
    }

    /**
     * return selected position
     * @return
     */
    val selectedPosition: Int get() {
        return mPreviousPosition
    }

    fun setSelectedPosition(specificDate : String){
        mTagTimeData?.let {
            for (item in it) {
                item.isSelected = false;
            }
        }
        // Defaults to the last index, so a date with no match selects the last entry; e.g. 5 items
        // and no match select index 4.
        var index : Int = (mTagTimeData?.size ?: 1) - 1
        mTagTimeData?.forEachIndexed { i, tagTimeData ->
            if (tagTimeData.value == specificDate) {
                index = i
            }
        }
        mTagTimeData?.let {
            it[index].isSelected = true
            mCurSelectedName = it[index].name.toString()
            mPreviousPosition = index
            notifyItemRangeChanged(0, it.size)
        }
    }

    /**
     * This method is called when RecyclerView needs a new view holder to represent an item
     * @param parent parent view group
     * @param viewType new View type
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellTagTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Adapter method to get number of items present int he adapter
     *
     * @return - number of items in the adapter
     */
    override fun getItemCount(): Int {
        return mTagTimeData?.size ?: 0
    }

    /**
     * Adapter method to set data to the views inside the holder
     *
     * @param holder   - instance of the RecyclerView.ViewHolder
     * @param position - position of the item in list
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.isSelected = mTagTimeData?.get(position)?.isSelected!!
        if (holder.itemView.isSelected) {
            // Bold keeps the current family; normal with null resets to the default family.
            holder.name.setTypeface(holder.name.typeface, Typeface.BOLD)
        } else {
            holder.name.setTypeface(null, Typeface.NORMAL)
        }
        holder.name.text = mTagTimeData?.get(position)?.name
        // Each item records its current adapter position on every bind.
        mTagTimeData?.get(position)?.position = position

        holder.itemView.setOnClickListener {
            if (mPreviousPosition != position) {
                // The old row is cleared directly if it is on screen, and its model flag too,
                // before the full rebind below.
                val previousSelectedItemView =
                    recyclerView.layoutManager?.findViewByPosition(mPreviousPosition)
                previousSelectedItemView?.isSelected = false
                mTagTimeData?.get(mPreviousPosition)?.isSelected = false
            }
            mTagTimeData?.get(position)?.isSelected = true
            mPreviousPosition = holder.bindingAdapterPosition
            mTagTimeData?.get(position)?.let {
                mCurSelectedName = it.name.toString()
                listener.onTagTimeSelect(it)
            }
            notifyItemRangeChanged(0, mTagTimeData!!.size)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A recycled row that is not the selected one may still carry a selected state from
        // earlier; it is cleared when attached.
        if (mPreviousPosition != holder.bindingAdapterPosition) {
            holder.itemView.isSelected = false
        }
    }

    class ViewHolder(binding: CellTagTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        val name: TextView = binding.tvTagTimeName
    }

    interface OnTagTimeSelectListener {
        fun onTagTimeSelect(data : TagTimeData)
    }

    companion object {
        val TAG: String = TagTimeAdapter::class.java.simpleName
    }
}
