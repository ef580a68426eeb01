// Stand-in for the AMap positioning device: how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean needAddress = true;
    private long interval = 2000;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    /** True: one fix, then the client stops; false: fixes keep coming every interval. */
    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    /** Whether each fix gets its address from the platform Geocoder. */
    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean need) {
        needAddress = need;
    }

    /** Minimum time between fixes, in milliseconds. */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Only this mode exists here; AMap also offers Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        /** The most accurate enabled provider (GPS when on). */
        Hight_Accuracy
    }
}
