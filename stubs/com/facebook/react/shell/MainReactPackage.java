// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

/** The core package; its modules and views live in the native engine, none here. */
public class MainReactPackage implements ReactPackage {
}
