/*
 * Fills an OrderActivity's index field from its launching intent, for ARouter's autowired
 * injection.
 */
package cn.cyteza.mycoupon.ui.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    // A missing extra falls back to the field's current value, which stays 0 unless set earlier.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
