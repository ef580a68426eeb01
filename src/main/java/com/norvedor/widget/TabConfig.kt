/*
 * Holds the two fixed tab descriptions and answers lookups over them, with home as the default.
 * Each description pairs a normal icon and a selected icon with a label and a MainTab value.
 */
package com.norvedor.widget

import app.model.MainTab
import com.norvedor.R

/**
 * The main screen's two tabs; their tags also name the fragments MainNativeActivity shows.
 */
object TabConfig {
    private val homeTab = Tab(R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected, "首页", MainTab.homeTab)
    private val mineTab = Tab(R.drawable.ic_tab_mine, R.drawable.ic_tab_mine_selected, "个人中心", MainTab.mineTab)

    fun getHomeTab(): Tab = homeTab

    fun getMineTab(): Tab = mineTab

    fun tags(): List<String> = listOf(homeTab.tag, mineTab.tag)

    fun defaultTab(): Tab = homeTab

    /**
     * Returns null for a MainTab that neither tab carries.
     */
    fun findTab(mainTab: MainTab): Tab? = listOf(homeTab, mineTab).firstOrNull { it.mainTab == mainTab }
}
