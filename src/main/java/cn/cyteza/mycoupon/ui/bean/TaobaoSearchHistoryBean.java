/*
 * greenDAO entity for search history, with an autoincrement id, a unique value, a full
 * constructor, a no-arg constructor and plain accessors. Because value is unique, SQLite's INSERT
 * OR REPLACE deletes an older row with the same keyword and inserts a new one.
 */
package cn.cyteza.mycoupon.ui.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索记录 (greenDAO): 每个关键词一行, 再搜时 insertOrReplace 换成新的一行, 排到最前
 */
@Entity
public class TaobaoSearchHistoryBean {

    /**
     * If id is null on insert, SQLite assigns the next id, so newer rows get larger ids.
     */
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String value;

    public TaobaoSearchHistoryBean(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public TaobaoSearchHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
