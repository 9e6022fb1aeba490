/*
 * Pages the bet history between two tabs. Position 0 holds unsettled bets and position 1 holds
 * settled bets, which are given the ViewPager2.
 */
package com.ralbedex.sportsscore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralbedex.sportsscore.fragments.SettledFragment
import com.ralbedex.sportsscore.fragments.UnsettleFragment

class MyBetPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, vpMyBet: ViewPager2) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The map stores factories rather than instances, so every createFragment call builds a fresh
     * fragment, as FragmentStateAdapter requires.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { UnsettleFragment(false) },
        1 to { SettledFragment(vpMyBet) }
    )

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 throws.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
