/*
 * Serves two roles. It is a city row that greenDAO stores (autoId, id, name, type), and an
 * in-memory group built by the two-argument constructor from a name and a datas list. datas is
 * never stored, so it reads null for every loaded row.
 */
package cn.cyteza.mycoupon.ui.bean.discount;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.List;

/**
 * 城市 (团购返现 type 0, 联联 type 1); 选城市的搜索记录存于 greenDAO, 分组时 name 为组名、datas 为组内城市
 */
@Entity
public class DiscountCityItemBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long autoId;
    private String id;
    private String name;
    private int type;
    @Transient
    private List<DiscountCityItemBean> datas;

    /**
     * Group constructor: autoId and id stay null and type stays 0.
     */
    public DiscountCityItemBean(String name, List<DiscountCityItemBean> datas) {
        this.name = name;
        this.datas = datas;
    }

    /**
     * Full-row constructor; datas stays null here.
     */
    public DiscountCityItemBean(Long autoId, String id, String name, int type) {
        this.autoId = autoId;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public DiscountCityItemBean() {
    }

    public Long getAutoId() {
        return this.autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DiscountCityItemBean> getDatas() {
        return datas;
    }
}
