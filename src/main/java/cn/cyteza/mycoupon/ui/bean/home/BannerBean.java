/*
 * Holds one banner entry: a title, a picture, an int display type and three link or target
 * strings. Each is read and written through a plain getter and setter with no checks, so unset
 * strings stay null and show_type stays 0.
 */
package cn.cyteza.mycoupon.ui.bean.home;

public class BannerBean {
    private String title;
    /**
     * Kept as a raw int. Nothing here limits its range, so readers must handle any value,
     * including the default 0.
     */
    private int show_type;
    private String pic;
    private String click_to;
    private String taobao_link;
    private String h5_link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getClick_to() {
        return click_to;
    }

    public void setClick_to(String click_to) {
        this.click_to = click_to;
    }

    public String getTaobao_link() {
        return taobao_link;
    }

    public void setTaobao_link(String taobao_link) {
        this.taobao_link = taobao_link;
    }

    public String getH5_link() {
        return h5_link;
    }

    public void setH5_link(String h5_link) {
        this.h5_link = h5_link;
    }
}
