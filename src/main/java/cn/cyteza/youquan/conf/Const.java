package cn.cyteza.youquan.conf;

import cn.cyteza.mycoupon.ui.R;

/**
 * 常量
 */
public class Const {

    /** 实时销量榜前十名的名次图标 */
    public static final int[] LEVEL = {
            R.drawable.yq_level_1, R.drawable.yq_level_2, R.drawable.yq_level_3, R.drawable.yq_level_4,
            R.drawable.yq_level_5, R.drawable.yq_level_6, R.drawable.yq_level_7, R.drawable.yq_level_8,
            R.drawable.yq_level_9, R.drawable.yq_level_10,
    };
}
