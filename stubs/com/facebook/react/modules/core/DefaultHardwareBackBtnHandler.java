// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.modules.core;

/** Told when a back press is not consumed by JS. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
