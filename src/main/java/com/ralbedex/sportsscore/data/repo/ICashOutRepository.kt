/*
 * Declares the cash-out operations. In CashOutRepository each one returns LiveData that is filled
 * asynchronously, and failures are reported through the posted object's errorInfo rather than by
 * an exception.
 */
package com.ralbedex.sportsscore.data.repo

import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.model.NewCashOutInfo
import com.ralbedex.sportsscore.model.PlaceCashOut
import com.ralbedex.sportsscore.model.PlaceNewOfferCashOut
import com.ralbedex.sportsscore.model.PostCashOutBody
import com.ralbedex.sportsscore.model.PostNewOfferCashOutBody

interface ICashOutRepository {
    fun getNewCashOutInfo(): MutableLiveData<NewCashOutInfo>
    fun placeCashOut(body: PostCashOutBody): MutableLiveData<PlaceCashOut>
    /**
     * Shares the PlaceCashOut result type with placeCashOut.
     */
    fun getUpdates(): MutableLiveData<PlaceCashOut>
    fun placeNewOfferCashOut(body: PostNewOfferCashOutBody): MutableLiveData<PlaceNewOfferCashOut>
}
