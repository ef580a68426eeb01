// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The context of a React instance: it holds the instance's native modules and reaches its JS
 * modules. The JS side is not here, so what is emitted to it is kept, as JS receives it (maps as
 * plain maps, copied when sent), and can be read with {@link #getEmittedEvents()}.
 */
public class ReactContext extends ContextWrapper {
    /** One event sent through the device event emitter. */
    public static final class EmittedEvent {
        private final String name;
        private final Object data;

        EmittedEvent(String name, Object data) {
            this.name = name;
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public Object getData() {
            return data;
        }

        @Override
        public String toString() {
            return name + " " + data;
        }
    }

    private final List<NativeModule> nativeModules = new ArrayList<>();
    private final List<EmittedEvent> emittedEvents = Collections.synchronizedList(new ArrayList<>());
    private final RCTDeviceEventEmitter deviceEventEmitter = (eventName, data) ->
            emittedEvents.add(new EmittedEvent(eventName, data instanceof ReadableMap ? ((ReadableMap) data).toHashMap() : data));

    public ReactContext(Context base) {
        super(base);
    }

    /** Called by the instance manager once the packages have made their modules. */
    public void registerNativeModules(List<NativeModule> modules) {
        nativeModules.addAll(modules);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : nativeModules) {
            // Modules are matched by type, and the first one registered wins. React Native looks
            // the module up by its ReactModule annotation name.
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule module : nativeModules) {
            if (module.getName().equals(moduleName)) {
                return module;
            }
        }
        return null;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        // Only the device event emitter exists here, and any other JS module interface throws.
        // React Native returns a proxy into JS instead.
        if (jsInterface == RCTDeviceEventEmitter.class) {
            return jsInterface.cast(deviceEventEmitter);
        }
        throw new IllegalArgumentException("No JS module " + jsInterface.getName() + " in this host");
    }

    /** The events emitted to JS so far, oldest first. */
    public List<EmittedEvent> getEmittedEvents() {
        synchronized (emittedEvents) {
            return new ArrayList<>(emittedEvents);
        }
    }
}
