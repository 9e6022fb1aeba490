/*
 * A view that inflates a titled list layout, shows a checkbox as its title and stacks child views
 * in a container below it. Views added with addChild appear in the order they are added.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import com.ralbedex.sportsscore.R
import com.google.android.material.checkbox.MaterialCheckBox

class CellEventListView : FrameLayout {

    private lateinit var eventsContainer: LinearLayout
    private lateinit var eventsTitle: MaterialCheckBox
    private lateinit var eventsArrow: ImageButton

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Passing this as root attaches the layout to this view, so the findViewById lookups
        // search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.cell_event_list_title, this)
        eventsContainer = view.findViewById(R.id.ll_event_container)
        eventsTitle = view.findViewById(R.id.cb_group_favorite)
        eventsArrow = view.findViewById(R.id.imb_sport_arrow)
    }

    fun setTitle(title: String) {
        eventsTitle.text = title
    }

    fun addChild(child: View) {
        // Appends the child to the end of the container, after any earlier children.
        eventsContainer.addView(child)
    }
}
