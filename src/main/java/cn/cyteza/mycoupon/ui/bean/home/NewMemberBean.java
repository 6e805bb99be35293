/*
 * Holds a list of HomeMenuHappyResultBean.BannerDTO with the same field and accessors as
 * HomeBigMemberBean; the two classes differ only in name, which lets the same kind of data be told
 * apart by type.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.http.HomeMenuHappyResultBean;

import java.util.List;

/**
 * 新人专享
 */
public class NewMemberBean {
    private List<HomeMenuHappyResultBean.BannerDTO> bannerDTOList;

    public NewMemberBean(List<HomeMenuHappyResultBean.BannerDTO> bannerDTOList) {
        this.bannerDTOList = bannerDTOList;
    }

    public List<HomeMenuHappyResultBean.BannerDTO> getBannerDTOList() {
        return bannerDTOList;
    }

    public void setBannerDTOList(List<HomeMenuHappyResultBean.BannerDTO> bannerDTOList) {
        this.bannerDTOList = bannerDTOList;
    }
}
