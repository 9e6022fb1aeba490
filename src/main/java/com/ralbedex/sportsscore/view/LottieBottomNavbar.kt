package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralbedex.sportsscore.databinding.CustomButtomNavigationBinding

/**
 * The bottom navigation: one item per BottomMenu, a Lottie icon over its title, in
 * custom_buttom_navigation's item container. setSelected(position) marks that item, plays its
 * icon, moves the selection image under it and reports the item to the click listener, unless the
 * item's overrideFragmentClick handles the click itself.
 */
class LottieBottomNavbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = CustomButtomNavigationBinding.inflate(LayoutInflater.from(context), this, true)
    private val iconSize = (24 * resources.displayMetrics.density).toInt()
    private var menu: List<BottomMenu> = listOf()
    private var menuClickListener: IBottomClickListener? = null

    fun setMenu(menu: List<BottomMenu>) {
        this.menu = menu
        binding.llCustomNavItemsContainer.removeAllViews()
        menu.forEachIndexed { position, item ->
            val icon = LottieAnimationView(context).apply {
                if (item.animResId != null && item.animResId != 0) setAnimation(item.animResId)
                else setImageResource(item.icon)
            }
            val title = TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
            }
            val itemView = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
                addView(title)
                setOnClickListener { setSelected(position) }
            }
            binding.llCustomNavItemsContainer.addView(
                itemView, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            )
        }
    }

    fun setSelected(position: Int) {
        if (position !in menu.indices) return
        for (i in menu.indices) {
            val itemView = binding.llCustomNavItemsContainer.getChildAt(i) as LinearLayout
            val icon = itemView.getChildAt(0) as LottieAnimationView
            itemView.isSelected = i == position
            if (i == position) icon.playAnimation()
            else {
                icon.cancelAnimation()
                icon.progress = 0f
            }
        }
        // Placed after layout, when the item has its final position and width.
        binding.llCustomNavItemsContainer.post {
            val itemView = binding.llCustomNavItemsContainer.getChildAt(position) ?: return@post
            binding.imBottomSelect.translationX =
                itemView.left + (itemView.width - binding.imBottomSelect.width) / 2f
        }
        val item = menu[position]
        if (item.overrideFragmentClick?.invoke() != true) menuClickListener?.menuClicked(position, item.id)
    }

    fun setMenuClickListener(listener: IBottomClickListener) {
        menuClickListener = listener
    }

    /**
     * Draws the navbar above its siblings, so the betting sheet slides under it.
     */
    fun setNavbarPositionTop() {
        bringToFront()
    }
}
