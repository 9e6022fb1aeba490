/*
 * Relays the repository's version check result into a mediator that outlives each request, so
 * observers of versionInfo need not resubscribe.
 */
package com.ralbedex.sportsscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.ralbedex.sportsscore.data.repo.VersionRepository
import com.ralbedex.sportsscore.model.VersionInfo

/**
 * ViewModel to get version info.
 */
class VersionViewModel(
    private val versionRepository: VersionRepository
) : ViewModel() {

    private var versionInfoLiveData = MediatorLiveData<VersionInfo>()

    /**
     * Checks version
     */
    fun checkVersion() {
        val versionInfoData = versionRepository.checkVersion()
        // Each call adds another source, and values from every attached source are forwarded into
        // versionInfoLiveData.
        versionInfoLiveData.addSource(versionInfoData) {
            versionInfoLiveData.value = it
        }
    }

    /**
     * Returns version information.
     *@return Version information
     */
    val versionInfo: LiveData<VersionInfo>
        get() = versionInfoLiveData
}
