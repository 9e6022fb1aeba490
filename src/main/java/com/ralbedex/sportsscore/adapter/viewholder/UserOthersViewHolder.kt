/*
 * Renders the miscellaneous rows of the user screen: version, log out and the light/dark mode
 * picker. bind picks a helper by item kind, and the helper sets text, padding, colour and size and
 * shows or hides the mode container. Container taps act only on the log-out row. The mode row's
 * two options write Config.THEME_MODE and then call onChangeMode.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.BuildConfig
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.ThemeMode
import com.ralbedex.sportsscore.databinding.CellUserOthersBinding
import com.ralbedex.sportsscore.model.UserOtherEnum
import com.ralbedex.sportsscore.model.UserOtherItem
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.Utils

class UserOthersViewHolder(private val binding: CellUserOthersBinding,
                           private val userOtherListener: UserOtherListener) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context
    private var userItem: UserOtherItem? = null

    init {
        // The listener is set once and reads the last bound item, so a recycled holder acts on its
        // current row.
        binding.clCellUserOtherContainer.setOnClickListener { v: View? ->
            if (userItem != null) {
                if (userItem!!.otherEnum === UserOtherEnum.LogOut) {
                    userOtherListener.onLogOut()
                }
            }
        }
    }

    fun bind(userItem: UserOtherItem) {
        this.userItem = userItem
        when (userItem.otherEnum) {
            UserOtherEnum.Version -> setVersion()
            UserOtherEnum.LogOut -> setLogOut()
            UserOtherEnum.Mode -> setMode()
            else -> {}
        }
    }

    /**
     * 主題
     */
    private fun setMode() {
        // The option click listeners are attached again on every bind of a mode row and replace
        // the earlier ones.
        val string: String = context.getString(R.string.filter_mode)
        setText(string)
        binding.llCellUserModeContainer.visibility = View.VISIBLE
        // Highlights the option that matches the stored theme before any tap. Any value other than
        // DARK highlights light.
        getThemeMode()
        binding.tvFilterModeLight.setOnClickListener { v: View ->
            val appView: TextView = v as TextView
            // The highlight is updated before Config changes, so it is already correct when
            // onChangeMode runs.
            setOptionHighlight(appView, binding.tvFilterModeDark)
            Config.THEME_MODE = ThemeMode.LIGHT
            userOtherListener.onChangeMode()
        }
        binding.tvFilterModeDark.setOnClickListener { v: View ->
            val appView: TextView = v as TextView
            setOptionHighlight(appView, binding.tvFilterModeLight)
            Config.THEME_MODE = ThemeMode.DARK
            userOtherListener.onChangeMode()
        }
    }

    private fun getThemeMode() {
        if (Config.THEME_MODE === ThemeMode.DARK) {
            setOptionHighlight(binding.tvFilterModeDark, binding.tvFilterModeLight)
        } else {
            setOptionHighlight(binding.tvFilterModeLight, binding.tvFilterModeDark)
        }
    }

    private fun setOptionHighlight(appView: TextView?,
                                   appView2: TextView?) {
        // The first view ends selected and the second deselected; null arguments are skipped.
        appView?.setSelected(true)
        appView2?.setSelected(false)
    }

    private fun setVersion() {
        val string: String = context.getString(R.string.version, BuildConfig.VERSION)
        setText(string)
        binding.llCellUserModeContainer.visibility = View.GONE
    }

    private fun setText(text: String) {
        val constraintSet: ConstraintSet = ConstraintSet()
        // Cloning the container's current constraints and applying them back with horizontal bias
        // 0 pins the label to the start edge.
        constraintSet.clone(binding.clCellUserOtherContainer)
        constraintSet.setHorizontalBias(R.id.tv_cell_user_other, 0f)
        constraintSet.applyTo(binding.clCellUserOtherContainer)
        // Version and mode rows get 12dp side padding and 15dp vertical padding, unlike the
        // log-out row, which has no side padding.
        binding.clCellUserOtherContainer.setPadding(Utils.getDpToPx(12), Utils.getDpToPx(15), Utils.getDpToPx(12), Utils.getDpToPx(15))
        binding.tvCellUserOther.text = text
        val textColor: Int = AttrUtils.getThemeColor(context, R.attr.mainText)
        binding.tvCellUserOther.setTextColor(textColor)
        binding.tvCellUserOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    private fun setLogOut() {
        // Zero side padding, the betOddsDown colour and 15sp text set the log-out row apart from
        // the 14sp rows in the main text colour.
        binding.clCellUserOtherContainer.setPadding(0, Utils.getDpToPx(13), 0, Utils.getDpToPx(13))
        binding.tvCellUserOther.text = context.getString(R.string.log_out_label)
        val textColor: Int = AttrUtils.getThemeColor(context, R.attr.betOddsDown)
        binding.tvCellUserOther.setTextColor(textColor)
        binding.tvCellUserOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        binding.llCellUserModeContainer.visibility = View.GONE
    }
}
