/*
 * Turns purchase-ID requests and new offers into repository calls and gives the screen their
 * results as event-wrapped LiveData. requestPurchases feeds purchases, and setNewOffer drives
 * getNewOfferResult.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.ralbedex.sportsscore.data.repo.WaitRepository
import com.ralbedex.sportsscore.model.PostNewOffer
import com.ralbedex.sportsscore.model.Purchases
import com.ralbedex.sportsscore.util.AbsentLiveData

class WaitViewModel(private val waitRepository: WaitRepository) : ViewModel() {

    /**
     * Each repository LiveData added as a source forwards its values here unchanged.
     */
    private val mPurchasesLiveData = MediatorLiveData<EventWrapper<Purchases?>>()
    val purchases: LiveData<EventWrapper<Purchases?>>
        get() = mPurchasesLiveData
    private val mIds = MutableLiveData<String>()
    fun requestPurchases(ids: String) {
        mIds.value = ids

        if (mIds.value != null) {
            val purchasesData = waitRepository.getPurchases(mIds.value!!)
            mPurchasesLiveData.addSource(purchasesData) { mPurchasesLiveData.value = it }
        }
    }

    private val mNewOffer = MutableLiveData<PostNewOffer>()
    fun setNewOffer(newOffer: PostNewOffer) {
        mNewOffer.value = newOffer
    }

    /**
     * switchMap drops the previous offer's result whenever a new offer arrives, and it calls
     * postPurchases only while getNewOfferResult has an active observer.
     */
    private val mPostPurchasesLiveData: LiveData<EventWrapper<Purchases?>> = mNewOffer.switchMap { postNewOffer ->
        when(postNewOffer){
            // A null offer gives AbsentLiveData rather than calling the repository.
            null ->{ AbsentLiveData.create() }
            else ->{ waitRepository.postPurchases(postNewOffer) }
        }
    }
    fun getNewOfferResult(): LiveData<EventWrapper<Purchases?>> {
        return mPostPurchasesLiveData
    }
}
