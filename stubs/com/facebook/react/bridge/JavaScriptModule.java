// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.bridge;

/** A module implemented on the JS side and called from native code. */
public interface JavaScriptModule {
}
