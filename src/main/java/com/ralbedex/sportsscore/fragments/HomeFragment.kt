/*
 * Inflates the home layout and wires four buttons to one shared listener. A tap on any of them
 * disables all four through allButtonEnable.
 */
package com.ralbedex.sportsscore.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.FragmentHomeBinding
import com.ralbedex.sportsscore.model.UserLogin

class HomeFragment : Fragment(){
    private lateinit var binding: FragmentHomeBinding
    /**
     * Taken from the inflated root, so it is usable only after onCreateView.
     */
    private lateinit var mContext: Context
    private var mUserLogin: UserLogin? = null

    /**
     * The listener ignores which view was clicked, so each of the four buttons has the same
     * effect.
     */
    private val clickListener =
        View.OnClickListener { allButtonEnable(false) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_home, container, false)
        mContext = binding.root.context

        binding.btnAccount1.setOnClickListener(clickListener)
        binding.btnAccount2.setOnClickListener(clickListener)
        binding.btnAccount3.setOnClickListener(clickListener)
        binding.btnLogin.setOnClickListener(clickListener)

        initData()
        return binding.root
    }

    private fun initData() {
    }

    /**
     * Applies the same enabled flag to the three account buttons and the login button together.
     */
    private fun allButtonEnable(isEnable: Boolean) {
        binding.btnAccount1.isEnabled = isEnable
        binding.btnAccount2.isEnabled = isEnable
        binding.btnAccount3.isEnabled = isEnable
        binding.btnLogin.isEnabled = isEnable
    }

    companion object {
        /**
         * The runtime simple class name of this fragment, for use as a tag.
         */
        val TAG: String = HomeFragment::class.java.simpleName
    }
}
