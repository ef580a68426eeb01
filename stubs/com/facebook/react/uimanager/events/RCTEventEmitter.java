// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

/** JS's receiver of view events: the event's name and data for the view with that tag. */
public interface RCTEventEmitter extends JavaScriptModule {
    /**
     * React Native's RCTEventEmitter also declares receiveTouches; this one has only receiveEvent.
     */
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
