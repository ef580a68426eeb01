package com.norvedor.c

import app.model.MainTab

import f.a.c_2

object MainTabEvents {

    /**
     * Only events posted under this exact tag reach observers, so senders must use the same
     * string.
     */
    private const val eventTag = "main_tab_evnet"

    fun observeEvents(): c_2<MainTab> = RxBus.receive(eventTag, MainTab::class.java)
}
