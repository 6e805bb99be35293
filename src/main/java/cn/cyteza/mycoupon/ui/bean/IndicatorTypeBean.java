/*
 * Mutable pair of a display name and an int material_id, with a getter and a setter each; unset
 * values read as null and 0.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 淘宝首页的物料分类(footerTitle): 标签名和物料 id
 */
public class IndicatorTypeBean {
    private String name;
    private int material_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }
}
