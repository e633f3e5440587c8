// Stand-in for AMap location SDK's fix (com.amap.api.location; not served by Maven Central): a platform Location with its address and error.
package com.amap.api.location;

import android.location.Location;

/**
 * Holds only the address line and sub-locality, both empty unless the client's Geocoder fills
 * them; AMap's own fix also carries city and province.
 */
public class AMapLocation extends Location {

    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String address = "";
    private String district = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    void setAddress(String address, String district) {
        this.address = address == null ? "" : address;
        this.district = district == null ? "" : district;
    }
}
