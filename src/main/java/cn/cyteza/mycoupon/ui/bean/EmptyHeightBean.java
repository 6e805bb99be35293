/*
 * Immutable spacer description: a height and a background color int, both set once in the
 * constructor and only read afterwards.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 列表末尾的空白占位: 高度(dp)和背景色
 */
public class EmptyHeightBean {
    private int height;
    private int backgroundColor;

    public EmptyHeightBean(int height, int backgroundColor) {
        this.height = height;
        this.backgroundColor = backgroundColor;
    }

    public int getHeight() {
        return height;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
