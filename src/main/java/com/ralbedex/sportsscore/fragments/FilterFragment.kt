/*
 * Shows a filter screen for the current tab and sport where the user opens league and feature
 * pickers and picks sorting by league or time, with the choices held in the shared Config maps. On
 * view creation it registers view-model observers, sets up the views, then asks for the league
 * count; the count observer requests the first page of leagues, and the leagues and moreLeagues
 * observers keep paging until the loaded list reaches that count, then show how many leagues are
 * selected. apply writes Config into sharedHelper, while restore clears the stored filter and
 * rebuilds Config from it.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.FragmentFilterBinding
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Leagues

class FilterFragment : BaseFilterChildFragment(), View.OnClickListener {

    companion object {
        val TAG: String = FilterFragment::class.java.simpleName
        fun newInstance() = FilterFragment()
    }

    /**
     * Assigned in onCreateView, and every view helper reads it, so none of them may run before
     * inflation.
     */
    private lateinit var binding : FragmentFilterBinding
    /**
     * Stays null until setCallback is called; each use is null-safe, so without it title changes,
     * navigation and apply-button updates are skipped.
     */
    private var parentCallback: FilterFragmentCallback? = null

    /**
     * Read once in initData and passed unchanged to every league query.
     */
    private var tagTimePosition: Int? = null
    /**
     * Total league count from the server; paging stops once the loaded list is at least this long.
     */
    private var leagueCount = 0
    /**
     * Holds all loaded pages: the first page replaces it and later pages are appended to its data
     * list.
     */
    private var leagues: Leagues? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated first because initData, initViews and the observers all write through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false)

        // initData must come before requestData, since it registers the observers that react to
        // the count query and reads tagTimePosition, which that query sends.
        initData()
        initViews()
        requestData()

        return binding.root
    }

    private fun requestData() {

        // Starts the chain: leagueCount observer, then queryLeagues, then the leagues observer,
        // then queryMoreLeagues as needed, then getLeagues.
        eventsViewModel.queryLeagueCount(tabPosition, sportId, true, tagTimePosition)

    }

    override fun restore() {
        //Reset Filter
        sharedHelper.clearFilter()
        setSortByRestore()
        // The saved selection is reloaded before the loaded league ids are added, so the restored
        // state has every loaded league selected.
        setLeaguesRestore()
        setFeaturesRestore()
        eventsViewModel.notifyEventListFilterRestore()
    }

    private fun setSortByRestore() {

        // Live and outright tabs hide the sort row, so its state is only reset for the other tabs.
        if (tabPosition != TabType.LIVE.ordinal && tabPosition != TabType.OUTRIGHT.ordinal) {

            // Restored default is league order, and the league button is highlighted to match.
            Config.EVENTS_SORT = "league"

            val highlightBtn = binding.tvFilterSortLeague
            val backgroundBtn =  binding.tvFilterSortTime

            setOptionHighlight(highlightBtn, backgroundBtn)

        }

    }

    private fun setFeaturesRestore() {

        // Outright tabs have no features section.
        if (tabPosition != TabType.OUTRIGHT.ordinal) {

            Config.FEATURES.clear()

            val features = sharedHelper.getFilterFeatures(tabPosition, sportId)
            Config.FEATURES = features

        }

    }

    private fun setLeaguesRestore() {

        Config.LEAGUES.clear()

        val leagues = sharedHelper.getFilterLeagues(tabPosition, sportId)
        Config.LEAGUES = leagues

        // Mark every loaded league as selected again
        this.leagues?.data?.forEach {

            // Nothing is added when the map has no entry for this tab or sport.
            Config.LEAGUES[tabPosition]?.get(sportId)?.add(it.id)

        }

        val totalSelectedCount = Config.LEAGUES[tabPosition]?.get(sportId)?.size
        binding.tvFilterSelectLeague.text = getString(R.string.filter_selected_count, totalSelectedCount)

    }

    override fun apply() {
        // The base apply runs first, then the current Config selections are written to
        // sharedHelper so they outlast this screen.
        super.apply()

        sharedHelper.setFilterFeatures(Config.FEATURES)
        sharedHelper.setFilterLeagues(Config.LEAGUES)
        sharedHelper.eventsSortingBy = Config.EVENTS_SORT
    }

    override fun initData() {
        super.initData()

        tagTimePosition = eventsViewModel.getTagTimePosition()

        eventsViewModel.leagueCount.observe(viewLifecycleOwner) { dataCount ->
            if (dataCount != null) {
                leagueCount = dataCount.data

                eventsViewModel.queryLeagues(tabPosition, sportId, true, tagTimePosition)

            } else {
                showErrorMessage()
            }
        }

        eventsViewModel.leagues.observe(viewLifecycleOwner) { leagues ->

            val data = leagues.content

            if (data == null) {
                showErrorMessage()
            } else {

                // The first page replaces any list loaded earlier.
                this.leagues = data

                // Example: with a count of 45 and a first page of 20, more leagues are fetched
                // from offset 20; once the size reaches 45 the selected count is shown.
                if (leagueCount > data.data.size) {

                    Log.d("DebugTag", "queryMoreLeagues leagueCount $leagueCount, leagues ${data.data.size}")
                    queryMoreLeagues()

                } else {

                    Log.d("DebugTag", "eventsViewModel?.getLeagues()")
                    getLeagues()

                }
            }
        }

        eventsViewModel.moreLeagues.observe(viewLifecycleOwner) { moreLeagues ->

            val data = moreLeagues.content

            if (data == null) {
                showErrorMessage()
            } else {

                // Appends this page; if leagues is null nothing is added and the size check below
                // reads 0.
                leagues?.data?.addAll(data.data)

                // Keeps paging until the loaded size reaches leagueCount.
                if (leagueCount > (leagues?.data?.size ?: 0)) {

                    queryMoreLeagues()

                } else {

                    Log.d("DebugTag", "eventsViewModel?.getMoreLeagues()")
                    getLeagues()

                }

            }
        }
    }

    private fun queryMoreLeagues() {

        // Next page starts after the leagues already loaded
        eventsViewModel.queryMoreLeagues(tabPosition, sportId, true, tagTimePosition, leagues?.data?.size ?: 0)

    }

    /**
     * Each failure shows a new dialog through the child fragment manager.
     */
    private fun showErrorMessage() {

        val message = getString(R.string.error_msg_get_data_failed)

        val dlg = AlertErrorDialogFragment.newInstance(message)
        dlg.show(childFragmentManager, AlertErrorDialogFragment.TAG)

    }

    private fun initViews() {

        setTitle()
        hideFunctionsByTab()
        setClickListener()

        getSortBy()
        getFeatures()

    }

    private fun setTitle() {

        val title = getString(R.string.nav_filter)

        parentCallback?.setTitle(title)

    }

    private fun getFeatures() {

        if (tabPosition != TabType.OUTRIGHT.ordinal) {

            // Only when this tab and sport have no features are they filled with
            // Config.defaultFeatures.
            if ((Config.FEATURES[tabPosition]?.get(sportId)?.size ?: 0) == 0) {

                val features = mutableSetOf<String>()

                features.addAll(Config.defaultFeatures)

                // Sets the default features for this tab and sport only, keeping the others.
                val sportFeatures = Config.FEATURES[tabPosition]?.toMutableMap() ?: mutableMapOf()
                sportFeatures[sportId] = features
                Config.FEATURES[tabPosition] = sportFeatures

            }

            val totalSelectedCount = Config.FEATURES[tabPosition]?.get(sportId)?.size
            binding.tvFilterSelectFeature.text = getString(R.string.filter_selected_count, totalSelectedCount)
        }

    }

    private fun getLeagues() {

        var totalSelectedCount = 0

        leagues?.let {

            // When Config already holds leagues for this tab and sport, the result of
            // checkConfigLeagues is the count shown.
            totalSelectedCount = checkConfigLeagues(it)

            // With an empty or missing selection, the size of getLeagues(it) is shown instead.
            totalSelectedCount = if (Config.LEAGUES[tabPosition]?.get(sportId).isNullOrEmpty()) {

                getLeagues(it).size

            } else {

                totalSelectedCount

            }

        }

        Log.d("DebugTag", "getLeagues totalSelectedCount $totalSelectedCount")
        binding.tvFilterSelectLeague.text = getString(R.string.filter_selected_count, totalSelectedCount)
        // Apply is enabled only when at least one league counts as selected; while leagues is
        // still null the count stays 0 and apply is disabled.
        parentCallback?.setApplyIsEnable(totalSelectedCount > 0)
    }

    private fun getSortBy() {

        if (tabPosition != TabType.LIVE.ordinal && tabPosition != TabType.OUTRIGHT.ordinal) {

            val isSortByLeague = (Config.EVENTS_SORT == "league")

            if (isSortByLeague) {

                val highlightBtn = binding.tvFilterSortLeague
                val backgroundBtn =  binding.tvFilterSortTime

                setOptionHighlight(highlightBtn, backgroundBtn)

            } else {

                val highlightBtn = binding.tvFilterSortTime
                val backgroundBtn =  binding.tvFilterSortLeague

                setOptionHighlight(highlightBtn, backgroundBtn)

            }

        }

    }

    private fun hideFunctionsByTab() {

        // LIVE hides sorting, OUTRIGHT hides sorting and features, FAVORITE hides leagues; other
        // tabs show all three sections.
        if (tabPosition == TabType.LIVE.ordinal) {

            binding.llSortContainer.visibility = View.GONE

        } else if (tabPosition == TabType.OUTRIGHT.ordinal) {

            binding.llSortContainer.visibility = View.GONE
            binding.llFeaturesContainer.visibility = View.GONE

        } else if (tabPosition == TabType.FAVORITE.ordinal) {

            binding.llLeaguesContainer.visibility = View.GONE

        }

    }

    private fun setClickListener() {

        binding.llLeaguesContainer.setOnClickListener(this)

        // Features get no listener on outright tabs, matching their hidden section.
        if (tabPosition != TabType.OUTRIGHT.ordinal) {

            binding.llFeaturesContainer.setOnClickListener(this)

        }

        binding.tvFilterSortLeague.setOnClickListener(this)
        binding.tvFilterSortTime.setOnClickListener(this)

    }

    override fun onClick(v: View?) {

        // Sort clicks keep this default, so the title set at the end goes back to the filter
        // title; picker clicks replace it with their own.
        var title = getString(R.string.nav_filter)

        when (v?.id) {
            R.id.ll_leagues_container -> {
                title = getString(R.string.filter_select_league)

                val filterLeaguesFragment = FilterLeaguesFragment()
                // The picker gets the same parent callback so it can also drive the title and
                // navigation.
                parentCallback?.let { filterLeaguesFragment.setCallback(it) }

                parentCallback?.replaceFragment(filterLeaguesFragment)
            }
            R.id.ll_features_container -> {
                title = getString(R.string.filter_select_feature)

                val filterLeaguesFragment = FilterFeaturesFragment()
                parentCallback?.let { filterLeaguesFragment.setCallback(it) }

                parentCallback?.replaceFragment(filterLeaguesFragment)
            }
            R.id.tv_filter_sort_league -> {

                // The cast holds because only the sort TextViews carry these ids among the
                // registered views.
                val highlightBtn = v as TextView
                val backgroundBtn =  binding.tvFilterSortTime

                setOptionHighlight(highlightBtn, backgroundBtn)
                // Only Config changes here; sharedHelper is updated on apply.
                Config.EVENTS_SORT = "league"
            }
            R.id.tv_filter_sort_time -> {

                val highlightBtn = v as TextView
                val backgroundBtn =  binding.tvFilterSortLeague

                setOptionHighlight(highlightBtn, backgroundBtn)
                Config.EVENTS_SORT = "time"
            }
        }

        parentCallback?.setTitle(title)

    }

    private fun setOptionHighlight(highlightBtn: TextView, backgroundBtn: TextView) {

        // The two buttons act as a toggle through the views' selected state.
        highlightBtn.isSelected = true
        backgroundBtn.isSelected = false

    }

    fun setCallback(callback: FilterFragmentCallback) {

        // Must be called before the view is created so that setTitle in initViews reaches the
        // parent.
        parentCallback = callback

    }
}
