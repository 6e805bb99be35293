/*
 * Collects the nested DTOs for the member home page shown to users without membership. The outer
 * class has no fields and only groups these types. UnVipindexDTO nests three levels: a category
 * block, then named content groups, then goods. MemberTypeBean and ExclusiveMembersBean in the
 * member package each wrap one of these types for display. Only getters exist, so nothing here
 * changes a value after it is filled.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import java.util.List;

/**
 * 会员首页（未开通会员）各区块的数据
 */
public class MemberMainDefaultResultBean {

    /**
     * 会员大类：分类及其商品
     */
    public static class UnVipindexDTO {
        private String name;
        private String title;
        private String desc;
        /**
         * kesheng is kept as a String, so any number in it stays unparsed.
         */
        private String kesheng;
        /**
         * No default list is assigned, so code that iterates content must handle null as well as
         * an empty list.
         */
        private List<ContentDTO> content;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getKesheng() {
            return kesheng;
        }

        public List<ContentDTO> getContent() {
            return content;
        }

        public static class ContentDTO {
            private String cname;
            private List<CgoodsDTO> cgoods;

            public String getCname() {
                return cname;
            }

            public List<CgoodsDTO> getCgoods() {
                return cgoods;
            }

            public static class CgoodsDTO {
                /**
                 * This id is a String, while most other DTO ids in this package are ints, so
                 * comparing ids across these types needs a conversion.
                 */
                private String id;
                private String icon;
                private double equal_value;

                public String getId() {
                    return id;
                }

                public String getIcon() {
                    return icon;
                }

                public double getEqual_value() {
                    return equal_value;
                }
            }
        }
    }

    /**
     * 免费领取的权益
     */
    public static class FreeListDTO {
        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 用户评价
     */
    public static class CommentDTO {
        private String head_icon;
        private String nickname;
        private String desc;
        /**
         * yisheng is a String like kesheng above and is returned unparsed.
         */
        private String yisheng;

        public String getHead_icon() {
            return head_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDesc() {
            return desc;
        }

        public String getYisheng() {
            return yisheng;
        }
    }

    /**
     * 新人专享价
     */
    public static class RecordDTO {
        /**
         * Every newcomer price field is a String and may be null. Computing a difference such as
         * old_price minus newcomer_price needs both values parsed first.
         */
        private String newcomer_total;
        private String newcomer_price;
        private String vip_surplus;
        private String old_price;
        private String newcomer_365;
        private String newcomer_worth;

        public String getNewcomer_total() {
            return newcomer_total;
        }

        public String getNewcomer_price() {
            return newcomer_price;
        }

        public String getVip_surplus() {
            return vip_surplus;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getNewcomer_365() {
            return newcomer_365;
        }

        public String getNewcomer_worth() {
            return newcomer_worth;
        }
    }

    /**
     * 会员专享商品
     */
    public static class StoreClassificationDTO {
        /**
         * The only field of this block. ExclusiveMembersBean wraps this DTO as its sole content.
         */
        private String purchase;

        public String getPurchase() {
            return purchase;
        }
    }
}
