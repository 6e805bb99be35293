/*
 * Copies the Serializable intent extra keyed "lianlianInfoBean" into ShopActivity's
 * lianlianInfoBean field when ARouter injects the activity.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.shop;

import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopActivity substitute = (ShopActivity)target;
    // The cast is checked only at run time, so an extra of another Serializable type throws
    // ClassCastException here.
    substitute.lianlianInfoBean = (cn.cyteza.mycoupon.ui.bean.LianlianInfoBean) substitute.getIntent().getSerializableExtra("lianlianInfoBean");
  }
}
