/*
 * Fills CityActivity's autowired field from its launch intent by reading the Serializable extra
 * named cityResultBean. If the extra is absent the field stays null, and CityActivity.initView
 * then finishes the screen.
 */
package cn.cyteza.mycoupon.ui.activity.city.discount;

import cn.cyteza.mycoupon.ui.bean.http.CityResultBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CityActivity substitute = (CityActivity)target;
    // The cast throws ClassCastException if the extra holds a different type.
    substitute.cityResultBean = (CityResultBean)substitute.getIntent().getSerializableExtra("cityResultBean");
  }
}
