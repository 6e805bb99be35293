package cn.cyteza.youquan.model.home;

import java.util.List;

/**
 * 联想词：each entry of result is a list whose first element is the suggested keyword.
 */
public class ExtendKeysModel {
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
