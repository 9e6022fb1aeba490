/*
 * Lets a waiting-bet holder pass a new offer on to the screen.
 */
package com.ralbedex.sportsscore.adapter

import com.ralbedex.sportsscore.model.PostNewOffer

interface WaitAdapterCallback {
    fun onNewOffer(postNewOffer: PostNewOffer)
}
