/*
 * Binds one event row of a list: favorite toggle, league name, live clock or start date, team
 * names with serve markers, scores and cards, feature icons, market count and a horizontal
 * snapping pager of markets. Each reuse of the holder needs a call to bind, which first resets the
 * per-row score state, then lets each setter fill views or that state, and calls updateScoreView
 * last to rebuild the corner container from it. A main-looper handler, shared with timerRunnable
 * and eventListCellDao, drives the live clock, and clearTimer or a non-live bind removes
 * everything pending on it. When the market pager stops scrolling, the first visible page is
 * reported to gamePartListener.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.EventExtendFavoriteListener
import com.ralbedex.sportsscore.adapter.MarketsAdapter
import com.ralbedex.sportsscore.adapter.runnable.CounterTimeRunnable
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.ThemeMode
import com.ralbedex.sportsscore.data.dao.EventListCellDao
import com.ralbedex.sportsscore.data.dao.EventsSseDao
import com.ralbedex.sportsscore.data.dao.MarketDao
import com.ralbedex.sportsscore.data.dao.ScoreDao
import com.ralbedex.sportsscore.databinding.CellEventListContentBinding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Score
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * ViewHolder for Event list content.
 */
class EventViewHolder(
    val binding: CellEventListContentBinding,
    val gamePartListener: GamePartPositionListener,
    eventExtendFavoriteListener: EventExtendFavoriteListener,
    private val bettingObserver: BettingObserver,
) : RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {

    companion object {
        val TAG: String = EventViewHolder::class.java.simpleName
    }

    private val context: Context = binding.root.context
    /**
     * Replaced by a new adapter on every bind.
     */
    private var marketsAdapter: MarketsAdapter? = null
    /**
     * Set only in bind; the click listeners from init read it, so a click before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mEvent: Event
    /**
     * Last game-part string resource id received from bind or setGamePart; setMarket uses the
     * value passed to bind to pick the starting pager page.
     */
    private var gamePartResId = R.string.market_full_time
    /**
     * Posts to the main thread; because the timer runnable is posted here too,
     * removeCallbacksAndMessages(null) stops any pending clock ticks for this row.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val eventListCellDao = EventListCellDao.newInstance()
    private val sportDao = ScoreDao.INSTANCE
    /**
     * Built once in init with a blank Event and tvGamePart, then handed to
     * eventListCellDao.setGamePart on each live bind.
     */
    private var timerRunnable: CounterTimeRunnable
    /**
     * Per-bind state read by updateScoreView: past scores, the current score, the trailing
     * half-score text and whether a corner icon leads the row; bind resets all four before the
     * setters run.
     */
    private var pastScores: List<String> = mutableListOf()
    private var currentScores = ""
    private var halfScores = ""
    private var hasCornerIcon = false
    private var eventViewListener: EventViewListener? = null
    /**
     * Kept so the previous listener can be removed on rebind; without that each bind would stack
     * another listener and report the same position several times.
     */
    private var gamePartScrollListener: RecyclerView.OnScrollListener? = null

    init {
        // Flips the model flag, mirrors it in the selected state of the icon and reports the row's
        // current adapter position with the event.
        binding.imFavorite.setOnClickListener {
            mEvent.isFavorite = !mEvent.isFavorite
            it.isSelected = mEvent.isFavorite
            // May be RecyclerView.NO_POSITION (-1) while the row is being removed; it is passed on
            // unchanged.
            val position = bindingAdapterPosition
            eventExtendFavoriteListener.onFavorite(position, mEvent)
        }

        // Snap market pages one at a time.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvPagerMarket)

        // Add divider between items of recycler view.
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        val drawableId = R.drawable.market_line_divider
        val drawable = ContextCompat.getDrawable(context, drawableId)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        binding.rvPagerMarket.addItemDecoration(itemDecoration)
        timerRunnable = CounterTimeRunnable(handler, Event(), binding.tvGamePart)

        // Event details
        binding.clScoreContainer.setOnClickListener {
            // Does nothing until a listener has been given through setEventViewListener.
            eventViewListener?.onEventClick(mEvent)
        }
    }

    /**
     * Removes every pending runnable and message on this row's handler, including live clock
     * ticks, so a recycled row stops updating its game-part text.
     */
    fun clearTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Reads the event at bindingAdapterPosition, so events must be the list the adapter currently
     * shows. Order matters: the resets come first, the setters then write the score state, and
     * updateScoreView reads it last; moving updateScoreView earlier would draw the previous row's
     * scores.
     */
    fun bind(
        events: List<Event>,
        tabPosition: Int,
        gamePartResId: Int,
        sportId: String,
    ) {
        hasCornerIcon = false
        pastScores = mutableListOf()
        currentScores = ""
        halfScores = ""

        // Get event
        mEvent = events[bindingAdapterPosition]

        // Favorite
        setFavorite()
        checkAndSetLeagueName(tabPosition)
        setGameState()
        setTeamName()
        setScores()
        setCornerScores()
        setFeatures()
        setMarketsCounts()
        setMarket(gamePartResId, mEvent, sportId)
        // Add content into layout
        updateScoreView()
    }

    private fun setFavorite() {
        binding.imFavorite.isSelected = mEvent.isFavorite
    }

    private fun setMarketsCounts() {
        // A count of zero or less uses INVISIBLE rather than GONE, so the row keeps its width and
        // the layout does not shift.
        if (mEvent.totalMarketsCount > 0) {
            binding.tvTotalMarketCounts.visibility = View.VISIBLE
            binding.tvTotalMarketCounts.text = "${mEvent.totalMarketsCount}"
        } else {
            binding.tvTotalMarketCounts.visibility = View.INVISIBLE
        }
    }

    private fun checkAndSetLeagueName(tabPosition: Int) {
        // When the check passes the league name takes no space at all; otherwise it shows the
        // event's league.
        if (EventsSseDao.INSTANCE
                .checkPreferenceSortOrTabPosition(tabPosition)
        ) {
            binding.tvSortTimeEventName.visibility = View.GONE
        } else {
            binding.tvSortTimeEventName.visibility = View.VISIBLE
            // EN: set league name
            binding.tvSortTimeEventName.text = mEvent.leagueName
        }
    }

    private fun setMarket(gamePartResId: Int, event: Event, sportId: String) {
        this.gamePartResId = gamePartResId
        // A fresh adapter and layout manager are set on each bind, so no page position carries
        // over from the previous event.
        marketsAdapter = MarketsAdapter(event, sportId, bettingObserver)
        binding.rvPagerMarket.adapter = marketsAdapter
        binding.rvPagerMarket.hasFixedSize()
        // Set layout manager and default page position
        binding.rvPagerMarket.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Live events look up the game-part list with tab position 0, others with 1; the index of
        // gamePartResId in that list is the starting page, e.g. list [A, B, C] with B gives page
        // 1.
        val tabPosition = if (event.isLive) 0
        else 1
        val index = MarketDao.getGameParts(tabPosition, sportId)
            .indexOf(gamePartResId)
        (binding.rvPagerMarket.layoutManager as LinearLayoutManager).scrollToPosition(index)
        // When scrolling stops, report the first visible game part page
        gamePartScrollListener?.let { binding.rvPagerMarket.removeOnScrollListener(it) }
        binding.rvPagerMarket.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only on idle gives one report per gesture, after the snap helper has
                // settled on a page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    gamePartListener.onGamePartPosition(firstVisibleItemPosition)
                }
            }
        }.also { gamePartScrollListener = it })
    }

    /**
     * Only stores the id; the pager is not scrolled until the next bind passes a game part to
     * setMarket.
     */
    fun setGamePart(gamePartResId: Int) {
        this.gamePartResId = gamePartResId
    }

    private fun setFeatures() {
        // The row is hidden when there are no tags and no streaming; otherwise the stream icon
        // shows only for live streaming events, and the other three icons stay hidden in every
        // case.
        if (mEvent.tags.isEmpty() && !mEvent.hasStreaming) {
            binding.llFeatures.visibility = View.INVISIBLE
        } else {
            binding.llFeatures.visibility = View.VISIBLE
            // Television (Featured Icon)
            binding.imgFeatureStream.visibility =
                if (mEvent.hasStreaming && mEvent.isLive) View.VISIBLE else View.GONE
            binding.imgFeatureFastMarket.visibility = View.GONE
            binding.imgFeaturePulse.visibility = View.GONE
            binding.imgFeatureStatistic.visibility = View.GONE
        }
    }

    private fun setGameState() {
        // Live events take their text from eventListCellDao, which also gets the handler and
        // runnable for the clock; other events first clear the handler so a stale tick from a
        // reused row cannot overwrite the start date.
        binding.tvGamePart.text = 
            if (mEvent.isLive) eventListCellDao.setGamePart(context, mEvent, handler, timerRunnable)
            else {
                handler.removeCallbacksAndMessages(null)
                // Display start event date
                val startDateTime = mEvent.startEventDate
                DateTimeUtils.getInstance()
                    .convertFormatWithoutYearAndSecond(startDateTime)
            }
    }

    private fun setTeamName() {
        // Serve markers show only when onServe is non-empty: "1" puts the serve icon on home and
        // the receive icon on away, and any other non-empty value swaps them; a null score or
        // empty value hides both.
        if (mEvent.score != null) {
            if (mEvent.score!!.additionalScores.onServe.isNotEmpty()) {
                binding.viewHomeServe.visibility = View.VISIBLE
                binding.viewAwayServe.visibility = View.VISIBLE
                if (mEvent.score!!.additionalScores.onServe == "1") {
                    binding.viewHomeServe.background = ContextCompat.getDrawable(context, com.ralbedex.sportsscore.R.drawable.ic_tennis_serve)
                    binding.viewAwayServe.background = ContextCompat.getDrawable(context, com.ralbedex.sportsscore.R.drawable.ic_tennis_receive)

                } else {
                    binding.viewHomeServe.background = ContextCompat.getDrawable(context, com.ralbedex.sportsscore.R.drawable.ic_tennis_receive)
                    binding.viewAwayServe.background = ContextCompat.getDrawable(context, com.ralbedex.sportsscore.R.drawable.ic_tennis_serve)

                }
            } else {
                binding.viewHomeServe.visibility = View.GONE
                binding.viewAwayServe.visibility = View.GONE
            }
        }else{
            binding.viewHomeServe.visibility = View.GONE
            binding.viewAwayServe.visibility = View.GONE
        }

        // The DAO returns the home and away names as a pair, destructured here.
        val (homeName, awayName) = eventListCellDao.setTeamName(mEvent)
        // EN: home team
        binding.tvHomeName.text = homeName
        // EN: away team
        binding.tvAwayName.text = awayName
    }

    private fun setScores() {
        // EN: home score
        binding.tvScoreTeam1.text = mEvent.score?.homeScore
        // EN: away score
        binding.tvScoreTeam2.text = mEvent.score?.awayScore
        // Set card
        val addiScores = mEvent.score?.additionalScores
        // Without additional scores all four card views are hidden, so no counts carry over from a
        // reused row.
        if (addiScores != null) {
            // EN: set red card data
            setCards(binding.tvRedTeam1, data = addiScores.redCardsTeam1)
            setCards(binding.tvRedTeam2, data = addiScores.redCardsTeam2)
            // EN: set yellow card data
            setCards(binding.tvYellowTeam1, data = addiScores.yellowCardsTeam1)
            setCards(binding.tvYellowTeam2, data = addiScores.yellowCardsTeam2)
        } else {
            binding.tvRedTeam1.visibility = View.GONE
            binding.tvRedTeam2.visibility = View.GONE
            binding.tvYellowTeam1.visibility = View.GONE
            binding.tvYellowTeam2.visibility = View.GONE
        }
    }

    /**
     * Set card count to show value.
     * - set visibility to textView and display value
     */
    private fun setCards(textView: TextView?, data: String) {
        // Empty or "0" hides the view; "2" shows 2, while a value such as "00" would still be
        // shown.
        if (data.isNotEmpty() && data != "0") {
            textView?.visibility = View.VISIBLE
            textView?.text = data
        } else {
            textView?.visibility = View.GONE
        }
    }

    private fun setCornerScores() {
        val score = mEvent.score
        // With no score the container is hidden and the state stays at its reset values, so
        // updateScoreView still adds the current and half-score views holding only a space.
        score ?: run {
            hideCornerScores()
            return
        }
        val addiScores = score.additionalScores
        // Check sport
        when (mEvent.sportId) {
            "1" -> setSoccerCornerScores(addiScores)
            "8" -> setIceHockeyCornerScores(addiScores)
            "6" -> setTennisCornerScores(addiScores)
            "19" -> setVolleyballCornerScores(addiScores)
            "2" -> setAmericanSportsCornerScores(addiScores)
            "3" -> setAmericanSportsCornerScores(addiScores)
            "7" -> hideCornerScores()
            "10" -> hideCornerScores()
            "22" -> hideCornerScores()
            "26" -> hideCornerScores()
            "59" -> hideCornerScores()
            "64" -> hideCornerScores()
            else -> hideCornerScores()
        }
    }

    private fun hideCornerScores() {
        binding.llCornerContainer.visibility = View.GONE
    }

    private fun setIceHockeyCornerScores(addiScores: Score.AdditionalScores) {
        // Show line
        binding.llCornerContainer.visibility = View.VISIBLE
        // Shows the container first; setCornerScores hides it again if the live game part is
        // missing.
        setCornerScores(addiScores)
    }

    private fun setVolleyballCornerScores(addiScores: Score.AdditionalScores) {
        // Show line
        binding.llCornerContainer.visibility = View.VISIBLE
        // The container is kept only when a live game part exists; setCornerScores repeats this
        // check.
        if (mEvent.liveGameState?.gamePart != null) {
            setCornerScores(addiScores)
        } else {
            // Hide line
            binding.llCornerContainer.visibility = View.GONE
        }
    }

    private fun setTennisCornerScores(addiScores: Score.AdditionalScores) {
        // Show line
        binding.llCornerContainer.visibility = View.VISIBLE
        // Besides the corner scores, tennis fills halfScores with currentGameScore1 and
        // currentGameScore2 through the parentheses_one_score format; without a game part that
        // text is cleared.
        if (mEvent.liveGameState?.gamePart != null) {
            setCornerScores(addiScores)
            halfScores = context.getString(
                R.string.parentheses_one_score,
                addiScores.currentGameScore1, addiScores.currentGameScore2
            )
        } else {
            // Hide line
            binding.llCornerContainer.visibility = View.GONE
            halfScores = ""
        }
    }

    private fun setTennisVolleyballCornerScores(addiScores: Score.AdditionalScores) {
        // EN: check gamePart
        if (checkGamePartIsNull()) return
        // EN:  get previous score
        // EN:  for tennis and volleyball
        sportDao.getPastScores(
            mEvent.sportId,
            mEvent.liveGameState!!.gamePart!!,
            addiScores
        )
        val cornerScoresArr =
            sportDao.getCornerScores(
                mEvent.sportId,
                mEvent.liveGameState!!.gamePart!!,
                addiScores
            )
        setTextViewCornerScores(cornerScoresArr)
    }

    private fun setAmericanSportsCornerScores(addiScores: Score.AdditionalScores) {
        // Show line
        binding.llCornerContainer.visibility = View.VISIBLE
        // Shown before setCornerScores, which may hide it again when the game part is missing.
        setCornerScores(addiScores)
    }

    /**
     * Past scores come from the DAO as ready-made strings; the first two entries of the corner
     * score array become the current score.
     */
    private fun setCornerScores(addiScores: Score.AdditionalScores) {
        // Check gamePart
        if (checkGamePartIsNull()) return
        // EN:  get previous score
        pastScores = sportDao.getPastScoreArrayString(
            mEvent.sportId,
            mEvent.liveGameState!!.gamePart!!,
            addiScores
        )
        val cornerScoresArr =
            sportDao.getCornerScores(
                mEvent.sportId,
                mEvent.liveGameState!!.gamePart!!,
                addiScores
            )
        setTextViewCornerScores(cornerScoresArr)
    }

    /**
     * An empty array gives an empty current score; otherwise only entries 0 and 1 are formatted
     * through one_score, and any further entries are ignored.
     */
    private fun setTextViewCornerScores(cornerScoresArr: Array<String>) {
        // EN: set current score
        currentScores =
            if (cornerScoresArr.isEmpty()) ""
            else context.getString(
                R.string.one_score,
                cornerScoresArr[0],
                cornerScoresArr[1]
            )

    }

    /**
     * Returns true and hides the container when the live state or its game part is null; callers
     * then return early, leaving the score state at its reset values.
     */
    private fun checkGamePartIsNull(): Boolean {
        if (mEvent.liveGameState == null || mEvent.liveGameState!!.gamePart == null) {
            // Hide line
            binding.llCornerContainer.visibility = View.GONE
            return true
        }
        return false
    }

    /**
     * Only the first team's corner value decides visibility; the second is formatted as it comes.
     * Setting hasCornerIcon makes updateScoreView put the corner icon first and use the corner
     * color for the current score.
     */
    private fun setSoccerCornerScores(addiScores: Score.AdditionalScores) {
        // EN: set corner
        // EN: check corner has value
        if (addiScores.cornersTeam1.isNotEmpty()) {
            binding.llCornerContainer.visibility = View.VISIBLE
            hasCornerIcon = true
            currentScores = context.getString(
                R.string.corner_scores,
                addiScores.cornersTeam1,
                addiScores.cornersTeam2
            )
        } else {
            // EN: Hide corner line
            binding.llCornerContainer.visibility = View.GONE
            currentScores = ""
        }
    }

    fun setEventViewListener(listener: EventViewListener) {
        // Replaces any earlier listener; only one is kept.
        this.eventViewListener = listener
    }



    /**
     * Update score view.
     * - Add a score view in container view which is a TextView
     * - Or add a corner icon which is a ImageView
     */
    private fun updateScoreView() {
        // Cleared first because the holder is reused; otherwise views from earlier binds would
        // pile up.
        binding.llCornerContainer.removeAllViews()
        if (hasCornerIcon) {
            val imageView = ImageView(context)
            // Set ic_corner drawable
            val drawableId =
                if (Config.THEME_MODE == ThemeMode.DARK) R.drawable.ic_corner
                else R.drawable.ic_corner_light
            imageView.setImageDrawable(
                ContextCompat.getDrawable(context, drawableId)
            )
            // Add into layout
            binding.llCornerContainer.addView(imageView)
            // Set layout params
            val params = ViewGroup.MarginLayoutParams(
                imageView.layoutParams
            )
            // EN: set margin right 4dp
            params.setMargins(0, 0, Utils.getDpToPx(4), 0)
            // Set flex layout
            val lp = FlexboxLayout.LayoutParams(
                params
            )
            imageView.layoutParams = lp
        }
        // Add previous score
        pastScores.forEach {
            val tv = TextView(context)
            tv.text = "$it "
            val themeColor = AttrUtils.getThemeColor(context, R.attr.eventCardPastScores)
            tv.setTextColor(themeColor)
            tv.textSize = 12f
            binding.llCornerContainer.addView(tv)
        }
        // Add current score
        val scoreTv = TextView(context)
        scoreTv.text = "$currentScores "
        val attrId = if (hasCornerIcon) R.attr.eventCardCorners else R.attr.eventCardCurrentScores
        val themeColor = AttrUtils.getThemeColor(context, attrId)
        scoreTv.setTextColor(themeColor)
        scoreTv.textSize = 12f
        binding.llCornerContainer.addView(scoreTv)
        // Half-scores for tennis
        val halfScoresTv = TextView(context)
        halfScoresTv.text = "$halfScores "
        val themeHalfScoresColor = AttrUtils.getThemeColor(context, R.attr.eventCardPastScores)
        halfScoresTv.setTextColor(themeHalfScoresColor)
        halfScoresTv.textSize = 12f
        binding.llCornerContainer.addView(halfScoresTv)
    }

}
