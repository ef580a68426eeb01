/*
 * Holds one tab's two icons, its label and its MainTab; value equality lets it serve as a map key.
 */
package com.norvedor.widget

import app.model.MainTab

data class Tab(
    val drawableRes: Int, val selectedDrawableRes: Int, val tag: String, val mainTab: MainTab
)
