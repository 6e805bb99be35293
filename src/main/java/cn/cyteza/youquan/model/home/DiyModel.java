/*
 * Holds one round home shortcut, listed by HomeTopModel.diyList; it pairs an int topos with
 * extraContent, as NewUser and SharePageUser do.
 */
package cn.cyteza.youquan.model.home;

/**
 * 首页圆形入口
 */
public class DiyModel {
    private String pic;
    private String title;
    private int topos;
    private String extraContent;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public int getTopos() {
        return topos;
    }

    public String getExtraContent() {
        return extraContent;
    }
}
