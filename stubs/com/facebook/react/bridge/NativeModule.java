// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.bridge;

/** A native module JS reaches under its name. */
public interface NativeModule {
    String getName();
}
