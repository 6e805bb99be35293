/*
 * Copies the itemId and isShowBlurGuide intent extras into a TaobaoDetailActivity, and leaves each
 * field at its current value when its extra is absent.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaobaoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaobaoDetailActivity substitute = (TaobaoDetailActivity)target;
    // itemId is read only when the intent has extras. The getString default keeps the existing
    // value if the key is missing.
    substitute.itemId = substitute.getIntent().getExtras() == null ? substitute.itemId : substitute.getIntent().getExtras().getString("itemId", substitute.itemId);
    substitute.isShowBlurGuide = substitute.getIntent().getBooleanExtra("isShowBlurGuide", substitute.isShowBlurGuide);
  }
}
