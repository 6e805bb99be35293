/*
 * Wraps a single HomeMenuHappyResultBean.ChwlCommodityDTO, where HappyBean holds a whole list of
 * them; the object is stored and returned by reference, so edits to it are seen by every holder.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.http.HomeMenuHappyResultBean;

/**
 * 开心购
 */
public class HappyItemBean {
    private HomeMenuHappyResultBean.ChwlCommodityDTO chwlCommodityDTO;

    public HappyItemBean(HomeMenuHappyResultBean.ChwlCommodityDTO chwlCommodityDTO) {
        this.chwlCommodityDTO = chwlCommodityDTO;
    }

    public HomeMenuHappyResultBean.ChwlCommodityDTO getChwlCommodityDTO() {
        return chwlCommodityDTO;
    }

    public void setChwlCommodityDTO(HomeMenuHappyResultBean.ChwlCommodityDTO chwlCommodityDTO) {
        this.chwlCommodityDTO = chwlCommodityDTO;
    }
}
