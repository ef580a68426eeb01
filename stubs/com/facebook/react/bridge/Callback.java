// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.bridge;

/** A JS function handed to a native method; invoking it passes the arguments back to JS. */
public interface Callback {
    void invoke(Object... args);
}
