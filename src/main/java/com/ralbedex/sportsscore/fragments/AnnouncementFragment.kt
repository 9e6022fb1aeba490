/*
 * Shows a scrolling list of announcements under a toolbar that is pushed below the status bar when
 * the host is MainActivity. onCreateView inflates the data-binding layout and then calls initData
 * and initView. initData builds an AnnouncementViewModel through a repository-backed factory and
 * stores it on the binding. initView reads that stored view model to build the adapter, so
 * initData must run first. Both the toolbar's back icon and the system back press remove the top
 * fragment through MainActivity.
 */
package com.ralbedex.sportsscore.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.AnnouncementAdapter
import com.ralbedex.sportsscore.data.repo.AnnouncementRepository
import com.ralbedex.sportsscore.databinding.FragmentAnnouncementBinding
import com.ralbedex.sportsscore.factory.AnnouncementFactory
import com.ralbedex.sportsscore.model.AnnouncementApiData
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.viewmodel.AnnouncementViewModel
import com.ralbedex.sportsscore.viewmodel.StatusBarObserver

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AnnouncementFragment : Fragment() {
    private lateinit var binding: FragmentAnnouncementBinding
    private lateinit var announcementAdapter: AnnouncementAdapter
    /**
     * Koin supplies the instance shared with the host activity, so the activity and other
     * fragments see the same instance.
     */
    private val statusBarObserver: StatusBarObserver by sharedViewModel()

    companion object {
        val TAG: String = AnnouncementFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_announcement, container, false
        )
        initData()
        initView()
        return binding.root
    }

    private fun initData() {
        val repository = AnnouncementRepository()
        val factory = AnnouncementFactory(repository)
        val viewModel = ViewModelProvider(this, factory)[AnnouncementViewModel::class.java]
        binding.viewModel = viewModel
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        // LiveData delivers only once that lifecycle has started, which is after initView has
        // assigned announcementAdapter.
        viewModel.getAnnouncements().observe(
            viewLifecycleOwner
        ) { data ->
            announcementAdapter.setData(data)
        }
    }

    private fun initView() {
        setPaddingEqualStatusBar()
        setStatusBarColor()
        showBackButton()
        setBackStackListener()
        // The adapter starts with a freshly constructed AnnouncementApiData until the observer
        // supplies fetched data.
        announcementAdapter = AnnouncementAdapter(binding.viewModel as AnnouncementViewModel, AnnouncementApiData())
        // The divider is a transparent rectangle 8 dp tall, so it leaves a blank gap between items
        // instead of drawing a visible line.
        val color: Int = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        val height: Int = Utils.dpToPx(requireContext(), 8f).toInt()
        val shape: GradientDrawable =
            ViewUtils.getInstance().getRectangle(color, 8f, height)
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(shape)
        binding.rvAnnouncement.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(dividerItemDecoration)
            adapter = announcementAdapter
        }
    }

    private fun setPaddingEqualStatusBar() {
        if (activity != null && activity is MainActivity) {
            val statusApp: Int = (activity as MainActivity).getStatusBarHeight()
            // This cast assumes the toolbar's parent is a RelativeLayout and would throw under any
            // other parent. The margin, not padding, is set to the status bar height.
            val params = binding.toolbarAnnouncement.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = statusApp
            binding.toolbarAnnouncement.layoutParams = params
            Log.d(TAG, "status height " + statusApp + ", toolbar height " + params.height)
        }
    }

    private fun setStatusBarColor() {
        // This passes a theme attribute id, not a resolved colour value.
        statusBarObserver.updateStatusBarColor(R.attr.toolbarBackground)
    }

    private fun showBackButton() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
        val tintColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        // getDrawable may return null, in which case the toolbar is left without a navigation
        // icon.
        drawable?.setTint(tintColor)
        binding.toolbarAnnouncement.navigationIcon = drawable
        binding.toolbarAnnouncement.setNavigationOnClickListener { removeTopStack() }
    }

    private fun removeTopStack() {
        // Outside MainActivity this does nothing, so neither back path closes the fragment.
        if (activity is MainActivity) {
            (activity as MainActivity).mFgOpUtil.removeTopFragment()
        }
    }

    private fun setBackStackListener() {
        // The callback is bound to viewLifecycleOwner, so it is removed along with the view.
        // Because it is created enabled, it consumes every back press while the view exists
        // instead of the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    removeTopStack()
                }
            })
    }
}
