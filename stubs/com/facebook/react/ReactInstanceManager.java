// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the React context, its native modules and the host lifecycle. With no JS engine, the
 * context is made at once on the calling thread, and back presses have no JS to consume them, so
 * they go straight to the resumed screen's default back handling.
 */
public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private LifecycleState lifecycleState;
    private ReactApplicationContext currentReactContext;
    private boolean startedCreatingContext;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backBtnHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages, LifecycleState initialState) {
        this.application = application;
        this.packages = new ArrayList<>(packages);
        this.lifecycleState = initialState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Makes the ReactApplicationContext and every added package's native modules. */
    public void createReactContextInBackground() {
        if (startedCreatingContext) {
            throw new IllegalStateException(
                    "createReactContextInBackground should only be called when creating the react application for the first time");
        }
        startedCreatingContext = true;
        ReactApplicationContext context = new ReactApplicationContext(application);
        List<NativeModule> modules = new ArrayList<>();
        // Only native modules are collected. Unlike React Native, view managers are never
        // requested.
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(context));
        }
        context.registerNativeModules(modules);
        currentReactContext = context;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        backBtnHandler = defaultBackButtonImpl;
        lifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        // A pause from any other activity is silently ignored, while React Native's manager fails
        // an assertion for it.
        if (activity == currentActivity) {
            lifecycleState = LifecycleState.BEFORE_RESUME;
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
            backBtnHandler = null;
            lifecycleState = LifecycleState.BEFORE_CREATE;
        }
    }

    /** No JS handles the hardware back press, so the resumed screen's default back runs. */
    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }
}
