/*
 * Inflates fragment_odds_type through data binding and keeps only its root view in rootView. The
 * binding object itself is not kept. newInstance builds the fragment with no arguments.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.FragmentOddsTypeBinding

class OddsTypeFragment : Fragment() {
    private lateinit var rootView: View

    companion object {
        val TAG: String = OddsTypeFragment::class.java.simpleName
        @JvmStatic
        fun newInstance() = OddsTypeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is discarded after apply, so views are reached only through rootView.
        return DataBindingUtil.inflate<FragmentOddsTypeBinding>(
            inflater,
            R.layout.fragment_odds_type,
            container,
            false
        ).apply {
            rootView = root
        }.root
    }
}
