// Stand-in for the AMap map renderer: builds camera changes for AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom, null);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(null, target);
    }
}
