// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/** Holder of the JS module that receives device events. */
public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** JS's device event emitter: every emit reaches the listeners of that event name. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
