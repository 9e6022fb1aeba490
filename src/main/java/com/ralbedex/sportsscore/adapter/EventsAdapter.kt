/*
 * Turns each events response into the rows of a RecyclerView. setData and addData pass the
 * response through prepare, which attaches markets and marks, and then setRows, which sorts and
 * inserts headers into events; showRows then derives the visible items from events. Headers and
 * events share the Event type and differ by rvType, and a header's isSelected holds its expanded
 * state, so onExtend, allCollapse and isTopLeagues each end by calling showRows. SSE messages take
 * a separate path: updateData lets EventsSseDao edit events and items in place and notifies only
 * the ranges it reports. items, isAllCollapsed and isAllLoaded are inherited from
 * ScrollMoreDataAdapter.
 */
package com.ralbedex.sportsscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.viewholder.EventLeagueViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.EventViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.EventViewListener
import com.ralbedex.sportsscore.adapter.viewholder.FooterMessageViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.GamePartPositionListener
import com.ralbedex.sportsscore.adapter.viewholder.SportViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.TimeViewHolder
import com.ralbedex.sportsscore.data.dao.EventsSseDao
import com.ralbedex.sportsscore.data.dao.FavoriteDAO
import com.ralbedex.sportsscore.databinding.CellEventListContentBinding
import com.ralbedex.sportsscore.databinding.CellEventListSportBinding
import com.ralbedex.sportsscore.databinding.CellFooterMessageBinding
import com.ralbedex.sportsscore.databinding.CellLeaguesBinding
import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.StreamingList
import com.ralbedex.sportsscore.model.UpdatedData
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.ralbedex.sportsscore.viewmodel.EventListObserver
import com.ralbedex.sportsscore.viewmodel.SportsViewModel

/**
 * The Sports tab's event list. events holds every row in display order: a SPORT header per sport
 * (All only), then a LEAGUE header per league when sorted by league, or a TIME header per hour
 * when sorted by time, each followed by its events. items holds the rows shown (headers of
 * collapsed groups stay, their events go) and one footer row last.
 */
