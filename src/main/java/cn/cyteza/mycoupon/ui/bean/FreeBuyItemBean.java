/*
 * Read-only holder with no constructor logic and no setters, so its fields only get values from
 * outside this class.
 */
package cn.cyteza.mycoupon.ui.bean;

import java.util.List;

/**
 * 0元购: 倒计时结束时间(秒)、专辑 id 与商品
 */
public class FreeBuyItemBean {
    /**
     * Stored as a long, which leaves room for second timestamps beyond the int range.
     */
    private long end_at;
    private String album_id;
    private List<CouponBean> goods_list;

    public long getEnd_at() {
        return end_at;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public List<CouponBean> getGoods_list() {
        return goods_list;
    }
}
