/*
 * Exposes one lazily created instance; the private constructor prevents others.
 */
package com.ralbedex.sportsscore.data

class MockLiveMatches private constructor() {

    companion object {
        val instance: MockLiveMatches by lazy { MockLiveMatches() }
    }
}
