/*
 * Wraps one flag, content.signin, telling whether today's sign-in is done; signin reads false if
 * never set.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

/**
 * 今日签到状态
 */
public class SignStatusModel extends BaseModel {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private boolean signin;

        public boolean isSignin() {
            return signin;
        }
    }
}
