/*
 * Shows the filter pages in a Material bottom sheet that opens fully expanded. It puts a
 * FilterFragment into the child container and serves as its FilterFragmentCallback. Pages push
 * deeper pages through replaceFragment, which adds them to the child back stack. It also switches
 * the header between the restore link and the select-all checkbox, and shows or hides the back
 * arrow. Apply, restore and cancel are passed to whichever child fragment is in the container at
 * that moment. The show listener uses binding, so it relies on onCreateView having run before the
 * dialog is shown.
 */
package com.ralbedex.sportsscore.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.BottomFilterBinding
import com.ralbedex.sportsscore.util.FragmentOperateUtil
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.view.CustomToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that hosts the filter pages in a child container. It is built through
 * newInstance().
 */
class FilterSheetDialogFragment : BottomSheetDialogFragment(),
    View.OnClickListener, FilterFragmentCallback {
    private lateinit var binding: BottomFilterBinding
    /**
     * Set in showFilterFragment during onCreateView, so a replaceFragment callback that came
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var mFgOpUtil: FragmentOperateUtil

    companion object {
        val TAG: String = FilterSheetDialogFragment::class.java.simpleName
        fun newInstance() = FilterSheetDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
        = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Setup is deferred until the dialog is shown, when the sheet's container view can be
            // found.
            setOnShowListener {
                setupBottomSheet(it)
            }
        }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // If the Material sheet container is not found, the method returns and leaves the default
        // background and behavior.
        val bottomSheet = bottomSheetDialog.findViewById<View?>(
            R.id.design_bottom_sheet) ?: return

        // Clears the container's background so that only the inflated layout's own background is
        // drawn.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED //預設全開

        val windowHeight = ViewUtils.getInstance()
            .getWindowHeight(binding.root.context, activity)
        // Peek height is 95% of the window, so a 2000 px window gives a peek of 1900 px.
        behavior.peekHeight = (windowHeight * 0.95).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottom_filter, container, false)

        setListener()
        showFilterFragment()

        return binding.root
    }

    private fun showFilterFragment() {
        val fg = FilterFragment.newInstance()
        fg.setCallback(this)
        // The util is bound to the child manager and the container. The first page goes through
        // replaceFragment, while later pages use replaceFragmentToStack.
        mFgOpUtil = FragmentOperateUtil(
            childFragmentManager, R.id.fl_filter_container)
        mFgOpUtil.replaceFragment(fg)
    }

    private fun setListener() {
        binding.btnFilterApply.setOnClickListener(this)
        binding.tvFilterRestore.setOnClickListener(this)
        binding.imFilterBack.setOnClickListener(this)
        // The checkbox uses the shared checkListener, which setSelectAll detaches while it sets
        // the state in code.
        binding.cbFilterLangAll.setOnCheckedChangeListener(checkListener)
    }

    /**
     * The page currently shown gets cancel() before the dialog finishes cancelling.
     */
    override fun onCancel(dialog: DialogInterface) {
        val currentFragment = childFragmentManager.findFragmentById(
            R.id.fl_filter_container)
        if (currentFragment is BaseFilterChildFragment) {
            currentFragment.cancel()
        }
        super.onCancel(dialog)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_filter_apply -> {
                val currentFragment = childFragmentManager.findFragmentById(
                    R.id.fl_filter_container)
                if (currentFragment is BaseFilterChildFragment) { //存跟發送資料
                    currentFragment.apply()
                }
                val msg = requireContext().getString(R.string.toast_filter_apply_tip)
                showFilterApplyTip(msg)
                dismiss()
            }
            R.id.tv_filter_restore -> {
                val currentFragment = childFragmentManager.findFragmentById(
                    R.id.fl_filter_container)
                // Only the root FilterFragment is restored, but the toast and dismiss happen
                // whichever page is showing.
                if (currentFragment is FilterFragment) //重設過濾條件
                    currentFragment.restore()
                val msg = requireContext().getString(R.string.toast_filter_restore_tip)
                showFilterApplyTip(msg)
                dismiss()
            }
            R.id.im_filter_back -> {
                // The pop runs synchronously, so the lookup below returns the page that was
                // revealed. An asynchronous pop would still find the old page.
                childFragmentManager.popBackStackImmediate()
                childFragmentManager.findFragmentById( //改變按鈕
                    R.id.fl_filter_container)?.run {
                    toggleRestoreOrSelectAll(this)
                    setBackButtonVisibility(this)
                }
            }
        }
    }

    private fun showFilterApplyTip(msg: String) {
        // If the fragment is already detached, context is null and no toast is shown.
        context?.let {
            CustomToast.makeText(it, msg, false, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Called by child pages to go deeper. The header is updated to match the page that was pushed.
     */
    override fun replaceFragment(f: Fragment) {
        mFgOpUtil.replaceFragmentToStack(f)

        toggleRestoreOrSelectAll(f)
        setBackButtonVisibility(f)
    }

    private fun setBackButtonVisibility(f: Fragment) {
        // The back arrow is hidden only for the page whose simple class name equals
        // FilterFragment.TAG, which is the root page.
        binding.imFilterBack.visibility = if (f.javaClass
                .simpleName != FilterFragment.TAG)
            View.VISIBLE else View.GONE
    }

    private fun toggleRestoreOrSelectAll(f: Fragment) {
        if (f.javaClass.simpleName == FilterFragment.TAG) {
            binding.tvFilterRestore.visibility = View.VISIBLE
            binding.cbFilterLangAll.visibility = View.GONE
        } else {
            binding.tvFilterRestore.visibility = View.GONE
            binding.cbFilterLangAll.visibility = View.VISIBLE
        }
    }

    override fun setTitle(title: String) {
        binding.tvFilterTitle.text = title
    }

    override fun setSelectAll(isChecked: Boolean) {
        // Without detaching, setting isChecked in code would run checkListener. That would call
        // selectAll on the child and change the apply state again.
        binding.cbFilterLangAll.setOnCheckedChangeListener(null)
        binding.cbFilterLangAll.isChecked = isChecked
        binding.cbFilterLangAll.setOnCheckedChangeListener(checkListener)
    }

    override fun setApplyIsEnable(isEnable: Boolean) {
        binding.btnFilterApply.isEnabled = isEnable
    }

    /**
     * Runs when the user toggles the checkbox. On a FilterCheckboxFragment page it selects or
     * clears every item. On any page, the apply button becomes enabled exactly when the box is
     * checked.
     */
    private val checkListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val currentFragment = childFragmentManager.findFragmentById(R.id.fl_filter_container)
        if (currentFragment is FilterCheckboxFragment) {
            currentFragment.selectAll(isChecked)
            // Skips the check animation so the box shows its checked state right away.
            if (isChecked) buttonView.jumpDrawablesToCurrentState()
        }
        setApplyIsEnable(isChecked) //分類的父按鈕跟apply連動
    }
}
