// Stand-in for the Baidu location SDK's BDLocation: a position fix. No device fix exists here; a
// test that needs one passes its own (a subclass) to the listener it registered.
package com.baidu.location;

public class BDLocation {

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }
}
