/*
 * Shows a row of game-part labels, each one's text loaded from its GamePart's string resource id,
 * with the selected label drawn bold. Only one part is selected at a time: a tap clears the flag
 * on every part, sets it on the tapped part and reports that part's resId and position to
 * onGamePartListener. gameParts is one mutable list that the click handler, setData and
 * setItemSelected all change in place.
 */
package com.ralbedex.sportsscore.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.databinding.CellGamePartBinding
import com.ralbedex.sportsscore.model.GamePart

class GamePartAdapter(
    var gameParts: MutableList<GamePart>,
    val onGamePartListener: OnGamePartListener
) :
    RecyclerView.Adapter<GamePartAdapter.GamePartViewHolder>() {

    /**
     * Holds the adapter so the click handler can clear the selection across every item.
     */
    class GamePartViewHolder(val binding: CellGamePartBinding, val adapter: GamePartAdapter) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(gamePart: GamePart, position: Int) {
            val gamePartResId = gamePart.resId
            val gamePartStr = binding.root.context.getString(gamePartResId)
            binding.tvGamePart.text = gamePartStr
            binding.tvGamePart.isSelected = gamePart.isSelected
            // Null with NORMAL resets the plain face, so a recycled view that was bold does not
            // stay bold.
            if (binding.tvGamePart.isSelected)
                binding.tvGamePart.setTypeface(binding.tvGamePart.typeface, Typeface.BOLD)
            else
                binding.tvGamePart.setTypeface(null, Typeface.NORMAL)

            // After clearSelected the model flag is false, so the toggle always leaves the tapped
            // part selected. Other rows are not redrawn here and show their cleared state only
            // when they are bound again.
            binding.tvGamePart.setOnClickListener {
                adapter.clearSelected()
                it.isSelected = !it.isSelected
                gamePart.isSelected = !gamePart.isSelected
                adapter.onGamePartListener.onGamePartSelect(gamePart.resId, position)
            }
        }
    }

    fun clearSelected() {
        for (item in gameParts) {
            item.isSelected = false;
        }
    }

    /**
     * Takes the old size before clearing, so the removal notice covers the right range. For
     * example, with 4 old parts and 3 new ones, rows 0 to 3 are reported removed and the list ends
     * with 3 entries. No insertion is reported, so the caller must notify for the new rows to
     * appear.
     */
    fun setData(gameParts: List<GamePart>) {
        val oldSize = this.gameParts.size
        this.gameParts.clear()
        this.notifyItemRangeRemoved(0, oldSize)
        this.gameParts.addAll(gameParts)
    }

    /**
     * position must be in 0 until gameParts.size. Only the model changes, and no redraw is
     * triggered.
     */
    fun setItemSelected(position: Int){
        clearSelected()
        gameParts[position].isSelected = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamePartViewHolder {
        val binding = CellGamePartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GamePartViewHolder(binding, this)
    }

    override fun getItemCount(): Int {
        return gameParts.size
    }

    override fun onBindViewHolder(holder: GamePartViewHolder, position: Int) {
        val gamePart = gameParts[position]
        holder.bind(gamePart, position)
    }

    interface OnGamePartListener {
        fun onGamePartSelect(resId: Int, position: Int)
    }
}
