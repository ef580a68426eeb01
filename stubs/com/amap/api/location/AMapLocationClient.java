// Stand-in for the AMap positioning device: fixes come from the platform LocationManager, addresses
// from the platform Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(toAMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** A new option while started takes effect at once (the request is made again). */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (started) {
            stopLocation();
            startLocation();
        }
    }

    /**
     * Asks the best enabled provider (GPS when on) for fixes every interval on the main thread;
     * without location permission the listener gets one failed fix instead.
     */
    public void startLocation() {
        if (started) {
            return;
        }
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // One platform provider is chosen here, whereas AMap combines satellite, Wi-Fi and cell
        // positioning of its own.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) {
            provider = LocationManager.GPS_PROVIDER;
        }
        try {
            locationManager.requestLocationUpdates(provider, option.getInterval(), 0f,
                    platformListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation(provider);
            failed.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            failed.errorInfo = "no location permission: " + e.getMessage();
            deliver(failed);
        }
    }

    public void stopLocation() {
        if (started) {
            locationManager.removeUpdates(platformListener);
            started = false;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation toAMapLocation(Location fix) {
        // Latitude and longitude are copied unchanged from the platform fix, while AMap reports
        // positions in China in the GCJ-02 system, so the two can differ.
        AMapLocation location = new AMapLocation(fix);
        if (!option.isNeedAddress()) {
            return location;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(
                    fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                location.country = text(a.getCountryName());
                location.province = text(a.getAdminArea());
                location.city = text(a.getLocality());
                location.district = text(a.getSubLocality());
                location.street = text(a.getThoroughfare());
                location.streetNum = text(a.getSubThoroughfare());
                location.address = a.getMaxAddressLineIndex() >= 0 ? text(a.getAddressLine(0))
                        : location.country + location.province + location.city + location.district
                                + location.street + location.streetNum;
            }
        } catch (Exception e) {
            // No geocoder answer: the fix keeps an empty address.
        }
        return location;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
