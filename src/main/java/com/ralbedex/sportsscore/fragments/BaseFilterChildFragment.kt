/*
 * Base for filter screens that share the activity's EventsViewModel, read the current tab and
 * sport from it, and keep filter choices in global Config backed by stored preferences. Subclasses
 * must call initData first so sharedHelper, tabPosition and sportId are set. After that, apply
 * tells the view model the filters changed, and cancel reloads Config from the saved preferences.
 */
package com.ralbedex.sportsscore.fragments

import androidx.fragment.app.Fragment
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Leagues
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.viewmodel.EventsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseFilterChildFragment : Fragment() {

    /**
     * Koin scopes this view model to the host activity, so sibling fragments read and write the
     * same filter state.
     */
    val eventsViewModel by sharedViewModel<EventsViewModel>()

    var tabPosition = TabType.LIVE.ordinal
    var sportId = "0"

    lateinit var sharedHelper: SharedHelper


    open fun initData() {
        // Without an activity the shared view model can't be resolved, so tab and sport keep their
        // defaults and sharedHelper stays unset.
        if (activity == null) return
        initPreferenceHelper()
        getTabAndSportParams()
    }

    open fun apply() {
        eventsViewModel.notifyEventListFilterChanged()
    }

    fun cancel() {
        // Overwrites Config with the saved values and drops unsaved edits. The outright tab skips
        // features, and the live tab also skips sorting. This needs initData to have set
        // sharedHelper first.
        Config.THEME_MODE = sharedHelper.themeMode
        Config.LEAGUES = sharedHelper.getFilterLeagues(tabPosition, sportId)
        if (tabPosition != TabType.OUTRIGHT.ordinal) {
            Config.FEATURES = sharedHelper.getFilterFeatures(tabPosition, sportId)
            if (tabPosition != TabType.LIVE.ordinal) {
                Config.EVENTS_SORT = sharedHelper.eventsSortingBy
            }
        }
    }

    abstract fun restore()

    private fun getTabAndSportParams() {
        tabPosition = eventsViewModel.getTabPosition()
        // A null sport id falls back to "0", the same default as the field.
        sportId = eventsViewModel.getSportId() ?: "0"
    }

    private fun initPreferenceHelper() {
        if (context != null)
            sharedHelper = SharedHelper().create(
                requireContext(),
                "user_preferences"
            )
    }

    /**
     * Marks each league checked if its id is saved for this tab and sport, and returns how many
     * are checked. For example, with saved ids [3,7] and leagues 3 and 5, league 3 is checked,
     * league 5 is unchecked and the result is 1. If nothing is saved, the flags are left unchanged
     * and the result is 0.
     */
    fun checkConfigLeagues(data: Leagues): Int {
        var numLeagues = 0
        if (Config.LEAGUES[tabPosition]?.get(sportId)?.isNotEmpty() == true) data.data.forEach { league ->
            Config.LEAGUES[tabPosition]!![sportId]!!.find { it == league.id }.apply {
                league.isChecked = this != null
                if (this != null) numLeagues++
            }
        }
        return numLeagues
    }

    /**
     * On the upcoming tab, keeps only leagues with at least one fixture that is not live (5
     * fixtures with 5 live are dropped). Other tabs get the list unchanged.
     */
    fun getLeagues(leagues: Leagues): List<Leagues.Data> {
        val leaguesNew = mutableListOf<Leagues.Data>()
        if (tabPosition == TabType.UPCOMING.ordinal) {
            leagues.data.forEach {
                if (it.fixturesCount - it.liveFixturesTotalCount > 0)
                    leaguesNew.add(it)
            }
        } else
            return leagues.data
        return leaguesNew
    }
}
