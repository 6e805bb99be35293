/*
 * Wraps a list of HomeMenuHappyResultBean.BannerDTO entries; NewMemberBean has the same shape and
 * the same element type. The list reference is kept as passed, so it may be null or shared with
 * the caller.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.http.HomeMenuHappyResultBean;

import java.util.List;

/**
 * 大会员model
 */
public class HomeBigMemberBean {
    private List<HomeMenuHappyResultBean.BannerDTO> bannerDTOList;

    public HomeBigMemberBean(List<HomeMenuHappyResultBean.BannerDTO> bannerDTOList) {
        this.bannerDTOList = bannerDTOList;
    }

    public List<HomeMenuHappyResultBean.BannerDTO> getBannerDTOList() {
        return bannerDTOList;
    }

    public void setBannerDTOList(List<HomeMenuHappyResultBean.BannerDTO> bannerDTOList) {
        this.bannerDTOList = bannerDTOList;
    }
}
