/*
 * Lazily created singleton that holds one greenDAO session on the writable mycoupon.db. init must
 * run before getSession, which returns null until then. Each call to init opens a new helper and
 * replaces the session.
 */
package cn.cyteza.mycoupon.ui.utils.db;

import android.content.Context;

import cn.cyteza.mycoupon.ui.dao.DaoMaster;
import cn.cyteza.mycoupon.ui.dao.DaoSession;

/**
 * greenDAO 数据库 (城市搜索记录, 搜索记录); APPApplication 中 init
 */
public class DaoManager {
    private static final String DB_NAME = "mycoupon.db";
    private static DaoManager manager;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        if (null == manager) {
            manager = new DaoManager();
        }
        return manager;
    }

    public void init(Context context) {
        // Uses the application context so no activity is held. greenDAO's DevOpenHelper drops and
        // recreates all tables when the schema version rises.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME).getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return daoSession;
    }
}
