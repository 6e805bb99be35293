/*
 * Lazily created singleton that returns the DAO for TaobaoSearchHistoryBean records from
 * DaoManager's current session.
 */
package cn.cyteza.mycoupon.ui.utils.db;

import cn.cyteza.mycoupon.ui.dao.TaobaoSearchHistoryBeanDao;

public class SearchHistoryManager {
    private static SearchHistoryManager entityManager;


    public static SearchHistoryManager getInstance() {
        if(null == entityManager) {
            entityManager = new SearchHistoryManager();
        }
        return entityManager;
    }

    public TaobaoSearchHistoryBeanDao getUserDao() {
        // The DAO is looked up again on every call, so the field only keeps the latest one.
        userDao =  DaoManager.getInstance().getSession().getTaobaoSearchHistoryBeanDao();
        return userDao;
    }

    private TaobaoSearchHistoryBeanDao userDao;
}
