/*
 * Exposes a stream of MainTab events, read from RxBus under one fixed tag.
 */
package com.norvedor.c

import app.model.MainTab

import io.reactivex.Observable

object MainTabEvents {

    private const val eventTag = "main_tab_evnet"

    fun observeEvents(): Observable<MainTab> = RxBus.receive(eventTag, MainTab::class.java)
}
