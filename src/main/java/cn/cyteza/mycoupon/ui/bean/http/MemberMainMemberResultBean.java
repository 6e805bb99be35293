/*
 * Collects the nested DTOs for the member home page shown to users who already hold membership.
 * There are two blocks: benefits, with totals and a list of benefit rows, and a daily red-envelope
 * block with its own row list. The outer class has no fields. Both blocks name their row type
 * ContentDTO, so a reference must be qualified with its enclosing class to pick the right one.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import java.util.List;

/**
 * 会员首页（已开通会员）各区块的数据
 */
public class MemberMainMemberResultBean {

    /**
     * 会员权益：统计与权益列表
     */
    public static class FreeListDTO {
        /**
         * Every total here is a String except count, which is an int. When nothing is filled,
         * count reads 0 while the others read null.
         */
        private String vip_num;
        private String average_income;
        private String income;
        private String equal_value_sum;
        private int count;
        private List<ContentDTO> content;

        public String getVip_num() {
            return vip_num;
        }

        public String getAverage_income() {
            return average_income;
        }

        public String getIncome() {
            return income;
        }

        public String getEqual_value_sum() {
            return equal_value_sum;
        }

        public int getCount() {
            return count;
        }

        public List<ContentDTO> getContent() {
            return content;
        }

        /**
         * 一项权益（我的权益列表的一行）
         */
        public static class ContentDTO {
            private String icon;
            private String title;
            /**
             * equal_value is a double and get_num is an int, so a row where neither is filled
             * reads 0.0 and 0.
             */
            private double equal_value;
            private int get_num;
            private String jump_link;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public double getEqual_value() {
                return equal_value;
            }

            public int getGet_num() {
                return get_num;
            }

            public String getJump_link() {
                return jump_link;
            }
        }
    }

    /**
     * 每日红包
     */
    public static class EnvelopeListDTO {
        private String surplus;
        private List<ContentDTO> content;

        public String getSurplus() {
            return surplus;
        }

        public List<ContentDTO> getContent() {
            return content;
        }

        public static class ContentDTO {
            private String icon;
            private String logo;
            private String title;
            private String sub_title;
            private String show_value;
            /**
             * jump_link appears on both row types, so one link-handling path can serve rows from
             * either block.
             */
            private String jump_link;

            public String getIcon() {
                return icon;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getShow_value() {
                return show_value;
            }

            public String getJump_link() {
                return jump_link;
            }
        }
    }
}
