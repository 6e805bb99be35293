/*
 * Copies the cidOneLevel and shopId string extras from the target activity's launch Intent into
 * its fields. A field keeps its current value when the Intent has no extras at all or lacks that
 * key.
 */
package cn.cyteza.mycoupon.ui.activity.discount_list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DiscountListActivity; any other object makes this cast throw
    // ClassCastException.
    DiscountListActivity substitute = (DiscountListActivity)target;
    substitute.cidOneLevel = substitute.getIntent().getExtras() == null ? substitute.cidOneLevel : substitute.getIntent().getExtras().getString("cidOneLevel", substitute.cidOneLevel);
    substitute.shopId = substitute.getIntent().getExtras() == null ? substitute.shopId : substitute.getIntent().getExtras().getString("shopId", substitute.shopId);
  }
}
