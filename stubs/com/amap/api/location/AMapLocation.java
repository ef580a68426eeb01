// Stand-in for the AMap positioning device: a platform fix with its error state and address.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    /** getErrorCode() of a good fix. */
    public static final int LOCATION_SUCCESS = 0;
    /** getErrorCode() when the app may not read the location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** getLocationType() of a satellite fix. */
    public static final int LOCATION_TYPE_GPS = 1;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    String address = "";
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String cityCode = "";
    String adCode = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** LOCATION_TYPE_GPS for a GPS fix, 0 for any other provider. */
    public int getLocationType() {
        // Any other provider gives 0 here, while AMap itself reports its own type codes for Wi-Fi,
        // cell and cached fixes.
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? LOCATION_TYPE_GPS : 0;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    /** The platform Geocoder gives no city code; stays empty. */
    public String getCityCode() {
        return cityCode;
    }

    /** The platform Geocoder gives no area code; stays empty. */
    public String getAdCode() {
        return adCode;
    }
}
