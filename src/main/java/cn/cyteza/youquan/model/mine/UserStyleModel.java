/*
 * Wraps a UserStyle in content. It holds two int choices, gender and age group, and two lists of
 * Occupation entries, one for occupations and one for shopping preferences. UserStyle and
 * Occupation are Serializable so the whole style can be passed as one object.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 用户风格 (customer/user/getuserstyle): 性别、年龄段、职业、购物偏好
 */
public class UserStyleModel extends BaseModel {
    private UserStyle content;

    public UserStyle getContent() {
        return content;
    }

    /**
     * Serializing works only because the Occupation elements are Serializable too; a new field of
     * a non-serializable type would make Java serialization of a UserStyle fail.
     */
    public static class UserStyle implements Serializable {
        /** 1 男, 2 女, 0 未选 */
        private int gender;
        /** 1 到 6, 0 未选 */
        private int ageGroups;
        private List<Occupation> occupation;
        /**
         * shopping reuses the Occupation type, so its entries also carry styleId, title, pic and
         * status.
         */
        private List<Occupation> shopping;

        public int getGender() {
            return gender;
        }

        public int getAgeGroups() {
            return ageGroups;
        }

        public List<Occupation> getOccupation() {
            return occupation;
        }

        public List<Occupation> getShopping() {
            return shopping;
        }
    }

    /**
     * 一个可选的风格 (职业或购物偏好), status 1 为已选
     */
    public static class Occupation implements Serializable {
        private String styleId;
        private String title;
        private String pic;
        private int status;

        public String getStyleId() {
            return styleId;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getStatus() {
            return status;
        }
    }
}
