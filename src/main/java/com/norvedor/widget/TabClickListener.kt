package com.norvedor.widget

abstract class TabClickListener {
    /**
     * Receives the tab that became checked; called again on repeated clicks.
     */
    abstract fun onTabClick(tab: Tab?)
}
