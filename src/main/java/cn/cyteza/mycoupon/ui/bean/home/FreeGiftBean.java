/*
 * Wraps one list of HomeBotResultBean.FreeListDTO entries as a single object; the constructor and
 * setter store the given reference without copying, so callers share the same list.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;

import java.util.List;

/**
 * 限时免费
 */
public class FreeGiftBean {
    private List<HomeBotResultBean.FreeListDTO> freeList;

    public FreeGiftBean(List<HomeBotResultBean.FreeListDTO> freeList) {
        this.freeList = freeList;
    }

    public List<HomeBotResultBean.FreeListDTO> getFreeList() {
        return freeList;
    }

    public void setFreeList(List<HomeBotResultBean.FreeListDTO> freeList) {
        this.freeList = freeList;
    }
}
