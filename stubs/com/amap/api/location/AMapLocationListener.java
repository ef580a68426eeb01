// Stand-in for the AMap positioning device: told of each fix (or failure) the client gets.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
