/*
 * Copies isNeedCoupon, searchValue and currentIndex from a SearchActivity's launching intent, for
 * ARouter's autowired injection.
 */
package cn.cyteza.mycoupon.ui.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // Each missing extra leaves the current value in place. These fields are static, so that value
    // can remain from an earlier screen.
    substitute.isNeedCoupon = substitute.getIntent().getBooleanExtra("isNeedCoupon", substitute.isNeedCoupon);
    // getExtras() returns null when the intent carries no extras, so this check leaves searchValue
    // unchanged in that case.
    substitute.searchValue = substitute.getIntent().getExtras() == null ? substitute.searchValue : substitute.getIntent().getExtras().getString("searchValue", substitute.searchValue);
    substitute.currentIndex = substitute.getIntent().getIntExtra("currentIndex", substitute.currentIndex);
  }
}
