// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.bridge;

/** Base of the native modules JS calls through their {@link ReactMethod}s. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    public ReactContextBaseJavaModule() {
    }
}
