// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
package com.facebook.react;

import androidx.appcompat.app.AppCompatActivity;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/** A screen hosting React content; its default back is the platform's back. */
public abstract class ReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    /**
     * Unlike React Native, onBackPressed here bypasses the instance manager.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
