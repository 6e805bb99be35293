package cn.cyteza.youquan.bean;

/**
 * ResultData 中一个字段的对象 (其 JSON 文本)
 */
public class ModelBean {

    private final String json;

    public ModelBean(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
