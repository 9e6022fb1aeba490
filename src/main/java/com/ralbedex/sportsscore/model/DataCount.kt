package com.ralbedex.sportsscore.model

/**
 * The answer of a count=true query: how many items match.
 */
data class DataCount(var data: Int = 0)
