/*
 * Sends cash-out requests to ICashOutRepository and republishes each result through a private
 * MediatorLiveData, exposed read-only as LiveData. Each request method gets a fresh LiveData from
 * the repository and attaches it as a source of its mediator. Earlier sources are not detached, so
 * every request made keeps feeding the same mediator. A mediator listens to its sources only while
 * it has an active observer.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.ralbedex.sportsscore.data.repo.ICashOutRepository
import com.ralbedex.sportsscore.model.NewCashOutInfo
import com.ralbedex.sportsscore.model.PlaceCashOut
import com.ralbedex.sportsscore.model.PlaceNewOfferCashOut
import com.ralbedex.sportsscore.model.PostCashOutBody
import com.ralbedex.sportsscore.model.PostNewOfferCashOutBody

internal class CashOutViewModel(private var repo: ICashOutRepository) : ViewModel() {

    private var newCashOutInfoData = MediatorLiveData<NewCashOutInfo>()
    private var placeCashOutData = MediatorLiveData<PlaceCashOut>()
    private var updateCashOutData = MediatorLiveData<PlaceCashOut>()
    private var placeNewOfferCashOutData = MediatorLiveData<PlaceNewOfferCashOut>()

        /**
         * Can be called before or after observing getNewCashOutInfo. The result is delivered once
         * the mediator has an active observer.
         */
        fun requestNewCashOut(){
        val info = repo.getNewCashOutInfo()
        newCashOutInfoData.addSource(info) { newCashOutInfoData.value = it }

    }

    fun getNewCashOutInfo(): LiveData<NewCashOutInfo> = newCashOutInfoData

    fun placeCashOut(cashOutBody: PostCashOutBody) {
        val info = repo.placeCashOut(cashOutBody)
        placeCashOutData.addSource(info) { placeCashOutData.value = it }
    }
    fun getPlaceCashOut(): LiveData<PlaceCashOut> = placeCashOutData

    fun requestCashOutUpdates() {
        val info = repo.getUpdates()
        updateCashOutData.addSource(info) { updateCashOutData.value = it }
    }

    val updateCashOut: LiveData<PlaceCashOut> get() = updateCashOutData

    fun placeNewOfferCashOut(body: PostNewOfferCashOutBody) {
        val info = repo.placeNewOfferCashOut(body)
        placeNewOfferCashOutData.addSource(info) { placeNewOfferCashOutData.value = it }
    }

    fun getPlaceNewOfferCashOut(): LiveData<PlaceNewOfferCashOut> = placeNewOfferCashOutData
}
