/*
 * Holds one HomeMenuHappyResultBean.ChwlListDTO with a list of ChwlCommodityDTO entries, plus
 * three int fields that only their own getters and setters touch. The constructor takes just the
 * two data objects, so selectIndex, lastPosition and lastOffset start at zero and must be set
 * afterwards by the caller. Whatever is set stays for as long as the instance is kept.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.http.HomeMenuHappyResultBean;

import java.util.List;

/**
 * 开心购
 */
public class HappyBean {
    private HomeMenuHappyResultBean.ChwlListDTO chwlList;
    private List<HomeMenuHappyResultBean.ChwlCommodityDTO> chwlCommodity;
    /**
     * Has no initializer, but Java gives int fields the default 0, so it starts equal to the two
     * fields below until setSelectIndex is called.
     */
    private int selectIndex;
    /**
     * Both start at 0 explicitly, and no bounds are checked, so negative or large values are
     * stored exactly as given.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;

    public HappyBean(HomeMenuHappyResultBean.ChwlListDTO chwlList, List<HomeMenuHappyResultBean.ChwlCommodityDTO> chwlCommodity) {
        this.chwlList = chwlList;
        this.chwlCommodity = chwlCommodity;
    }

    public HomeMenuHappyResultBean.ChwlListDTO getChwlList() {
        return chwlList;
    }

    public void setChwlList(HomeMenuHappyResultBean.ChwlListDTO chwlList) {
        this.chwlList = chwlList;
    }

    public List<HomeMenuHappyResultBean.ChwlCommodityDTO> getChwlCommodity() {
        return chwlCommodity;
    }

    public void setChwlCommodity(List<HomeMenuHappyResultBean.ChwlCommodityDTO> chwlCommodity) {
        this.chwlCommodity = chwlCommodity;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getLastOffset() {
        return lastOffset;
    }

    public void setLastOffset(int lastOffset) {
        this.lastOffset = lastOffset;
    }
}
