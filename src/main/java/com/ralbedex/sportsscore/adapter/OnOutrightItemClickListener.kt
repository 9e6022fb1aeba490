/*
 * Row callbacks for a clicked Selection, plus pin, collapse and more, each by position.
 */
package com.ralbedex.sportsscore.adapter

import com.ralbedex.sportsscore.model.Selection

interface OnOutrightItemClickListener {
    fun onItemClick(selection: Selection)
    fun onPin(position: Int)
    fun onCollapse(position: Int)
    fun onMore(position: Int)
}
