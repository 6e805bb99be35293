/*
 * Read-only update result. v is a String, so comparing versions needs parsing, and markets reads
 * null when the data leaves it out.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import java.util.List;

/**
 * 版本更新 (v1/version/update): 版本号, 下载地址, 更新说明, 是否强制更新, 可从应用市场更新的渠道
 */
public class AppUpdateResultBean {

    private String v;
    private String link;
    private String description;
    /**
     * The boolean getter follows bean naming from the field name, which gives isIs_force.
     */
    private boolean is_force;
    private List<String> markets;

    public String getV() {
        return v;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public List<String> getMarkets() {
        return markets;
    }
}
