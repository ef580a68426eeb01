/*
 * A LinearLayout bar holding a home TabButton and a mine TabButton, inflated from its own layout
 * when XML inflation finishes. setupTabs must run after that. It finds both buttons, binds each to
 * its TabConfig Tab and listener, and records them in an ordered map. A click on either button
 * goes through setCheckedTab, which checks the matching button, fires that button's listener and
 * unchecks the other.
 */
package com.norvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.norvedor.R

class TabLayout : LinearLayout {
    var tabBtnHome: TabButton? = null
    var tabBtnMine: TabButton? = null

    /**
     * Insertion-ordered and keyed by Tab equality, so setCheckedTab visits home and then mine.
     */
    private val tabButtons: MutableMap<Tab, TabButton> = LinkedHashMap<Tab, TabButton>()

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(context, R.layout.app_widget_tab_layout, this)
    }

    fun setupTabs(
        homeTabClickListener: TabClickListener,
        mineTabClickListener: TabClickListener
    ) {
        tabBtnHome = findViewById(R.id.tab_btn_index)
        tabBtnMine = findViewById(R.id.tab_btn_mine)
        run {
            tabBtnHome.apply {
                this?.bind(TabConfig.getHomeTab(), homeTabClickListener)
                this?.setOnClickListener { view: View -> onHomeTabClick(this@TabLayout, view) }
            }
        }
        // Requires tab_btn_index to exist: the ?. calls above skip a missing button, but the !!
        // here throws.
        tabButtons[TabConfig.getHomeTab()] = tabBtnHome!!
        run {
            tabBtnMine.apply {
                this?.bind(TabConfig.getMineTab(), mineTabClickListener)
                this?.setOnClickListener { view: View -> onMineTabClick(this@TabLayout, view) }
            }
        }

        tabButtons[TabConfig.getMineTab()] = tabBtnMine!!
    }

    private fun onMineTabClick(tabLayout: TabLayout, view: View) {
        tabLayout.setCheckedTab(TabConfig.getMineTab())
    }

    private fun onHomeTabClick(tabLayout: TabLayout, view: View) {
        tabLayout.setCheckedTab(TabConfig.getHomeTab())
    }

    /**
     * This is public, so a tab can also be selected from code. The listener fires on every call,
     * even when the tab was already checked. A Tab that is not in the map unchecks both buttons
     * and fires nothing.
     */
    fun setCheckedTab(tab: Tab) {
        for ((key, value) in tabButtons) {
            if (key == tab) {
                value.setChecked(true)
                if (value.tabClickListener != null) {
                    value.tabClickListener!!.onTabClick(tab)
                }
            } else {
                value.setChecked(false)
            }
        }
    }
}
