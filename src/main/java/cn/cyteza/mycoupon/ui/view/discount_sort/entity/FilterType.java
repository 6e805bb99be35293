/*
 * Filter option with a display name, a value id, the field it filters and an optional list of
 * child options for a second level, all set once in the constructor.
 */
package cn.cyteza.mycoupon.ui.view.discount_sort.entity;

import java.util.List;

/**
 * 筛选项：type 为筛选字段（cid_two_level、radii、region_id、sort_type、filter、deal_type），
 * id 为取值；circles 为下一级选项（如区域下的商圈）
 */
public class FilterType {
    private String name;
    private String id;
    private String type;
    /**
     * Null or empty means no second level; DoubleListView then finishes on the left click alone.
     */
    private List<FilterType> circles;

    public FilterType(String name, String id, String type, List<FilterType> circles) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.circles = circles;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public List<FilterType> getCircles() {
        return circles;
    }
}