internal class EventsAdapter(
    private val eventListObserver: EventListObserver?,
    private val gamePartListener: GamePartPositionListener,
    private val bettingObserver: BettingObserver,
    private val sportsViewModel: SportsViewModel,
) : ScrollMoreDataAdapter<Event>(), EventExtendFavoriteListener {

    companion object {
        val TAG: String = EventsAdapter::class.java.simpleName
    }

    private val sseDao = EventsSseDao.INSTANCE
    private val events: MutableList<Event> = ArrayList()
    /**
     * One footer instance, put back at the end of items by showRows and by updateData.
     */
    private val footer = Event().also { it.rvType = EventItemType.FOOTER.type }
    /**
     * Every EventViewHolder this adapter creates stays here until onDestroy, so clearTimer reaches
     * even recycled holders.
     */
    private val eventViewHolders = mutableSetOf<EventViewHolder>()
    private var favoriteDAO: FavoriteDAO? = null
    private var eventViewListener: EventViewListener? = null
    private var streamingList: StreamingList? = null
    private var tabPosition = TabType.LIVE.ordinal
    /**
     * "0" is the only value that makes setRows add SPORT headers and makes collapsing act on
     * sports.
     */
    private var sportId = ""
    private var gamePartResId = R.string.market_full_time
    private var isTopOnly = false

    /**
     * Event rows only, without headers; addData rebuilds from these, so old headers are
     * regenerated rather than duplicated.
     */
    override val hasLoadedData: List<Event>
        get() = events.filter { it.rvType == EventItemType.EVENT.type }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // favoriteDAO is null until the adapter is attached, so prepare marks no favourites before
        // then and onFavorite does nothing.
        favoriteDAO = FavoriteDAO.getInstance(recyclerView.context)
    }

    /**
     * Clearing events and the flags before setRows leaves no saved header state, so each new
     * header starts expanded (expanded map empty, isAllCollapsed false).
     */
    fun setData(data: Events, tabPosition: Int, sportId: String) {
        this.tabPosition = tabPosition
        this.sportId = sportId
        isAllCollapsed = false
        isTopOnly = false
        events.clear()
        setRows(prepare(data))
        checkDataIsAllLoaded()
    }

    fun addData(data: Events) {
        // Old and new events are re-sorted together and the headers rebuilt; setRows carries each
        // existing header's expanded state over by key.
        setRows(hasLoadedData + prepare(data))
        checkDataIsAllLoaded()
    }

    fun hasData(): Boolean = events.isNotEmpty()

    fun clearItemsAndData() {
        events.clear()
        clearItems()
    }

    /**
     * Each event gets its own markets from the response's markets, and its favourite and
     * streaming marks.
     */
    private fun prepare(data: Events): List<Event> {
        // The response's events are changed in place. An event with no markets gets an empty list,
        // and hasStreaming stays false until setStreamingList runs.
        data.data.events.forEach { event ->
            event.markets = data.data.markets.filter { it.eventId == event.id }.toMutableList()
            event.isFavorite = favoriteDAO?.hasFavorite(event) ?: false
            event.hasStreaming = streamingList?.eventId?.contains(event.id) ?: false
        }
        return data.data.events
    }

    /**
     * Sorts the loaded events and puts the headers before each sport and group; a header keeps the
     * expanded state its group had before.
     */
    private fun setRows(loaded: List<Event>) {
        // Header states are captured by key before events is cleared below.
        val expanded = events.filter { it.rvType != EventItemType.EVENT.type }
            .associate { headerKey(it) to it.isSelected }
        val sorted = loaded.toMutableList()
        sseDao.sortData(sorted, tabPosition)
        val byLeague = sseDao.checkPreferenceSortOrTabPosition(tabPosition)
        events.clear()
        var lastSport: String? = null
        var lastGroup: String? = null
        for (event in sorted) {
            // A new sport resets lastGroup, so its first group gets a header even when the group
            // key repeats the previous sport's last one.
            if (sportId == "0" && event.sportId != lastSport) {
                // leagueId "00" keeps the sport header out of the DAO's league matches
                addHeader(event.copy(startEventDate = "00", leagueId = "00"), EventItemType.SPORT, expanded)
                lastSport = event.sportId
                lastGroup = null
            }
            // Grouping only compares neighbours, so it relies on sortData placing a league's or
            // hour's events next to each other; otherwise the group gets a second header.
            val group = if (byLeague) event.leagueId else hour(event)
            if (group != lastGroup) {
                // The header is a copy of the group's first event, so it keeps that event's
                // sportId, leagueId and hour, which headerKey reads.
                if (byLeague) addHeader(event.copy(startEventDate = "01"), EventItemType.LEAGUE, expanded)
                else addHeader(event.copy(leagueId = "00"), EventItemType.TIME, expanded)
                lastGroup = group
            }
            events.add(event)
        }
        showRows()
    }

    private fun addHeader(header: Event, type: EventItemType, expanded: Map<String, Boolean>) {
        header.rvType = type.type
        // A header seen before keeps its state; a new one is expanded unless everything is
        // collapsed.
        header.isSelected = expanded[headerKey(header)] ?: !isAllCollapsed
        events.add(header)
    }

    /**
     * Example: a TIME header of sport 5 is keyed by its type, "5" and its hour string, while a
     * LEAGUE header uses its leagueId in the last place.
     */
    private fun headerKey(header: Event) = "${header.rvType}/${header.sportId}/" +
        if (header.rvType == EventItemType.TIME.type) hour(header) else header.leagueId

    private fun hour(event: Event) =
        DateTimeUtils.getInstance().convertToDateTimeWithOnTheHour(event.startEventDate)

    /**
     * Rebuilds items from events: an event shows when its sport and group are expanded (its
     * isSelected says so, as the SSE DAO expects), a header shows with its first shown event, and
     * with isTopOnly only top leagues (live events on the favourites tab) show.
     */
    private fun showRows() {
        items.clear()
        val headers = mutableListOf<Event>()
        var sportOpen = true
        var groupOpen = true
        for (row in events) {
            when (row.rvType) {
                EventItemType.SPORT.type -> {
                    // Pending headers are added to items only when an event under them passes the
                    // top-only filter, so a group whose events are all filtered out loses its
                    // header too.
                    headers.clear()
                    headers.add(row)
                    sportOpen = row.isSelected
                    groupOpen = true
                }
                EventItemType.LEAGUE.type, EventItemType.TIME.type -> {
                    headers.removeAll { it.rvType != EventItemType.SPORT.type }
                    // With the sport collapsed, only its SPORT header can show; group headers are
                    // held back.
                    if (sportOpen) headers.add(row)
                    groupOpen = row.isSelected
                }
                else -> {
                    // On the favourites tab, top-only keeps live events; on other tabs it keeps
                    // events whose isTopLeague is set.
                    if (isTopOnly && !(if (tabPosition == TabType.FAVORITE.ordinal) row.isLive else row.isTopLeague)) continue
                    items.addAll(headers)
                    headers.clear()
                    row.isSelected = sportOpen && groupOpen
                    // A collapsed event still flushes its headers, so a collapsed group's header
                    // shows even though its events do not.
                    if (row.isSelected) items.add(row)
                }
            }
        }
        items.add(footer)
        // The whole list is rebuilt, so no finer notification is possible.
        notifyDataSetChanged()
    }

    /**
     * The number of events under a league header.
     */
    private fun countEvents(header: Event): Int {
        // Matched by identity, because header copies can be data-equal to other rows.
        val index = events.indexOfFirst { it === header }
        if (index == -1) return 0
        // Counts the consecutive event rows after the header in events, including rows hidden by
        // collapse or the top-only filter.
        return events.drop(index + 1).takeWhile { it.rvType == EventItemType.EVENT.type }.size
    }

    fun isTopLeagues(isTopLeagues: Boolean): Boolean {
        isTopOnly = isTopLeagues
        showRows()
        // True when any header or event remains besides the footer.
        return items.any { it.rvType != EventItemType.FOOTER.type }
    }

    /**
     * Collapses every sport (All) or every group, or expands them all.
     */
    fun allCollapse(isCollapse: Boolean, sportId: String) {
        // Under All, collapsing closes only SPORT headers and leaves group headers as they were;
        // -1 matches no type, so otherwise every header closes. Expanding opens every header.
        val topType = if (sportId == "0") EventItemType.SPORT.type else -1
        events.filter { it.rvType != EventItemType.EVENT.type }.forEach {
            if (!isCollapse) it.isSelected = true
            else if (topType == -1 || it.rvType == topType) it.isSelected = false
        }
        // Also read by addHeader for headers created later and by the footer's bind.
        isAllCollapsed = isCollapse
        showRows()
    }

    fun setGamePart(resId: Int) {
        gamePartResId = resId
    }

    fun setStreamingList(streamingList: StreamingList) {
        this.streamingList = streamingList
        events.forEach { it.hasStreaming = streamingList.eventId.contains(it.id) }
        // Every row is rebound, because marks may change anywhere in the list.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setEventViewListener(listener: EventViewListener) {
        eventViewListener = listener
    }

    fun clearPressedSelections() {
        events.forEach { event ->
            event.markets.forEach { market -> market.selections.forEach { it.isSelected = false } }
        }
    }

    /**
     * Applies one SSE message through the SSE DAO and notifies the rows it reports. The footer
     * leaves items meanwhile, so rows the DAO appends land before it.
     */
    fun updateData(sse: EventsSse, sportId: String) {
        // A message EventsSseDao cannot classify is ignored.
        val checked = sseDao.checkType(sse) ?: return
        val hasFooter = items.lastOrNull()?.rvType == EventItemType.FOOTER.type
        if (hasFooter) items.removeAt(items.size - 1)
        val eventUpdate = sseDao.updateEvents(checked, events, items, sportId)
        val marketUpdate = sseDao.updateMarkets(checked, items, events)
        if (hasFooter) items.add(footer)
        // The notifications use the indexes the DAO reported, sent after the footer is back.
        listOfNotNull(eventUpdate, marketUpdate).forEach { notifyUpdate(it) }
    }

    private fun notifyUpdate(updatedData: UpdatedData) {
        updatedData.indexNumber.forEach { (index, count) ->
            when (updatedData.type) {
                UpdatedData.UPDATE_ADD -> notifyItemRangeInserted(index, count)
                UpdatedData.UPDATE_CHANGE -> notifyItemRangeChanged(index, count)
                UpdatedData.UPDATE_REMOVE -> notifyItemRangeRemoved(index, count)
            }
        }
    }

    fun clearTimer() {
        eventViewHolders.forEach { it.clearTimer() }
    }

    fun onDestroy() {
        clearTimer()
        eventViewHolders.clear()
    }

    override fun onExtend(position: Int, event: Event) {
        event.isSelected = !event.isSelected
        // Example: on a non-All list with three league headers, collapsing the last open one
        // leaves none selected, so isAllCollapsed becomes true and the observer is told.
        val topType = if (sportId == "0") EventItemType.SPORT.type else event.rvType
        isAllCollapsed = events.filter { it.rvType == topType }.none { it.isSelected }
        eventListObserver?.setAllCollapsing(isAllCollapsed)
        showRows()
    }

    /**
     * The holder has already flipped event.isFavorite. Over the limit the star goes back; on the
     * favourites tab an unfollowed event leaves the list when it reloads.
     */
    override fun onFavorite(position: Int, event: Event) {
        val dao = favoriteDAO ?: return
        if (event.isFavorite) {
            // The limit is checked before saving. Over the limit the star is redrawn unset and the
            // observer notified instead.
            if (dao.hasExceeded()) {
                event.isFavorite = false
                notifyItemChanged(position)
                eventListObserver?.notifyFavoriteExceed()
                return
            }
            dao.addFavorite(event)
            eventListObserver?.notifyFavoriteFollow(event.rvType)
        } else {
            dao.removeFavorite(event)
            eventListObserver?.notifyFavoriteUnFollow(event.rvType)
            // On the favourites tab the list is requested again.
            if (tabPosition == TabType.FAVORITE.ordinal) sportsViewModel.requestSports(tabPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * rvType doubles as the view type, so each row kind gets its own holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].rvType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EventItemType.SPORT.type ->
                SportViewHolder(CellEventListSportBinding.inflate(inflater, parent, false)) { position, sport ->
                    onExtend(position, sport)
                }
            EventItemType.LEAGUE.type -> EventLeagueViewHolder(CellLeaguesBinding.inflate(inflater, parent, false), this)
            EventItemType.TIME.type -> TimeViewHolder(CellLeaguesBinding.inflate(inflater, parent, false), this)
            EventItemType.FOOTER.type ->
                FooterMessageViewHolder(CellFooterMessageBinding.inflate(inflater, parent, false)) {
                    eventListObserver?.requestMoreEvents()
                }
            else -> EventViewHolder(
                CellEventListContentBinding.inflate(inflater, parent, false),
                gamePartListener,
                this,
                bettingObserver
            ).also { eventViewHolders.add(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> {
                eventViewListener?.let { holder.setEventViewListener(it) }
                // The holder receives all of items, not only the row at this position.
                holder.bind(items, tabPosition, gamePartResId, sportId)
            }
            is EventLeagueViewHolder -> holder.bind(items[position], countEvents(items[position]))
            is TimeViewHolder -> holder.bind(items[position])
            is SportViewHolder -> holder.bind(items[position])
            is FooterMessageViewHolder -> holder.bind(isAllCollapsed, isAllLoaded)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The timer stops on recycling, but the holder stays in eventViewHolders.
        if (holder is EventViewHolder) holder.clearTimer()
        super.onViewRecycled(holder)
    }
}
