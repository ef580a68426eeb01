// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.uimanager;

/** A node of the layout tree behind a native view. */
public interface ReactShadowNode<T extends ReactShadowNode> {
}
