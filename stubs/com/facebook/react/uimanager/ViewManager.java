// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.uimanager;

import android.view.View;

/** Makes and updates one kind of native view for React. */
public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
}
