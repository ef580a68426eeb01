// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react

/** An application that holds a [ReactNativeHost]. */
interface ReactApplication {
    val reactNativeHost: ReactNativeHost
}
