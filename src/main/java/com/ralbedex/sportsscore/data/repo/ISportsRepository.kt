/*
 * Declares the single sports-list lookup, whose result arrives as LiveData wrapped in
 * EventWrapper.
 */
package com.ralbedex.sportsscore.data.repo

import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.model.SportList
import com.ralbedex.sportsscore.model.SportsQuery
import com.ralbedex.sportsscore.viewmodel.EventWrapper

interface ISportsRepository {

    fun getSports(query: SportsQuery): MutableLiveData<EventWrapper<SportList>>
}
