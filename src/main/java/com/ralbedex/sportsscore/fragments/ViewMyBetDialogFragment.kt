/*
 * Shows the user's bets in a bottom sheet with two tabs: unsettled bets and settled bets. Each tab
 * swaps the matching child fragment into a container. The unsettled tab also shows a count, which
 * the view model fetches and a LiveData observer writes into the tab's custom view. When the
 * dialog is shown, the sheet is expanded and sized from the window height. The unsettled fragment
 * gets a listener so it can close the whole sheet.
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
import androidx.fragment.app.Fragment
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.FragmentMyBetEventViewBinding
import com.ralbedex.sportsscore.databinding.TabMyBetBinding
import com.ralbedex.sportsscore.model.UnsettledBetCount
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.viewmodel.MyBetViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewMyBetDialogFragment : BottomSheetDialogFragment() {

    private val myBetViewModel: MyBetViewModel by viewModel()

    private lateinit var binding: FragmentMyBetEventViewBinding
    /**
     * Last count from the view model, shown on the first tab. It is 0 until a response arrives, or
     * when the response or its count is null.
     */
    private var unsettledCount: Int = 0
    private lateinit var unsettleFragment: UnsettleFragment
    private lateinit var settledFragment: SettledFragment

    companion object {
        val TAG: String = ViewMyBetDialogFragment::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface)
        }
        return dialog
    }

    /**
     * Runs from the show listener, which fires after onCreateView, so binding is already set here.
     * If the sheet view is not found, the sheet keeps its default look and size.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        sheet.setBackgroundColor(Color.TRANSPARENT)

        // Both sizes come from the value returned by getWindowHeight. For 2000, the peek height is
        // 1900 and the sheet height is 1800.
        val displayWidth = ViewUtils.getInstance().getWindowHeight(binding.root.context, activity)
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = (displayWidth * 0.95).toInt()

        val layoutParams = sheet.layoutParams
        layoutParams.height = (displayWidth * 0.9).toInt()
        sheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_my_bet_event_view, container, false
        )
        // Views are set up before the observer is attached, so a count that arrives early can find
        // the first tab's custom view.
        initView()
        initData()
        requestTabCount()
        return binding.root
    }

    private fun requestTabCount() {
        myBetViewModel.callUnsettledBetsCount()
    }

    private fun initView() {
        binding.btnMyBetDismiss.setOnClickListener { dismiss() }
        initTab()
        initFragment()
    }

    private fun initFragment() {
        // Both fragments are made once and reused, so switching tabs replaces the container with
        // the same instances each time.
        unsettleFragment = UnsettleFragment(true)
        unsettleFragment.myBetDialogListener = myBetDialogListenerIml
        settledFragment = SettledFragment(null)
        replaceFragment(unsettleFragment)
    }

    private fun initTab() {
        val layoutInflater = LayoutInflater.from(context)
        binding.tabMyBetEventView.addOnTabSelectedListener(myBetOnPageChangeCallback)
        // Loops over the tabs already declared in the layout. Any tab past index 1 gets null text.
        for (index in 0 until binding.tabMyBetEventView.tabCount) {
            val tabMyBetBinding: TabMyBetBinding = TabMyBetBinding.inflate(
                layoutInflater, null, false
            )
            val tab = binding.tabMyBetEventView.getTabAt(index)

            tabMyBetBinding.tvMyBetTabText.text = when (index) {
                0 -> getString(R.string.tab_unsettled)
                1 -> getString(R.string.tab_settled)
                else -> null
            }

            // Only the unsettled tab shows a bet count
            tabMyBetBinding.tvMyBetTabCount.visibility = if (index == 0) View.VISIBLE else View.GONE
            tabMyBetBinding.tvMyBetTabCount.text = unsettledCount.toString()

            tab?.customView = tabMyBetBinding.root
        }
    }

    private val myBetOnPageChangeCallback = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab has a null position, so it counts as not unsettled and shows the settled
            // fragment.
            val isUnsettled = tab?.position == 0
            if (isUnsettled) {
                // The count is requested again each time the unsettled tab is picked, so its badge
                // stays current.
                myBetViewModel.callUnsettledBetsCount()
                replaceFragment(unsettleFragment)
            } else {
                replaceFragment(settledFragment)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    /**
     * Reads the binding back from the first tab's custom view. If there is no tab, no custom view,
     * or no binding, the count is not shown.
     */
    private fun setTabCount() {
        binding.apply {
            if (tabMyBetEventView.tabCount > 0) {
                val tabBinding = tabMyBetEventView.getTabAt(0)?.customView?.let {
                    DataBindingUtil.getBinding<TabMyBetBinding>(it)
                }
                tabBinding?.tvMyBetTabCount?.text = unsettledCount.toString()
            }
        }
    }

    private fun initData() {
        myBetViewModel.getUnsettledBetsCount().observe(viewLifecycleOwner) { response ->
            getUnsettledBetCount(response)
        }
    }

    private fun getUnsettledBetCount(data: UnsettledBetCount?) {
        unsettledCount = data?.unsettledBetsCount ?: 0
        setTabCount()
    }

    /**
     * Passed only to the unsettled fragment, so it can close this sheet.
     */
    private val myBetDialogListenerIml = object : MyBetDialogListener {
        override fun onDismiss() {
            dismiss()
        }

    }

    /**
     * The class's simple name is used as the tag, and the commit runs asynchronously.
     */
    private fun replaceFragment(fragment: Fragment) {
        val ft = this.childFragmentManager.beginTransaction()
        ft.replace(R.id.fl_fragment_container, fragment, fragment::class.java.simpleName)
        ft.commit()
    }

    interface MyBetDialogListener {
        fun onDismiss()
    }

}
