/*
 * Lets the user edit four preset stake amounts, shows per-field empty feedback, and saves the four
 * values as a map keyed 1 to 4. onCreateView builds the layout and wires each field to its own
 * PresetStakeTextWatcher, which reports back through this fragment's isEmpty and isNotEmpty.
 * onResume then refills the fields from Config.PRESET_STAKE. Empty-state changes are passed on to
 * an optional parent listener, which setCallback must register first. done() writes the edited
 * values back to Config and sharedHelper and notifies the account view model.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.FragmentUserPresetStakeBinding
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.view.EditTextListener
import com.ralbedex.sportsscore.view.PresetStakeTextWatcher

class UserPresetStakeFragment : BaseUserChildFragment(),
    EditTextListener {

    companion object {
        val TAG: String = UserPresetStakeFragment::class.java.simpleName
        /**
         * The holder object keeps this lazily created shared instance; the public constructor lets
         * the system restore the fragment.
         */
        val instance: UserPresetStakeFragment by lazy {
            // HOLDER.INSTANCE is created on first access, so every read of instance returns that
            // one fragment object.
            HOLDER.INSTANCE
        }
    }

    private lateinit var binding: FragmentUserPresetStakeBinding
    /**
     * Stays null until setCallback is called; until then the forwarding in isEmpty and
     * checkAllPresetStakeGreater0 does nothing.
     */
    private var parentCallback: EditTextListener? = null
    /**
     * One listener is shared by all four fields. It clears every highlight before applying one, so
     * at most one field is highlighted. When focus is lost, nothing is reselected and all four end
     * up plain.
     */
    private val focusListener = View.OnFocusChangeListener { view, hasFocus ->
        setAllUnderLinesUnselected()
        setAllLabelsUnselected()
        setHighlightByEditTextId(hasFocus, view)
    }

    private object HOLDER {
        val INSTANCE = UserPresetStakeFragment()
    }

    /**
     * The map is built from the raw field text with no checks, so an empty field or "0" is stored
     * as is. It replaces Config.PRESET_STAKE as a whole rather than merging into it.
     */
    override fun done() {
        val presetStakeMap = mapOf<Int, String>(
            1 to binding.edPresetStake1.text.toString(),
            2 to binding.edPresetStake2.text.toString(),
            3 to binding.edPresetStake3.text.toString(),
            4 to binding.edPresetStake4.text.toString(),
        )
        Config.PRESET_STAKE = presetStakeMap
        sharedHelper.presetStakeMap = presetStakeMap
        // Listeners are notified only after both stores hold the new map, so anything reacting to
        // the change reads the updated values.
        accountViewModel.notifyAccountPreferenceChanged()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_preset_stake,
            container,
            false
        )
        // Runs before the view is returned, so the watchers and focus listeners are in place
        // before onResume fills the fields.
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refills on every resume, so edits that done() never saved are overwritten by the stored
        // values when the fragment comes back.
        setPreferenceStakes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.edPresetStake1.removeTextChangedListener(
            PresetStakeTextWatcher(
                binding.edPresetStake1,
                this
            )
        )
        binding.edPresetStake2.removeTextChangedListener(
            PresetStakeTextWatcher(
                binding.edPresetStake2,
                this
            )
        )
        binding.edPresetStake3.removeTextChangedListener(
            PresetStakeTextWatcher(
                binding.edPresetStake3,
                this
            )
        )
        binding.edPresetStake4.removeTextChangedListener(
            PresetStakeTextWatcher(
                binding.edPresetStake4,
                this
            )
        )
    }

    private fun initView() {
        setHalfRoundedBackground()
        initListener()
        setLabel()
    }

    private fun setPreferenceStakes() {
        // Keys outside 1 to 4 are ignored. A missing key leaves that field's current text
        // unchanged. setText fires the text watchers added in initListener, so refilled fields go
        // through the same empty and non-empty handling as typed input.
        for (presetItem in Config.PRESET_STAKE) {
            when (presetItem.key) {
                1 -> {
                    binding.edPresetStake1.setText(presetItem.value)
                }
                2 -> {
                    binding.edPresetStake2.setText(presetItem.value)
                }
                3 -> {
                    binding.edPresetStake3.setText(presetItem.value)
                }
                4 -> {
                    binding.edPresetStake4.setText(presetItem.value)
                }
            }
        }
    }

    private fun setLabel() {
        // Each label passes its position to the format string, so the field numbers match the keys
        // used by done() and setPreferenceStakes.
        binding.tvPresetStake1Label.text = getString(R.string.preset_stake_label_number, 1)
        binding.tvPresetStake2Label.text = getString(R.string.preset_stake_label_number, 2)
        binding.tvPresetStake3Label.text = getString(R.string.preset_stake_label_number, 3)
        binding.tvPresetStake4Label.text = getString(R.string.preset_stake_label_number, 4)
    }

    private fun initListener() {
        // Each watcher receives its own field plus this fragment as the EditTextListener, which is
        // how isEmpty and isNotEmpty learn which field changed.
        binding.edPresetStake1.addTextChangedListener(
            PresetStakeTextWatcher(
                binding.edPresetStake1,
                this
            )
        )
        binding.edPresetStake2.addTextChangedListener(
            PresetStakeTextWatcher(
                binding.edPresetStake2,
                this
            )
        )
        binding.edPresetStake3.addTextChangedListener(
            PresetStakeTextWatcher(
                binding.edPresetStake3,
                this
            )
        )
        binding.edPresetStake4.addTextChangedListener(
            PresetStakeTextWatcher(
                binding.edPresetStake4,
                this
            )
        )
        binding.edPresetStake1.onFocusChangeListener = focusListener
        binding.edPresetStake2.onFocusChangeListener = focusListener
        binding.edPresetStake3.onFocusChangeListener = focusListener
        binding.edPresetStake4.onFocusChangeListener = focusListener
    }

    private fun setHalfRoundedBackground() {
        // With no attached context the backgrounds are left untouched rather than failing.
        context?.let {
            ViewUtils.instance.halfRoundedBackground(it, binding.clPresetStake1Container)
            ViewUtils.instance.halfRoundedBackground(it, binding.clPresetStake2Container)
            ViewUtils.instance.halfRoundedBackground(it, binding.clPresetStake3Container)
            ViewUtils.instance.halfRoundedBackground(it, binding.clPresetStake4Container)
        }
    }

    private fun setHighlightByEditTextId(
        hasFocus: Boolean,
        view: View
    ) {
        // Only gaining focus selects anything; the listener has already cleared every field before
        // this runs.
        if (hasFocus) {
            // The view id picks which underline and label pair is selected; an id not listed
            // selects nothing.
            when (view.id) {
                R.id.ed_preset_stake_1 -> {
                    binding.viewUnderLine1.isSelected = true
                    binding.tvPresetStake1Label.isSelected = true
                }
                R.id.ed_preset_stake_2 -> {
                    binding.viewUnderLine2.isSelected = true
                    binding.tvPresetStake2Label.isSelected = true
                }
                R.id.ed_preset_stake_3 -> {
                    binding.viewUnderLine3.isSelected = true
                    binding.tvPresetStake3Label.isSelected = true
                }
                R.id.ed_preset_stake_4 -> {
                    binding.viewUnderLine4.isSelected = true
                    binding.tvPresetStake4Label.isSelected = true
                }
            }

        }
    }

    private fun setAllUnderLinesUnselected() {
        binding.viewUnderLine1.isSelected = false
        binding.viewUnderLine2.isSelected = false
        binding.viewUnderLine3.isSelected = false
        binding.viewUnderLine4.isSelected = false
    }

    private fun setAllLabelsUnselected() {
        binding.tvPresetStake1Label.isSelected = false
        binding.tvPresetStake2Label.isSelected = false
        binding.tvPresetStake3Label.isSelected = false
        binding.tvPresetStake4Label.isSelected = false
    }

    override fun isEmpty(view: View) {
        // Forwarded right away for any field, while the parent hears about the non-empty case only
        // once all four fields hold a value.
        parentCallback?.isEmpty(view)
        when (view.id) {
            R.id.ed_preset_stake_1 -> {
                setLabelUnderLineEmptyColor(binding.tvPresetStake1Label, binding.viewUnderLine1)
                showEmptyMsg(binding.tvPresetStake1Empty, true)
            }
            R.id.ed_preset_stake_2 -> {
                setLabelUnderLineEmptyColor(binding.tvPresetStake2Label, binding.viewUnderLine2)
                showEmptyMsg(binding.tvPresetStake2Empty, true)
            }
            R.id.ed_preset_stake_3 -> {
                setLabelUnderLineEmptyColor(binding.tvPresetStake3Label, binding.viewUnderLine3)
                showEmptyMsg(binding.tvPresetStake3Empty, true)
            }
            R.id.ed_preset_stake_4 -> {
                setLabelUnderLineEmptyColor(binding.tvPresetStake4Label, binding.viewUnderLine4)
                showEmptyMsg(binding.tvPresetStake4Empty, true)
            }
        }
    }

    private fun showEmptyMsg(emptyMsg: TextView, isShow: Boolean) {
        emptyMsg.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setLabelUnderLineEmptyColor(
        label: TextView,
        underLine: View
    ) {
        context?.let {
            // The colour comes from the theme attribute betOddsDown. If there is no context the
            // colour stays as it was, but the caller still shows the empty message.
            val colorList = AttrUtils.getThemeColorStateList(it, R.attr.betOddsDown)
            label.setTextColor(colorList)
            underLine.backgroundTintList = colorList
        }

    }

    override fun isNotEmpty(view: View) {
        // Checked before the per-field styling. The view passed up is the one that just changed,
        // not a summary of all four.
        checkAllPresetStakeGreater0(view)
        when (view.id) {
            R.id.ed_preset_stake_1 -> {
                setLabelUnderLineNotEmptyColor(binding.tvPresetStake1Label, binding.viewUnderLine1)
                showEmptyMsg(binding.tvPresetStake1Empty, false)
            }
            R.id.ed_preset_stake_2 -> {
                setLabelUnderLineNotEmptyColor(binding.tvPresetStake2Label, binding.viewUnderLine2)
                showEmptyMsg(binding.tvPresetStake2Empty, false)
            }
            R.id.ed_preset_stake_3 -> {
                setLabelUnderLineNotEmptyColor(binding.tvPresetStake3Label, binding.viewUnderLine3)
                showEmptyMsg(binding.tvPresetStake3Empty, false)
            }
            R.id.ed_preset_stake_4 -> {
                setLabelUnderLineNotEmptyColor(binding.tvPresetStake4Label, binding.viewUnderLine4)
                showEmptyMsg(binding.tvPresetStake4Empty, false)
            }
        }
    }


    private fun setLabelUnderLineNotEmptyColor(
        label: TextView,
        underLine: View
    ) {
        context?.let {
            // Restores the default state-based colour list, undoing the theme colour that
            // setLabelUnderLineEmptyColor applied.
            val colorList = ContextCompat.getColorStateList(it, R.color.edit_view_under_line_state)
            label.setTextColor(colorList)
            underLine.backgroundTintList = colorList
        }
    }

    private fun checkAllPresetStakeGreater0(
        view: View,
    ) {
        // The && chain stops at the first field without a value, so the parent is notified only
        // when all four fields pass.
        if (checkPresetStakeHasValue(binding.edPresetStake1)
            && checkPresetStakeHasValue(binding.edPresetStake2)
            && checkPresetStakeHasValue(binding.edPresetStake3)
            && checkPresetStakeHasValue(binding.edPresetStake4)
        ) {
            parentCallback?.isNotEmpty(view)
        }
    }

    private fun checkPresetStakeHasValue(editText: AppCompatEditText): Boolean {
        val value = editText.text.toString()
        // Only an empty string or exactly "0" fails. For example "00" or "0.5" counts as a value,
        // while "" and "0" do not.
        return value.isNotEmpty() && value != "0"
    }

    /**
     * Call this before editing starts; a listener set later receives only changes made after the
     * call.
     */
    fun setCallback(callback: EditTextListener) {
        parentCallback = callback
    }

}
