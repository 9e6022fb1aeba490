/*
 * Shows a checkbox list of leagues for the current tab and sport inside a filter screen, filling
 * an adapter from view-model LiveData and requesting further pages until the adapter's reported
 * count is reached. Both league observers feed addOrSetLeagueData, which either asks for another
 * page or hands the complete set to the adapter and refreshes the parent's Apply and Select All
 * state. Checked league ids live in Config.LEAGUES, keyed by tab position and then sport id, and
 * apply saves that map through SharedHelper.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.BaseLeaguesAdapter
import com.ralbedex.sportsscore.adapter.FilterLeaguesAdapter
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.FragmentFilterLeaguesBinding
import com.ralbedex.sportsscore.enum_.LeaguesViewType
import com.ralbedex.sportsscore.model.DataCount
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.WrapContentLinearLayoutManager
import com.ralbedex.sportsscore.view.CustomToast
import com.ralbedex.sportsscore.view.LeaguesCollapse
import com.ralbedex.sportsscore.viewmodel.EventWrapper

class FilterLeaguesFragment : FilterCheckboxFragment() {

    private lateinit var binding: FragmentFilterLeaguesBinding
    private var leaguesCollapse: LeaguesCollapse? = null
    private var parentCallback: FilterFragmentCallback? = null
    /**
     * The adapter comes from FilterLeaguesAdapter.instance rather than being built here, and
     * LeaguesCollapse wraps this same object.
     */
    private val adapter = FilterLeaguesAdapter.instance
    private var tagTimePosition: Int? = null

    companion object {
        val TAG: String = FilterLeaguesFragment::class.java.simpleName

        fun newInstance(): FilterLeaguesFragment {
            return FilterLeaguesFragment()
        }
    }

    /**
     * Checks every row, redraws all of them, then empties the stored id set, in line with
     * setSelectAll, which stores ids only when some league is left unchecked.
     */
    override fun selectAll(hasAll: Boolean) {
        adapter.selectAll(hasAll)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        clearConfigLeagues()
    }

    /**
     * The safe calls make this a no-op when the tab or the sport has no entry in the map.
     */
    private fun clearConfigLeagues() {
        (Config.LEAGUES.get(tabPosition)?.get(sportId))?.clear()
    }

    override fun restore() {

    }

    override fun apply() {
        super.apply()
        sharedHelper.setFilterLeagues(Config.LEAGUES)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_filter_leagues, container, false)
        initViews()
        initData()
        return binding.root
    }

    override fun initData() {
        super.initData()
        tagTimePosition = eventsViewModel?.getTagTimePosition()
        // Observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        eventsViewModel?.leagueCount?.observe(viewLifecycleOwner, leagueCountObserver)
        eventsViewModel?.leagues?.observe(viewLifecycleOwner, leaguesObserver)
        eventsViewModel?.moreLeagues?.observe(viewLifecycleOwner, moreLeaguesObserver)
    }

    /**
     * A null payload shows an error toast; otherwise the adapter is emptied first so rows from an
     * earlier load are not mixed into the new one.
     */
    private val leaguesObserver = Observer<EventWrapper<Leagues>> {
        val contentIfNotHandled = it.content
        if (contentIfNotHandled == null) {
            showGetDataFailed()
        } else {
            adapter.clearItemAndData()
            addOrSetLeagueData(contentIfNotHandled)
        }
    }

    /**
     * Later pages are appended only while the adapter reports that loading is unfinished, so a
     * page arriving after completion is ignored.
     */
    private val moreLeaguesObserver = Observer<EventWrapper<Leagues>> {
        val contentIfNotHandled = it.content

        if (contentIfNotHandled == null) {
            showGetDataFailed()
        } else if (!adapter.checkDataIsAllLoaded()) {
            addOrSetLeagueData(contentIfNotHandled)
        }
    }

    /**
     * For example, if adapter.data holds 20 rows after adding while getDataCount reports 45,
     * another page is requested; once the size reaches 45, setData finalises the list.
     */
    private fun addOrSetLeagueData(data: Leagues) {
        addData(data)

        // If the data count is greater than the current data size,
        // then proceed to request more
        if (adapter.getDataCount() > adapter.data.size) {
            requestMoreLeagues()
        } else {
            adapter.setData(data, tabPosition)
            setApplyIsEnable()
            setSelectAll()
        }
    }

    private val leagueCountObserver = Observer<DataCount> {
        adapter.setEventTotalCount(it.data)
    }

    private fun addData(data: Leagues) {
        // checkConfigLeagues gets a new Leagues built from getLeagues(data), while the adapter
        // gets the unfiltered data.
        val leagueWithoutUpcoming = Leagues(getLeagues(data).toMutableList())
        checkConfigLeagues(leagueWithoutUpcoming)
        adapter.addData(data, tabPosition)
    }

    private fun showGetDataFailed() {
        // The toast is shown only while the fragment has a context.
        context?.let { context ->
            CustomToast.makeText(context, getString(R.string.error_msg_place_bet_unknown_error, "-1"), true, 0)
        }
    }

    private fun setApplyIsEnable() {
        // Apply is enabled when at least one checked row has rvType "0".
        val hasChecked = adapter.items
                .find { (it as Leagues.Data).rvType == "0" && it.isChecked } != null

        parentCallback?.setApplyIsEnable(hasChecked)
    }

    private fun setSelectAll() {
        // Rows whose entityType equals the League type are skipped, so only unchecked rows of
        // other types make hasAll false.
        val hasAll = adapter.items
                .find { !(it as Leagues.Data).isChecked
                        && it.entityType != LeaguesViewType.League.type } == null
        parentCallback?.setSelectAll(hasAll)
        // The stored ids are cleared before being rebuilt, so ids from a previous selection never
        // remain.
        clearConfigLeagues()
        if (!hasAll) saveToConfigLeagues()
    }

    private fun saveToConfigLeagues() {
        for (item in adapter.items) {
            (item as Leagues.Data).let {
                if (it.isChecked) {
                    Config.LEAGUES.get(tabPosition)?.let {
                        it[sportId]?.add((item as Leagues.Data).id)
                    }
                }
            }
        }
    }

    private fun initViews() {
        if (context == null) return

        // When LeaguesCollapse exposes a listener, it is installed on the adapter so that row
        // clicks pass through it.
        leaguesCollapse = LeaguesCollapse(adapter as BaseLeaguesAdapter)
        setLeaguesClick()
        leaguesCollapse?.leaguesListener?.let {
            adapter.setItemsListener(it)
        }
        binding.rvFilterLeagues.layoutManager = WrapContentLinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL,
                false)
        binding.rvFilterLeagues.adapter = adapter
        (binding.rvFilterLeagues.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun requestMoreLeagues() {
        // The offset sent is the number of rows already loaded, so the next page continues after
        // them.
        val tagTimePosition = eventsViewModel?.getTagTimePosition()
        val dataSize = adapter.data.size
        eventsViewModel?.queryMoreLeagues(tabPosition,
                                               sportId,
                                               true,
                                               tagTimePosition,
                                               dataSize)
    }

    private fun setLeaguesClick() {
        // Every row click recomputes Apply and Select All, which also rewrites the stored ids.
        leaguesCollapse?.setClickListener {
            setApplyIsEnable()
            setSelectAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // sharedHelper is created only when a context exists, and apply depends on it.
            sharedHelper = SharedHelper().create(requireContext(), "user_preferences")
        }
    }

    /**
     * Until this is called, parentCallback is null and Apply and Select All updates are dropped.
     */
    fun setCallback(callback: FilterFragmentCallback) {
        this.parentCallback = callback
    }
}
