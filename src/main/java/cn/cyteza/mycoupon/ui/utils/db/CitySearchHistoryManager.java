/*
 * Lazily created singleton that returns the DAO for DiscountCityItemBean records from DaoManager's
 * current session.
 */
package cn.cyteza.mycoupon.ui.utils.db;

import cn.cyteza.mycoupon.ui.dao.DiscountCityItemBeanDao;

public class CitySearchHistoryManager {
    private static CitySearchHistoryManager entityManager;


    public static CitySearchHistoryManager getInstance() {
        if(null == entityManager) {
            entityManager = new CitySearchHistoryManager();
        }
        return entityManager;
    }

    public DiscountCityItemBeanDao getCityDao() {
        // The DAO is looked up again on every call, so the field only holds the latest one.
        cityItemBeanDao =  DaoManager.getInstance().getSession().getDiscountCityItemBeanDao();
        return cityItemBeanDao;
    }

    private DiscountCityItemBeanDao cityItemBeanDao;
}
