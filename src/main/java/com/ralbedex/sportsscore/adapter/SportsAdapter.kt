/*
 * Shows a row of sports from a SportList and keeps at most one of them selected, using the
 * Sport.isSelected flags together with previousSportPosition. setData records the tab and replaces
 * the list: it clears and reports removal of the old rows, takes the selected index from the new
 * flags, then reports the new rows as inserted. A tap on a row's image goes through the holder's
 * callback into setItemSelected, which moves the flag, tells onSportsListener and rebinds every
 * row. Each row's badge and icon depend on the tab position stored by setData.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.data.dao.SportDao
import com.ralbedex.sportsscore.databinding.CellSportBinding
import com.ralbedex.sportsscore.model.Sport
import com.ralbedex.sportsscore.model.SportList
import com.ralbedex.sportsscore.model.StickySport
import com.ralbedex.sportsscore.util.Utils

class SportsAdapter(
    private val onSportsListener: OnSportsListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tabPosition = 0
    private var sportList: SportList? = null
    /**
     * Index of the sport now selected; setItemSelected uses it to clear the old flag. If new data
     * has no flagged sport, the index from the earlier list is kept.
     */
    private var previousSportPosition = 0

    fun setData(
        sportData: SportList?,
        tabPosition : Int
    ) {
        this.tabPosition = tabPosition
        clear()
        resetData(sportData)
    }

    private fun clear() { // reset list
        // The size is read before clearing, so the removal notice covers every old row.
        val itemSize = sportList?.data?.size ?: 0
        sportList?.data?.clear()
        notifyItemRangeRemoved(0, itemSize)
    }

    private fun resetData(
        sportData: SportList?
    ) { // set new sports
        setLastPosition(sportData)
        sportList = sportData
        notifyItemRangeInserted(0, sportData?.data?.size ?: 0)
    }

    private fun setLastPosition(sportData: SportList?) {
        // If several sports are flagged, the last flagged index wins.
        sportData?.data?.forEachIndexed {i, sport ->
            if (sport.isSelected) {
                previousSportPosition = i
            }
        }
    }

    /**
     * Falls back to a new default Sport when the list is null, empty or has no flagged item.
     */
    val selectedSport : Sport
        get() {
            return sportList?.data?.firstOrNull {
                it.isSelected
            } ?: Sport()
        }

    val selectedPosition: Int get() {
        return previousSportPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.cell_sport, parent, false) as CellSportBinding

        // The holder reports its adapter position through this lambda, which sends each tap to
        // setItemSelected.
        return SportViewHolder(binding) {
            setItemSelected(it)
        };
    }

    /**
     * Adapter method to get number of items present int he adapter
     *
     * @return - number of items in the adapter
     */
    override fun getItemCount(): Int {
        return sportList?.data?.size ?: 0
    }

    /**
     * Adapter method to set data to the views inside the holder
     *
     * @param holder   - instance of the RecyclerView.ViewHolder
     * @param position - position of the item in list
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = sportList?.data?.get(position)
        if (holder is SportViewHolder) {
            holder.bind(tabPosition, data)
        }
    }

    /**
     * Expects a position inside the list. For example, with sport 2 selected and a tap on 5, sport
     * 5 is flagged, sport 2 is unflagged, previousSportPosition becomes 5, the listener gets sport
     * 5 and every row is rebound.
     */
    private fun setItemSelected(position: Int) {
        val allSportNameList = sportList?.data ?: return
        if (allSportNameList.isEmpty()) {
            return
        }
        allSportNameList[position].isSelected = true
        // Tapping the selected sport again skips the unflag, so it stays selected and the listener
        // is still called.
        if (previousSportPosition != position) {
            allSportNameList[previousSportPosition].isSelected = false
        }
        previousSportPosition = position
        onSportsListener.onSportSelect(allSportNameList[position], position)
        notifyItemRangeChanged(0, allSportNameList.size)
    }

    /**
     * The last sport with a matching id is chosen; with no match nothing changes and the listener
     * is not called.
     */
    fun setItemSelectedBySportId(sportId: String) {
        var selectedItemIndex: Int = -1
        sportList?.data?.forEachIndexed { index, item ->
         if (item.id == sportId) {
             selectedItemIndex = index
         }
        }

        if (selectedItemIndex != -1) {
            setItemSelected(selectedItemIndex)
            notifyItemRangeChanged(0, itemCount)
        }

    }

    inner class SportViewHolder(
        private val binding: CellSportBinding,
        clickCallback: (pos: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imbSports.setOnClickListener {
                // Marks the view selected at once; the next bind sets it from the model flag.
                binding.root.isSelected = true
                clickCallback(bindingAdapterPosition)
            }
        }

        fun bind(tabPosition: Int, sport: Sport?) {
             // A null sport leaves the row showing whatever it held before.
             sport?.let {
                 binding.root.isSelected = it.isSelected
                binding.stickySport = getStickySport(tabPosition, it)
                // Applies the new binding at once, so a recycled row does not show stale content.
                binding.executePendingBindings()
             }
        }

        private fun getStickySport(tabPosition: Int, sport: Sport): StickySport {
            val count: String = SportDao.getBadgeCount(tabPosition, sport)
            val resourceId = getIconResId(tabPosition, sport)
            val stickySport = StickySport(sport.name)
            stickySport.badge = count
            stickySport.imageId = resourceId
            stickySport.isSelected = sport.isSelected
            return stickySport
        }

        private fun getIconResId(tabPosition: Int, sport: Sport?): Int {
            // The first row on tab 0 always uses R.drawable.ic_0. Other rows look up a drawable
            // named after the sport id, so id "7" is looked up as "ic_7".
            return if (tabPosition == 0 && bindingAdapterPosition == 0) {
                R.drawable.ic_0
            } else {
                val icResId = "ic_" + sport?.id
                Utils.getResId(icResId, R.drawable::class.java)
            }
        }

    }

    companion object {
        var TAG: String = SportsAdapter::class.java.simpleName
    }
}
