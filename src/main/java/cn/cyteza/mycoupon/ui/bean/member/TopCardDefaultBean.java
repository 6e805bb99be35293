/*
 * Holds two strings, value and canSave, set together in the constructor and each replaceable
 * through its setter.
 */
package cn.cyteza.mycoupon.ui.bean.member;

/**
 * top卡片
 */
public class TopCardDefaultBean {
    private String value;
    /**
     * A String rather than a boolean, so any text or null is accepted; what its contents mean is
     * left to callers.
     */
    private String canSave;

    public TopCardDefaultBean(String value, String canSave) {
        this.value = value;
        this.canSave = canSave;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCanSave() {
        return canSave;
    }

    public void setCanSave(String canSave) {
        this.canSave = canSave;
    }
}
