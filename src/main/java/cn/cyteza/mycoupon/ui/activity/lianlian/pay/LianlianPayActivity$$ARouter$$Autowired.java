/*
 * Fills the pay activity's lianlianShopBean field from the "lianlianShopBean" serializable extra
 * of the intent that started it.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.pay;

import cn.cyteza.mycoupon.ui.bean.LianlianShopBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LianlianPayActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LianlianPayActivity substitute = (LianlianPayActivity)target;
        // A missing extra leaves the field null.
        substitute.lianlianShopBean = (LianlianShopBean)substitute.getIntent().getSerializableExtra("lianlianShopBean");
    }
}
