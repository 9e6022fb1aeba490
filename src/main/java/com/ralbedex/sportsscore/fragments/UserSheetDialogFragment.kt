/*
 * Bottom sheet that hosts one user-settings page (odds type, language or preset stake), chosen by
 * an integer type passed through newInstance. onCreate reads the type and gives the preset-stake
 * sheet its own style. onCreateView wires the buttons, sets the title, places the matching child
 * fragment in the container and shows Cancel when needed. When the dialog is shown, the sheet is
 * expanded with a peek height of 95% of the window. Done calls done() on every
 * BaseUserChildFragment child and then dismisses the sheet. For preset stake, the shared child's
 * callback is attached in showFragment and swapped for a no-op in onDestroyView.
 */
package com.ralbedex.sportsscore.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.BottomUserBinding
import com.ralbedex.sportsscore.enum_.BottomUserType
import com.ralbedex.sportsscore.util.FragmentOperateUtil
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.view.EditTextListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UserSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Used when no arguments were set.
     */
    private var userItemType = BottomUserType.ODDS_TYPE.type
    private lateinit var binding: BottomUserBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userItemType = it.getInt(ARG_TYPE)
            if (userItemType == BottomUserType.PRESET_STAKE.type) {
                // setStyle has to run before the dialog is built in onCreateDialog, and onCreate
                // runs before that.
                setStyle(STYLE_NORMAL, R.style.DialogStyle)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs on show, after onCreateView has assigned binding, which
        // setupBottomSheet reads.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            setupBottomSheet(
                dialogInterface
            )
        }
        return dialog
    }

    /**
     * fixed screen height by 95%
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return
        bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)
        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A window height of 2000 px gives a peek height of 1900 px.
        behavior.peekHeight =
            (0.95 * ViewUtils.instance.getWindowHeight(binding.root.context, activity)).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_user, container, false)
        setListener()
        setTitle()
        showFragment()
        showCancel()
        return binding.root
    }

    override fun onDestroyView() {
        if (userItemType == BottomUserType.PRESET_STAKE.type) {
            // The preset-stake fragment is one shared object that outlives this sheet. Without
            // this swap, its callbacks would keep writing to this destroyed view's binding.
            UserPresetStakeFragment.instance.setCallback(object : EditTextListener {
                override fun isEmpty(view: View) {}
                override fun isNotEmpty(view: View) {}
            })
        }
        super.onDestroyView()
    }

    private fun showCancel() {
        // Only the preset-stake sheet shows Cancel.
        binding.tvUserCancel.visibility = if (when {
                userItemType == BottomUserType.ODDS_TYPE.type -> false
                userItemType == BottomUserType.LANGUAGE.type -> false
                userItemType == BottomUserType.PRESET_STAKE.type -> true
                else -> false
            }
        ) View.VISIBLE else View.GONE
    }

    private fun setTitle() {
        // An unknown type gets an empty title.
        binding.tvUserTitle.text = when {
            userItemType == BottomUserType.ODDS_TYPE.type -> getString(R.string.filter_odds_type)
            userItemType == BottomUserType.LANGUAGE.type -> getString(R.string.language_label)
            userItemType == BottomUserType.PRESET_STAKE.type -> getString(R.string.preset_stake_label)
            else -> ""
        }
    }

    private var mFgOpUtil: FragmentOperateUtil? = null
    private fun showFragment() {
        val childFragment = when {
            userItemType == BottomUserType.ODDS_TYPE.type -> UserOddsTypeFragment.instance
            userItemType == BottomUserType.LANGUAGE.type -> UserLanguageFragment.instance
            userItemType == BottomUserType.PRESET_STAKE.type -> {
                // Preset stake relabels Done as Save.
                binding.btnUserDone.text = getString(R.string.save)
                // The child reports whether its input is empty, which disables or enables the Done
                // button through presetStakeListener.
                UserPresetStakeFragment.instance.apply { setCallback(presetStakeListener) }
            }
            else -> null
        }
        // For an unknown type the container stays empty, so Done only dismisses the sheet.
        childFragment?.let { fragment ->
            mFgOpUtil = FragmentOperateUtil(childFragmentManager, R.id.fl_user_container).also {
                it.replaceFragment(fragment)
            }
        }
    }

    private fun setListener() {
        binding.btnUserDone.setOnClickListener(clickListener)
        // The Cancel click is wired only for preset stake, which is the only type that shows it.
        if (userItemType == BottomUserType.PRESET_STAKE.type) {
            binding.tvUserCancel.setOnClickListener(clickListener)
        }
    }

    /**
     * listener preset stake change
     */
    private val presetStakeListener = object : EditTextListener {
        override fun isEmpty(view: View) {
            binding.btnUserDone.isEnabled = false
        }

        override fun isNotEmpty(view: View) {
            binding.btnUserDone.isEnabled = true
        }
    }
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            // forEach returns Unit, and run then dismisses only after every child has committed
            // its choice through done().
            R.id.btn_user_done -> childFragmentManager.fragments.forEach {
                if (it is BaseUserChildFragment)
                    it.done()
            }.run {
                dismiss()
            }
            R.id.tv_user_cancel -> dismiss()
        }
    }

    companion object {
        val TAG: String = UserSheetDialogFragment::class.java.simpleName
        private const val ARG_TYPE = "type"
        /**
         * The type travels in the arguments Bundle so it can be read again when the system
         * recreates the fragment.
         */
        fun newInstance(userItem: BottomUserType): UserSheetDialogFragment {
            val fragment = UserSheetDialogFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, userItem.type)
            fragment.arguments = args
            return fragment
        }
    }
}
