/*
 * React Native event for a change in WebView load progress. It sends its map under the name
 * "topLoadingProgress" to the view with the given id.
 */
package com.reactnativecommunity.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.uimanager.events.Event

/**
 * Event emitted when the loading progress changes.
 */
class LoadingProgressEvent(viewId: Int, private val eventData: WritableMap) :
  Event<LoadingProgressEvent>(viewId) {

    override fun getEventName(): String = "topLoadingProgress"

    /**
     * Progress updates are not coalesced, so each one is delivered and the key of 0 is never used
     * to merge them.
     */
    override fun canCoalesce(): Boolean = false

    override fun getCoalescingKey(): Short = 0

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, eventData)
    }

    companion object
}
