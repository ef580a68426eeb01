// Stand-in for the AMap map renderer: the map's control switches.
package com.amap.api.maps;

/**
 * Holds two flags, my-location button off and zoom controls on at first; here setters only change
 * the getters' results, while AMap's show or hide the map's buttons.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;

    UiSettings() {}

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
