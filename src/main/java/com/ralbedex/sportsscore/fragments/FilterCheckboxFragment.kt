/*
 * Abstract filter child that obliges subclasses to implement selectAll.
 */
package com.ralbedex.sportsscore.fragments

abstract class FilterCheckboxFragment : BaseFilterChildFragment() {
    abstract fun selectAll(hasAll: Boolean)
}
