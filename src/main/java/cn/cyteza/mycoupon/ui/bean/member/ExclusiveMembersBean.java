/*
 * Wraps one StoreClassificationDTO from the non-member home response as a separate item type. The
 * DTO is set only through the constructor, which stores it as given, null included.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

/**
 * 会员专享商品区块
 */
public class ExclusiveMembersBean {
    private MemberMainDefaultResultBean.StoreClassificationDTO storeClassification;

    public ExclusiveMembersBean(MemberMainDefaultResultBean.StoreClassificationDTO storeClassification) {
        this.storeClassification = storeClassification;
    }

    public MemberMainDefaultResultBean.StoreClassificationDTO getStoreClassification() {
        return storeClassification;
    }
}
