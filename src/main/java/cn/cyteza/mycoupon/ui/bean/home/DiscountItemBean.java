/*
 * Pairs an image string with a double value, both set in the constructor and each replaceable
 * later through its setter; neither is checked.
 */
package cn.cyteza.mycoupon.ui.bean.home;

/**
 * 折扣补贴长条
 */
public class DiscountItemBean {
    private String image;
    /**
     * Held as a binary double, so a decimal value such as 0.1 is kept only approximately.
     */
    private double equal_value;

    public DiscountItemBean(String image, double equal_value) {
        this.image = image;
        this.equal_value = equal_value;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getEqual_value() {
        return equal_value;
    }

    public void setEqual_value(double equal_value) {
        this.equal_value = equal_value;
    }
}
