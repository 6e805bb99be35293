package cn.cyteza.youquan.ui;

/**
 * 有券商品页：以商品或品牌的 id（ViewHelper.STRTYPE）和类型（ViewHelper.IDTYPE，品牌为 3，没有时为淘宝商品）
 * 打开，商品信息、领券、纠错和浏览记录同 QuanTwoOneWebActivity
 */
public class FLWebBomExtActivity extends QuanTwoOneWebActivity {
}
