/*
 * React Native event for an HTTP error on a WebView load. It sends its map under the name
 * "topHttpError" to the view with the given id.
 */
package com.reactnativecommunity.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.uimanager.events.Event

/**
 * Event emitted when there is an http error to load requested resource.
 */
class HttpErrorEvent(viewId: Int, private val eventData: WritableMap) : Event<HttpErrorEvent>(viewId) {

    override fun getEventName(): String = "topHttpError"

    /**
     * With coalescing off, each event is delivered, and the key of 0 is never used to merge them.
     */
    override fun canCoalesce(): Boolean = false

    override fun getCoalescingKey(): Short = 0

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, eventData)
    }

    companion object
}
