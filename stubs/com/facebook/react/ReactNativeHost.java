// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react;

import android.app.Application;
import java.util.List;

/** Holds the application and the packages it declares. */
public abstract class ReactNativeHost {
    private final Application application;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
