// Stand-in for the AMap map renderer: the source of my-location fixes the map activates.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    /** Called by the map when my-location is turned on; fixes go to listener. */
    void activate(OnLocationChangedListener listener);

    /** Called by the map when my-location is turned off or the map is destroyed. */
    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
