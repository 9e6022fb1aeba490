/*
 * Renders a market as rows of paired over/under selections beneath a home participant name.
 * setParticipants must run before setData, because setData looks up the name in the stored list;
 * the tie and away name views are hidden once, at construction. setData first lets a suspended or
 * selection-less market collapse into one placeholder MarketStyle4 cell. Otherwise it groups the
 * selections by outcome type, sorts each group by points and adds one MarketStyle4 row per index.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.view.View
import com.ralbedex.sportsscore.databinding.MarketStyle10Binding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection

open class MarketStyle6(context: Context) : MultipleMarketStyle(context) {
    companion object {
        val TAG: String = MarketStyle6::class.java.simpleName
    }

    private var binding: MarketStyle10Binding

    init {
        binding = MarketStyle10Binding.inflate(inflater, this, true)
        binding.tvParticipantTieName.visibility = View.GONE
        binding.tvParticipantAwayName.visibility = View.GONE
    }

    fun setStyle61() {
        setType(2)
    }

    override fun setData(market: Market) {
        super.setData(market)
        getParticipantName(market)
        val cellView = MarketStyle4(context)
        val container = binding.llMarketStyle10Container
        if (checkMultipleSuspend(market, cellView, container)) return
        if (checkMultipleRemove(market, cellView, container)) return

        // Both groups are sorted in place, so the pair must hold mutable lists.
        mMarketViewDao.groupByOutcomeType(market).run {
            sortSelections(first, second)
            setCells(first, second)
        }
    }

    private fun setCells(overSelections: List<Selection>, underSelections: List<Selection>) {
        for (i in 0 until mMarketViewDao.getLongestSize(overSelections, underSelections)) {
            val overSel = mMarketViewDao.getSelectionFromList(i, overSelections)
            val underSel = mMarketViewDao.getSelectionFromList(i, underSelections)
            setMultipleData(MarketStyle4(context), binding.llMarketStyle10Container, false, overSel, underSel)
        }
    }

    private fun sortSelections(left: MutableList<Selection>, right: MutableList<Selection>) {
        // sortBy with a nullable key puts null points first, so points 2.5, null, 1.5 end up as
        // null, 1.5, 2.5.
        if (left.size > 1) left.sortBy { it?.points }
        if (right.size > 1) right.sortBy { it?.points }
    }

    private var participants = listOf<Event.Participant>()

    private fun getParticipantName(market: Market) {
        // Every match overwrites the text, so the last matching participant wins. With no match,
        // the name set by an earlier call stays.
        participants.forEach {
            if (it.id == market.participantMapping) {
                binding.tvParticipantHomeName.text = it.name
            }
        }
    }

    fun setParticipants(participants: List<Event.Participant>) {
        this.participants = participants
    }
}
