/*
 * Immutable latitude and longitude doubles; the getters keep the field's m prefix, so they are
 * getmLatitude and getmLongitude.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 保存的经纬度
 */
public class LocationTudeBean {
    private double mLatitude;
    private double mLongitude;

    public LocationTudeBean(double latitude, double longitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }
}
