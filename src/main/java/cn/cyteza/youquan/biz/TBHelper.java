package cn.cyteza.youquan.biz;

/**
 * 授权的淘宝账号 (昵称与 id)
 */
public class TBHelper {
    public static String tb_name;
    public static String tb_id;
}
