/*
 * Groups city data for one result: the user's own city, a list of hot cities and a list of typed
 * city groups, each group pairing a type string with its own city list. The outer class and the
 * group class are both Serializable.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;

import java.io.Serializable;
import java.util.List;

public class CityResultBean implements Serializable {

    private DiscountCityItemBean user_city;
    private List<DiscountCityItemBean> hot_cities;
    private List<CityTypeBean> cities;

    public DiscountCityItemBean getUser_city() {
        return user_city;
    }

    public void setUser_city(DiscountCityItemBean user_city) {
        this.user_city = user_city;
    }

    public List<DiscountCityItemBean> getHot_cities() {
        return hot_cities;
    }

    public void setHot_cities(List<DiscountCityItemBean> hot_cities) {
        this.hot_cities = hot_cities;
    }

    public List<CityTypeBean> getCities() {
        return cities;
    }

    public void setCities(List<CityTypeBean> cities) {
        this.cities = cities;
    }

    /**
     * An inner (non-static) class, so each group holds a hidden reference to its enclosing
     * CityResultBean. Creating one directly needs outer.new CityTypeBean(), and serializing a
     * group also writes that enclosing object.
     */
    public class CityTypeBean implements Serializable {

        private String type;
        private List<DiscountCityItemBean> list;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DiscountCityItemBean> getList() {
            return list;
        }

        public void setList(List<DiscountCityItemBean> list) {
            this.list = list;
        }
    }
}
