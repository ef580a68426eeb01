/*
 * Registers the custom bridge module with React Native and supplies no view managers, so it adds
 * no native UI components.
 */
package com.norvedor.module

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import java.util.ArrayList
import java.util.Collections

class AppReactPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return Collections.emptyList()
    }
    /**
     * A new module is created each time React asks for modules, and it replaces the shared
     * context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules: MutableList<NativeModule> = ArrayList()
        //自定义的一个NativeModule
        modules.add(AppInfoMannagerModule(reactContext))
        return modules
    }
}
