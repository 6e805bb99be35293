/*
 * Response of the login, registration and profile endpoints: BaseModel's code and message plus a
 * content that holds the user's profile. The profile class is Serializable, so it can be stored or
 * passed between components. Of its fields, only token, gender and exclusive have setters.
 */
package cn.cyteza.youquan.model;

import java.io.Serializable;

/**
 * 登录/注册/用户信息接口的返回: content 为用户资料
 */
public class RegisterModel extends BaseModel {

    private Data content;

    public Data getContent() {
        return content;
    }

    /**
     * SPUtil.saveLoginInfo stores this object. UserLoginHelper reads it back and takes the user
     * id, token and head image from it.
     */
    public static class Data implements Serializable {
        private String userId;
        private String token;
        private String nickName;
        private String headImg;
        private int gender;
        private String score;
        private String orderUrl;
        private String exclusive;
        private String birthday;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getScore() {
            return score;
        }

        public String getOrderUrl() {
            return orderUrl;
        }

        public void setExclusive(String exclusive) {
            this.exclusive = exclusive;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
