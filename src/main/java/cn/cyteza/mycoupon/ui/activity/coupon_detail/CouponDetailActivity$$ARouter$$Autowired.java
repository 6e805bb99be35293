/*
 * Fills CouponDetailActivity's id field from the launching intent's int extra "id", falling back
 * to the field's current value when the extra is absent; inject casts its target, so it must be a
 * CouponDetailActivity.
 */
package cn.cyteza.mycoupon.ui.activity.coupon_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponDetailActivity substitute = (CouponDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
