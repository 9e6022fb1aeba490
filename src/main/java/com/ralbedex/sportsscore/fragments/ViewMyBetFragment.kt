/*
 * Shows the user's bets in a paged view whose first two tabs are unsettled and settled, with a
 * count badge on the unsettled tab. onCreateView inflates the layout, applies top padding and the
 * status-bar colour, then observes the view model's unsettled count and requests it. onViewCreated
 * hooks up the pager adapter and a page-change callback. Each count that arrives is stored and the
 * whole tab strip is rebuilt so the badge shows it. Coming back to the first page requests the
 * count again, which rebuilds the tabs again.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.MyBetPagerAdapter
import com.ralbedex.sportsscore.databinding.FragmentViewMyBetBinding
import com.ralbedex.sportsscore.databinding.TabMyBetBinding
import com.ralbedex.sportsscore.model.UnsettledBetCount
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.viewmodel.MyBetViewModel
import com.ralbedex.sportsscore.viewmodel.StatusBarObserver
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * When isSettled is true, the first time the tabs are built they open on the settled page. The
 * default gives the no-argument constructor that the framework recreates the fragment with.
 */
class ViewMyBetFragment(private var isSettled: Boolean = false) : Fragment() {
    companion object {
        val TAG = ViewMyBetFragment::class.java.simpleName
    }

    private val mMyBetViewModel by viewModel<MyBetViewModel>()
    /**
     * Scoped to the host activity, so the colour request here reaches observers outside this
     * fragment.
     */
    private val statusBarObserver by sharedViewModel<StatusBarObserver>()
    private lateinit var binding: FragmentViewMyBetBinding
    private var mMyBetAdapter: MyBetPagerAdapter? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null
    /**
     * Last unsettled count received; starts at 0 and is written into the first tab's badge on
     * every rebuild.
     */
    private var mUnsettledCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_my_bet, container, false)
        initView()
        initData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created once per fragment instance and reused while the field is
        // non-null.
        if (mMyBetAdapter == null) {
            mMyBetAdapter = MyBetPagerAdapter(childFragmentManager, lifecycle, binding.vpMyBet)
            binding.vpMyBet.adapter = mMyBetAdapter
        }

        binding.vpMyBet.registerOnPageChangeCallback(myBetOnPageChangeCallback)
    }

    private fun initView() {
        ViewUtils.getInstance().setTopPadding(binding.llMyBetFragmentContainer)
        setStatusBarColor()
        setListBottomPadding()
    }

    private fun setStatusBarColor() {
        statusBarObserver.updateStatusBarColor(R.attr.toolbarBackground)
    }

    private fun setListBottomPadding() {
        activity?.let {
            if (it is MainActivity){
                // Pads the pager by 90% of the bottom bar height, truncated: a 56px bar gives 50
                // (56 * 0.9 = 50.4). There is no padding when the host is not MainActivity.
                val bottomHeight = (it.getBottomNavBarHeight() * 0.9).toInt()
                binding.vpMyBet.setPadding(0, 0, 0, bottomHeight)
            }
        }
    }

    private fun setTab() {
        // Inflater for the custom tab views
        val layoutInflater = LayoutInflater.from(context)
        // The old mediator is detached before a new one replaces it, so only one mediator drives
        // the tab layout after each rebuild.
        mTabLayoutMediator?.detach()
        mTabLayoutMediator = TabLayoutMediator(binding.tabMyBet, binding.vpMyBet) { tab, position ->
            // Assign text and unsettled count of tab
            val text = when (position) {
                0 -> getString(R.string.tab_unsettled)
                1 -> getString(R.string.tab_settled)
                else -> null
            }
            val tabMyBetBinding = TabMyBetBinding.inflate(layoutInflater, null, false)
            tabMyBetBinding.tvMyBetTabText.text = text

            // Only the first tab shows the count badge. Any position past 1 also hides it and gets
            // null text.
            when(position) {
                0 -> {
                    tabMyBetBinding.tvMyBetTabCount.visibility = View.VISIBLE
                }
                1 -> {
                    tabMyBetBinding.tvMyBetTabCount.visibility = View.GONE
                }
                else -> {
                    tabMyBetBinding.tvMyBetTabCount.visibility = View.GONE
                }
            }

            tabMyBetBinding.tvMyBetTabCount.text = mUnsettledCount.toString()
            tab.customView = tabMyBetBinding.root
        }.also {
            it.attach()
        }

        setSettledPosition()
    }

    private fun setSettledPosition() {
        if (isSettled) {
            // Cleared so only the first tab build jumps to the settled page. Later rebuilds
            // triggered by new counts leave the current page as it is.
            isSettled = false
            binding.vpMyBet.currentItem = 1
        }
    }

    private fun initData() {
        mMyBetViewModel.getUnsettledBetsCount().observe(viewLifecycleOwner) {
            getUnsettledBetCount(it)
        }
        mMyBetViewModel.callUnsettledBetsCount()
    }

    private fun getUnsettledBetCount(unsettledBetCount: UnsettledBetCount?) {
        // A null result falls back to 0, so the badge reads "0" rather than keeping an old value.
        mUnsettledCount = unsettledBetCount?.unsettledBetsCount ?: 0
        setTab()
    }

    private val myBetOnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        // Returning to the unsettled page refetches the count; the observer set up
                        // in initData then stores it and rebuilds the tabs.
                        mMyBetViewModel.callUnsettledBetsCount()
                    }
                    else -> Unit
                }
            }
        }
}
