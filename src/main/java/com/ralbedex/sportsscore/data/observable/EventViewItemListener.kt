/*
 * Shared singleton that relays each clicked Selection to Observable observers; every click
 * notifies, even when the same selection is clicked again.
 */
package com.ralbedex.sportsscore.data.observable

import com.ralbedex.sportsscore.model.Selection
import java.util.Observable
import kotlin.properties.Delegates

object EventViewItemListener : Observable() {

    private var selection by Delegates.notNull<Selection>()

    fun clickSelection(selection: Selection) {
        this.selection = selection
        setChanged()
        check()
    }

    private fun check() {
        notifyObservers(selection)
    }
}
