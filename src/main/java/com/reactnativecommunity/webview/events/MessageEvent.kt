/*
 * React Native event that carries a WebView message in its map to the view with the given id,
 * without coalescing.
 */
package com.reactnativecommunity.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.uimanager.events.Event

class MessageEvent(viewId: Int, private val eventData: WritableMap) : Event<MessageEvent>(viewId) {

    override fun getEventName(): String = "topMessage"

    override fun canCoalesce(): Boolean = false

    override fun getCoalescingKey(): Short = 0

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        // The name is written as a literal here, and it matches what getEventName returns.
        rctEventEmitter.receiveEvent(viewTag, "topMessage", eventData)
    }

    companion object
}
