// Stand-in for GSYVideoPlayer (a video renderer): turns the activity to landscape for fullscreen and back
// to portrait, through the activity's requested orientation. It listens to the orientation sensor from
// creation until released, but the screen turns only by the player's buttons.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener sensorListener;
    private int isLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player, OrientationOption option) {
        this.activity = activity;
        sensorListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {}
        };
        sensorListener.enable();
    }

    /** Listens to the orientation sensor again, or stops. */
    public void setEnable(boolean enable) {
        if (enable) {
            sensorListener.enable();
        } else {
            sensorListener.disable();
        }
    }

    /** Stops listening to the orientation sensor. */
    public void releaseListener() {
        sensorListener.disable();
    }

    public int getIsLand() {
        return isLand;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    /** Toggles: portrait (isLand 0) turns to landscape, landscape back to portrait. */
    public void resolveByClick() {
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    /** Back to portrait when the activity was turned to landscape (by this or another instance). */
    public void backToProtVideo() {
        // GSYVideoPlayer's backToProtVideo returns a delay for the turn to finish, and its callers
        // wait that long before restoring the small player; this one returns nothing, so nothing
        // waits.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        isLand = 0;
    }
}
