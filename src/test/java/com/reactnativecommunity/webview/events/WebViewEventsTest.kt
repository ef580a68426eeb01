/*
 * Checks that every WebView event class, made from a view tag and a data map, reports its
 * top-level name as eventName and on dispatch gives an RCTEventEmitter exactly that tag, name and
 * map. A recording emitter keeps each receiveEvent call, and each event is checked right after its
 * own dispatch, so the growing count proves one emit per event.
 */
package com.reactnativecommunity.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewEventsTest {
    @Test
    fun eachEventDispatchesItsDataUnderItsTopName() {
        val received = mutableListOf<Triple<Int, String, WritableMap>>()
        val emitter = object : RCTEventEmitter {
            override fun receiveEvent(targetTag: Int, eventName: String, event: WritableMap) {
                received += Triple(targetTag, eventName, event)
            }
        }
        val events = listOf<Pair<String, (Int, WritableMap) -> Event<*>>>(
            "topHttpError" to ::HttpErrorEvent, "topLoadingError" to ::LoadingErrorEvent,
            "topLoadingFinish" to ::LoadingFinishEvent, "topLoadingProgress" to ::LoadingProgressEvent,
            "topLoadingStart" to ::LoadingStartEvent, "topMessage" to ::MessageEvent,
            "topRenderProcessGone" to ::RenderProcessGoneEvent)
        events.forEachIndexed { i, (name, make) ->
            val data = WritableNativeMap().apply { putString("url", "https://static.example/$i") }
            // The tag is the index plus 10: the third event (i = 2) goes to tag 12 with a url
            // ending in /2.
            val event = make(i + 10, data)
            event.dispatch(emitter)
            assertEquals(name, event.eventName)
            assertEquals(i + 1, received.size)
            val (tag, sentName, sent) = received.last()
            assertEquals(listOf(i + 10, name), listOf(tag, sentName))
            // assertSame, not assertEquals: the very map given to the constructor must reach the
            // emitter.
            assertSame(data, sent)
        }
    }
}
