/*
 * Copies the four values the phone-binding screen needs from its launching intent into
 * BindPhoneActivity's fields when ARouter injects the activity. A missing extra leaves its field
 * unchanged.
 */
package cn.cyteza.mycoupon.ui.activity.login.bind_phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    // getIntExtra falls back to the field's current value, 0 for an untouched int, when
    // "fromPlatform" is absent.
    substitute.fromPlatform = substitute.getIntent().getIntExtra("fromPlatform", substitute.fromPlatform);
    // Strings are read only when the intent has an extras Bundle. With no Bundle, or with the key
    // absent, the field keeps its current value, null for an untouched String.
    substitute.openId = substitute.getIntent().getExtras() == null ? substitute.openId : substitute.getIntent().getExtras().getString("openId", substitute.openId);
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("nickName", substitute.nickName);
    substitute.headerIcon = substitute.getIntent().getExtras() == null ? substitute.headerIcon : substitute.getIntent().getExtras().getString("headerIcon", substitute.headerIcon);
  }
}
