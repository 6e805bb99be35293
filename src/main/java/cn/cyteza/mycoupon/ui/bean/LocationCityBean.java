/*
 * Immutable city id and name, both set in the constructor, with getters only.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 保存的定位城市
 */
public class LocationCityBean {
    private String cityId;
    private String cityName;

    public LocationCityBean(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
