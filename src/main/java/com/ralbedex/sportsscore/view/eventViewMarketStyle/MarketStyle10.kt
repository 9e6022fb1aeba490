/*
 * Builds a multi-row market block. It sets the participant header names, then adds one cell per
 * row index. With styleType 1 each row pairs home and away in a MarketStyle4; with any other value
 * it adds a tie in a MarketStyle1. setStyle101 or setStyle102 and setParticipants need to be
 * called before setData, because the header names, the grouping and the cell class read that
 * state. The suspend and remove checks run before any row is added and end setData early.
 */
package com.ralbedex.sportsscore.view.eventViewMarketStyle

import android.content.Context
import android.view.View
import com.ralbedex.sportsscore.databinding.MarketStyle10Binding
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.view.SingleLineStyleView

/**
 * StyleView that fills a LinearLayout with market and selections data
 */
open class MarketStyle10 : MultipleMarketStyle {
    companion object {
        val TAG: String = MarketStyle10::class.java.simpleName
    }

    private lateinit var binding: MarketStyle10Binding
    /**
     * 1 selects two-column rows with the tie name hidden; any other value shows the tie column.
     */
    private var styleType: Int = 1
    /**
     * Empty until setParticipants is called; passed to the dao for both the names and the
     * grouping.
     */
    private var participants: List<Event.Participant> = emptyList()

    constructor(context: Context) : super(context) {
        binding = MarketStyle10Binding.inflate(inflater, this, true)
        styleType = 1
    }

    fun setStyle101() {
        setType(5)
        styleType = 1
    }

    fun setStyle102() {
        setType(5)
        styleType = 2
    }

    override fun setData(market: Market) {
        super.setData(market)
        setView()
        setParticipantsName(market)

        // This cell is used only by the checks; each row builds its own.
        val cellView = getCellView()
        val container = binding.llMarketStyle10Container

        if (checkMultipleSuspend(market, cellView, container)) {
            return
        }
        if (checkMultipleRemove(market, cellView, container)) {
            return
        }

        val (homeGroup, tieGroup, awayGroup) = mMarketViewDao.getStyle10GroupData(market, styleType, participants)
        setCells(homeGroup, tieGroup, awayGroup)
    }

    private fun setParticipantsName(market: Market) {
        val (homeName, tieName, awayName) = mMarketViewDao.getParticipantName(market, styleType, participants)
        binding.tvParticipantHomeName.text = homeName
        binding.tvParticipantAwayName.text = awayName
        if (styleType != 1) {
            binding.tvParticipantTieName.text = tieName
        }
    }

    private fun setView() {
        binding.tvParticipantTieName.visibility = if (styleType != 1) View.VISIBLE else View.GONE
    }

    fun setParticipants(participants: List<Event.Participant>) {
        this.participants = participants
    }

    private fun setCells(homeGroup: List<Selection>, tieGroup: List<Selection>, awayGroup : List<Selection>) {
        // The row count follows the longest group, so a shorter group leaves gaps;
        // getSelectionFromList may return null there.
        val longestSize = mMarketViewDao.getLongestSize(homeGroup, tieGroup, awayGroup)

        val ll = binding.llMarketStyle10Container

        for (i in 0 until longestSize) {
            val home = mMarketViewDao.getSelectionFromList(i, homeGroup)
            val away = mMarketViewDao.getSelectionFromList(i, awayGroup)
            // && binds before ||, so styleType 2 is always true; for styleType 1, home and away
            // both set gives false, and either null (say home present, away missing) gives true.
            val isAsymmetrical = styleType == 1 && (home == null || away == null) || styleType != 1
            var v = getCellView()

            if (styleType == 1) {
                setMultipleData(v, ll, isAsymmetrical, home, away)
            } else {
                val tie = mMarketViewDao.getSelectionFromList(i, tieGroup)
                setMultipleData(v, ll, isAsymmetrical, home, tie, away)
            }
        }
    }

    /**
     * This mirrors setView: the two-column MarketStyle4 for style 1, the three-cell MarketStyle1
     * otherwise.
     */
    private fun getCellView(): SingleLineStyleView {
        return if (styleType == 1) MarketStyle4(context) else MarketStyle1(context)
    }
}
