/*
 * Callback, usable as a lambda, that receives the Tab being selected.
 */
package com.norvedor.widget

fun interface TabClickListener {
    fun onTabClick(tab: Tab)
}
