/*
 * React Native event raised when the WebView's render process is gone. It sends its map under the
 * name "topRenderProcessGone" to the view with the given id.
 */
package com.reactnativecommunity.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.uimanager.events.Event

class RenderProcessGoneEvent(viewId: Int, private val eventData: WritableMap) :
  Event<RenderProcessGoneEvent>(viewId) {

    override fun getEventName(): String = "topRenderProcessGone"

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
