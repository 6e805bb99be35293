/*
 * Immutable gift entry: image, title and a double equal_value, all set in the constructor and read
 * through getters.
 */
package cn.cyteza.mycoupon.ui.bean.home;

/**
 * 免费领礼品
 */
public class FreeGiftItemBean {
    private String image;
    private String title;
    private double equal_value;

    public FreeGiftItemBean(String image, String title, double equal_value) {
        this.image = image;
        this.title = title;
        this.equal_value = equal_value;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public double getEqual_value() {
        return equal_value;
    }
}
