/*
 * Fills WebviewActivity's webParamBean from the launching Intent's Serializable extra under the
 * key "webParamBean". If that extra is absent the field becomes null, and bindUI then closes the
 * page.
 */
package cn.cyteza.mycoupon.ui.activity.webview;

import cn.cyteza.mycoupon.ui.bean.WebParamBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up and stored but not read in inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebviewActivity substitute = (WebviewActivity)target;
    substitute.webParamBean = (WebParamBean) substitute.getIntent().getSerializableExtra("webParamBean");
  }
}
