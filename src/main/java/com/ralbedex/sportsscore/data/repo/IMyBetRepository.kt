/*
 * Declares the bet-history reads, each returned as LiveData. Unsettled details are bounded by a
 * date passed as a plain String, while settled details take a MyBetQuery.
 */
package com.ralbedex.sportsscore.data.repo

import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.model.UnsettledBetCount
import com.ralbedex.sportsscore.model.ViewMyBets
import com.ralbedex.sportsscore.viewmodel.MyBetQuery

interface IMyBetRepository {

    fun getUnsettledBetsCount(): MutableLiveData<UnsettledBetCount>

    fun getUnsettledDetails(toDate: String): MutableLiveData<ViewMyBets>

    fun getSettledDetails(query: MyBetQuery): MutableLiveData<ViewMyBets>
}
