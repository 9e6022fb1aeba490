package com.ralbedex.sportsscore.fragments

import com.ralbedex.sportsscore.adapter.LeaguesAdapter
import kotlin.jvm.internal.Lambda

internal object LeaguesAdapterProvider : Lambda<LeaguesAdapter>(0), Function0<LeaguesAdapter> {
    /**
     * Delegates to LeaguesAdapter.instance on each call; nothing is stored here.
     */
    override fun invoke(): LeaguesAdapter = LeaguesAdapter.instance
}
