/*
 * Wraps the gender-switch response: content is a Gender holding a single String, read through
 * getText.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

/**
 * 切换男女版 (customer/modifyGender), content.text 为新的专属文案
 */
public class SwitchGenderModel extends BaseModel {
    private Gender content;

    public Gender getContent() {
        return content;
    }

    public static class Gender {
        private String text;

        public String getText() {
            return text;
        }
    }
}
