package cn.cyteza.mycoupon.ui.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索记录 (greenDAO)
 */
@Entity
public class TaobaoSearchHistoryBean {

    @Id(autoincrement = true)
    private Long id;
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
