/*
 * Response type of getVipAgree, holding an agreement flag and a nested object carrying a URL, all
 * through plain getters and setters.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 获取开通会员协议
 */

public class OpenVipAgree {

    /**
     * user_is_agree : true
     * agreeInfo : {"url":"https://agreement.example/contents/1650/6356"}
     */

    private boolean user_is_agree;
    /**
     * Stays null until set, so callers of getAgreeInfo must check it before reading the URL.
     */
    private AgreeInfoDTO agreeInfo;

    public boolean isUser_is_agree() {
        return user_is_agree;
    }

    public void setUser_is_agree(boolean user_is_agree) {
        this.user_is_agree = user_is_agree;
    }

    public AgreeInfoDTO getAgreeInfo() {
        return agreeInfo;
    }

    public void setAgreeInfo(AgreeInfoDTO agreeInfo) {
        this.agreeInfo = agreeInfo;
    }

    public static class AgreeInfoDTO {
        /**
         * url : https://agreement.example/contents/1650/6356
         */

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
