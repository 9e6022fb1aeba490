/*
 * Holds betslip state for the screens that share this ViewModel. Each piece is a MutableLiveData
 * whose getter hands out the writable object, so observers can also write to it. The selection
 * list is changed in place, then set again so observers see the new contents. Several Boolean
 * fields are flipped rather than set, which makes them change signals. Calling
 * setBetFragmentIsRemoved(true) empties the selections. Writes use setValue, so every method must
 * run on the main thread.
 */
package com.ralbedex.sportsscore.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.model.Waiting

class BettingObserver : ViewModel() {

    companion object {
        val TAG: String = BettingObserver::class.java.simpleName
    }

    /**
     * The same list instance is reused across updates, so observers receive one object that has
     * already been changed.
     */
    private val selections = MutableLiveData<MutableList<Selection>>()
    fun getSelections(): MutableLiveData<MutableList<Selection>> = selections

    val waitingDataList = MutableLiveData<List<Waiting>>()

    private val potentialReturn = MutableLiveData<PotentialReturn>()
    fun getPotentialReturn(): MutableLiveData<PotentialReturn> = potentialReturn

    private val isClosing = MutableLiveData<Boolean>()
    fun isClosing(): MutableLiveData<Boolean> = isClosing

    private val isSuspending = MutableLiveData<Boolean>()
    fun isSuspending(): MutableLiveData<Boolean> = isSuspending

    private val removedBetFragment = MutableLiveData<Boolean>()
    fun getRemovedBetFragment(): MutableLiveData<Boolean> = removedBetFragment


    private val isPlacing = MutableLiveData<Boolean>()
    fun isPlacing(): MutableLiveData<Boolean> = isPlacing

    private val betCount = MutableLiveData<Int>()
    fun getBetCount(): MutableLiveData<Int> = betCount

    private val tabOdds = MutableLiveData<String>()
    fun getTabOdds(): MutableLiveData<String> = tabOdds

    private val isCollapsed = MutableLiveData<Boolean>()
    fun isCollapsed(): MutableLiveData<Boolean> = isCollapsed

    private val hasRemovedWaitFragment = MutableLiveData<Boolean>()
    fun getHasRemovedWaitFragment(): MutableLiveData<Boolean> = hasRemovedWaitFragment


    private val waitingStatus = MutableLiveData<Array<String>>()
    fun getWaitingStatus(): MutableLiveData<Array<String>> = waitingStatus

    /**
     * Flipped, not set, each time a pick is refused because 14 selections are already chosen.
     */
    private val warringMaxSelections = MutableLiveData<Boolean>()
    fun getWarringMaxSelections(): MutableLiveData<Boolean> = warringMaxSelections

    /**
     * Picking a selection whose id is already in the list removes it. Otherwise the first
     * selection with the same eventId is removed and the new one is appended. With 14 selections,
     * a pick from a new event is not added and only flips the warning. A pick from an event
     * already present replaces that selection (14 − 1 + 1 = 14).
     */
    fun updateBettingSelections(selection: Selection) {
        val selections = getSelections().value
        // An unset or empty list is replaced by a new one, so the first pick skips the limit and
        // event checks.
        if (selections.isNullOrEmpty()) this.selections.value = mutableListOf(selection)
        else {
            // Pressing an already chosen selection removes it; otherwise it replaces any selection of the same event
            if (!checkSelectionId(selections, selection)) {
                checkEventId(selections, selection)
                // The limit is checked after the same-event removal, so a replacement does not
                // count against it.
                if (selections.size < 14) selections.add(selection)

                else warringMaxSelections.value = !(warringMaxSelections.value ?: false)
            }
            // Reassigning the same list is what notifies observers of the in-place change.
            this.selections.value = selections
        }
    }

    private fun checkSelectionId(
        selections: MutableList<Selection>,
        selection: Selection
    ): Boolean {
        return checkListAndRemove(selections) { it.id == selection.id }
    }

    private fun checkEventId(
        selections: MutableList<Selection>,
        selection: Selection
    ) {
        checkListAndRemove(selections) { it.eventId == selection.eventId }
    }

    // Removes the first selection matching [expression] and tells whether one was found
    private fun checkListAndRemove(
        selections: MutableList<Selection>,
        expression: (Selection) -> Boolean
    ): Boolean {
        val removed = selections.firstOrNull(expression)
        if (removed != null) selections.remove(removed)
        return removed != null
    }

    /**
     * Removes the first element equal to the given selection and re-emits the list. Nothing
     * happens when the list is unset or empty.
     */
    fun remove(selection: Selection) {
        Log.d(
            TAG,
            "remove ${selection.id}, ${selection.betslipLine}, ${selection.outcomeType}"
        )
        val selections = getSelections().value
        if (selections.isNullOrEmpty()) return
        else {
            val mutableList = getSelections().value
            mutableList?.remove(selection)
            this.selections.value = mutableList
        }

    }

    /**
     * Each id removes at most its first match, and ids not in the list are skipped. The list is
     * emitted once, after the loop.
     */
    fun remove(selectionIds: List<String>) {
        val selections = getSelections().value
        if (selections.isNullOrEmpty()) return
        else {
            val mutableList = getSelections().value
            for (id in selectionIds) {

                mutableList?.find { it.id == id }.let {
                   if (it != null) mutableList?.remove(it)

                }
            }
            this.selections.value = mutableList
        }

    }

    /**
     * Assigns a new empty list instead of clearing the old one, so anyone holding the previous
     * list keeps its contents.
     */
    private fun clearSelections() {
        this.selections.value = mutableListOf()
    }

    fun setPotentialReturn(allStake: Double, allPotReturn: Double, isOddsChanged: Boolean) {
        val potReturn = PotentialReturn(allStake, allPotReturn, isOddsChanged)
        potentialReturn.value = potReturn
    }

    fun setClosing(isClosing: Boolean) {
        this.isClosing.value = isClosing
    }

    fun setSuspending(isSuspending: Boolean) {
        this.isSuspending.value = isSuspending
    }

    fun setBetFragmentIsRemoved(isRemoved: Boolean) {
        removedBetFragment.value = isRemoved
        if (isRemoved) clearSelections()
    }


    fun setBetCount(count: Int) {
        betCount.value = count
    }

    fun setTabOdds(odds: String) {
        tabOdds.value = odds
    }

    fun setPlacing(isPlacing: Boolean) {
        this.isPlacing.value = isPlacing
    }

    /**
     * Copies the entries into a new ArrayList, so later changes to the caller's list do not reach
     * observers.
     */
    fun setWaitingDataList(dataList: List<Waiting>) {
        val waitingList = arrayListOf<Waiting>()
        waitingList.addAll(dataList)
        waitingDataList.value = waitingList
    }

    fun clearWaitingDataList() {
        waitingDataList.value = arrayListOf()
    }

    /**
     * An unset value counts as false, so the first call emits true and each later call flips it.
     */
    fun setSheetCollapsed() {
        isCollapsed.value = !(isCollapsed.value ?: false)
    }

    /**
     * Sets the current value again, or false when unset. Active observers are notified without the
     * value changing.
     */
    fun removeWaitFragment() {
        hasRemovedWaitFragment.value = hasRemovedWaitFragment.value ?: false
    }

    fun setWaitingStatus(status: Array<String>) {
        waitingStatus.value = status
    }

    fun clearWaitingStatus() {
        waitingStatus.value = arrayOf()
    }


}
