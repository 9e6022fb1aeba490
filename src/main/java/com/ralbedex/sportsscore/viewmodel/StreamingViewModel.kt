/*
 * Fetches a streaming list and per-event streaming info from the repository and relays them
 * through MediatorLiveData, so the UI observes one stable LiveData for each. Info requests record
 * their customer and event ids in streamingInfoQuery, then swap the mediator's single tracked
 * source for the new repository result.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralbedex.sportsscore.data.repo.StreamingRepository
import com.ralbedex.sportsscore.model.StreamingInfo
import com.ralbedex.sportsscore.model.StreamingList

class StreamingViewModel(
    private val streamingRepository: StreamingRepository
) : ViewModel() {

    private var streamingListLiveData = MediatorLiveData<StreamingList?>()

    private val streamingInfoQuery:MutableLiveData<HashMap<String,String>> = MutableLiveData()

    private val streamingInfoData = MediatorLiveData<StreamingInfo?>()

    private var streamingInfoSource: LiveData<*>? = null


    fun requestStreamingList() {
        val dataString = streamingRepository.getStreamingList()

        // Earlier sources are not removed here, so every list source added by past calls keeps
        // forwarding into the same mediator.
        streamingListLiveData.addSource(dataString) {
            streamingListLiveData.value = it
        }
    }

    val streamingList: LiveData<StreamingList?>
        get() = streamingListLiveData


    fun requestStreamingInfo(customerId:String,eventId:String){
        val query = hashMapOf(
            "customerId" to customerId,
            "eventId" to eventId
        )
        streamingInfoQuery.value = query


        // setValue is synchronous, so value is the map assigned just above.
        streamingInfoQuery.value?.let { map ->
            val dataInfo = streamingRepository.getStreamingInfo(map)

            // Only the source for the latest query stays attached to streamingInfoData.
            streamingInfoSource?.let { streamingInfoData.removeSource(it) }
            streamingInfoSource = dataInfo
            streamingInfoData.addSource(dataInfo) {
                streamingInfoData.value = it
            }
        }
    }

    val streamingInfo:LiveData<StreamingInfo?>
    get() = streamingInfoData


}
