/*
 * Fills LianlianDetailActivity's productId from its launching intent. inject reads the int extra
 * "productId" and, when that extra is absent, keeps the field's current value as the default.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LianlianDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LianlianDetailActivity substitute = (LianlianDetailActivity)target;
    substitute.productId = substitute.getIntent().getIntExtra("productId", substitute.productId);
  }
}
