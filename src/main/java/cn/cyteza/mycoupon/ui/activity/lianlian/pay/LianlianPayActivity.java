/*
 * Shows the order form for one Lianlian product passed in through the route. The user picks a
 * quantity, enters a name and phone number, and chooses between two payment options. The filled
 * LinalianPayBean then goes to the presenter's confirmation dialog. The activity stays registered
 * on the default EventBus for its lifetime. When a successful PayResultBean tagged "lianlian"
 * arrives, it finishes and opens the order page in a web view. The chosen payment option is kept
 * in the view tags of wechatPay and aliPay rather than in a field.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LianlianShopBean;
import cn.cyteza.mycoupon.ui.bean.LinalianPayBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.android.baselib.edittext.materialedittext.MaterialEditText;
import com.android.baselib.snappingstepper.SnappingStepper;
import com.android.baselib.snappingstepper.listener.SnappingStepperValueChangeListener;
import com.android.openlib.pay.PayResultBean;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import es.dmoral.toasty.Toasty;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/lianlian/LianlianPayPage")
@ParallaxBack
public class LianlianPayActivity extends MVPBaseActivity<LianlianPayContract.View, LianlianPayPresenter> implements LianlianPayContract.View, OnTitleBarListener, SnappingStepperValueChangeListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.productTitle)
    TextView productTitle;
    @BindView(R.id.shareText)
    TextView shareText;
    @BindView(R.id.shopTitle)
    TextView shopTitle;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.salePrice)
    TextView salePrice;
    @BindView(R.id.shopCount)
    TextView shopCount;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.stepper)
    SnappingStepper stepper;
    @BindView(R.id.wechatPay)
    SuperTextView wechatPay;
    @BindView(R.id.aliPay)
    SuperTextView aliPay;
    @BindView(R.id.nameEdit)
    MaterialEditText nameEdit;
    @BindView(R.id.phoneEdit)
    MaterialEditText phoneEdit;
    /**
     * Set by the ARouter injector from the intent extra. bindUI and onValueChange dereference it,
     * so it must be non-null before they run.
     */
    @Autowired
    LianlianShopBean lianlianShopBean;
    /**
     * Compiled in bindUI, so onViewClick depends on bindUI having run first.
     */
    private Pattern pattern;
    
    @Override
    protected int getlayout() {
        return R.layout.activity_lianlian_pay;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The matching unregister is in onDestroy; without it the bus would keep referencing the
        // finished activity.
        EventBus.getDefault().register(LianlianPayActivity.this);
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        // Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9. For
        // example, "13812345678" matches, "12812345678" fails on its second digit, and
        // "1381234567" fails with only ten digits.
        pattern = Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$");
        productTitle.setText(lianlianShopBean.getTitle());
        shareText.setText(lianlianShopBean.getInfo());
        shopTitle.setText(lianlianShopBean.getShopTitle());
        GlideTools.loadImage(LianlianPayActivity.this,
                image,
                lianlianShopBean.getImage(),
                R.mipmap.image_placeholder_banner_lianlian);
        price.setText("¥" + lianlianShopBean.getSalePrice());
        // The stepper's range comes from the bean's minimum and maximum counts. This activity is
        // its listener, so onValueChange refreshes the total and count labels.
        stepper
                .setMinValue(lianlianShopBean.getMinNum())
                .setMaxValue(lianlianShopBean.getMaxNum())
                .setOnValueChangeListener(this)
                .init();
        if (Tools.getLoginResult() != null) {
            phoneEdit.setText(Tools.getLoginResult().getU_telephone());
        }
        // Each option sets its own tag to "check" and clears the other's, so at most one tag is
        // non-null. onViewClick reads only wechatPay's tag.
        wechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setRightIcon(R.mipmap.pay_radio_check);
                aliPay.setRightIcon(R.mipmap.pay_radio_un_check);
                wechatPay.setTag("check");
                aliPay.setTag(null);
            }
        });
        aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setRightIcon(R.mipmap.pay_radio_un_check);
                aliPay.setRightIcon(R.mipmap.pay_radio_check);
                wechatPay.setTag(null);
                aliPay.setTag("check");
            }
        });
    }

    /**
     * Runs on the main thread even when the event is posted from the presenter's Alipay worker
     * thread. Events with another payType, and failed payments, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultBean payResultBean) {
        if ("lianlian".equals(payResultBean.getPayType())) {
            if (payResultBean.isPaySuccess()) {
                Toasty.normal(getContext(), "支付成功").show();
                finish();
                // The trade id from the event becomes the sn query parameter of the order page
                // URL.
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://shop.example/#/pages/order/order-info-lianlian?sn=" +
                        payResultBean.getTradId() +
                        "&wait=true"));
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @OnClick({R.id.payNow})
    public void onViewClick(View v) {
        // The login check comes before any field check, so a logged-out user goes to fast login
        // without validation.
        if (Tools.getLoginResult() == null) {
            IntentTools.startIntentFastLoginActivity(this);
            return;
        }
        if (v.getId() == R.id.payNow) {
            String realName = this.nameEdit.getText().toString();
            String phoneStr = this.phoneEdit.getText().toString();
            // Checks run in the order name, phone present, then phone format, and only the first
            // failure is toasted.
            if (TextUtils.isEmpty(realName)) {
                Toasty.normal(getContext(), "请输入姓名").show();
            } else if (TextUtils.isEmpty(phoneStr)) {
                Toasty.normal(getContext(), "请输入手机号").show();
            } else if (!this.pattern.matcher(phoneStr).matches()) {
                Toasty.normal(getContext(), "手机号码格式错误").show();
            } else {
                LinalianPayBean linalianPayBean = new LinalianPayBean();
                linalianPayBean.setCustomer_name(realName);
                linalianPayBean.setCustomer_phone(phoneStr);
                linalianPayBean.setQuantity(stepper.getValue());
                linalianPayBean.setProduct_id(lianlianShopBean.getId());
                linalianPayBean.setLocation_id(lianlianShopBean.getLocationId());
                linalianPayBean.setItem_id(lianlianShopBean.getItemId());

                // Only a tapped WeChat option gives method 1. If neither option was tapped,
                // wechatPay's tag is null and the order is sent with method 2.
                if (wechatPay.getTag() != null) {
                    linalianPayBean.setPayment_method(1);
                } else {
                    linalianPayBean.setPayment_method(2);
                }
                linalianPayBean.setToken(Tools.getToken());
                mPresenter.tipDialog(LianlianPayActivity.this, linalianPayBean);
            }
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }


    @Override
    public void onValueChange(View view, int value) {
        // The total is quantity times the parsed sale price; for example, 2 × "12.5" gives 25.0
        // before formatting. A sale price that is not a number makes parseDouble throw
        // NumberFormatException.
        salePrice.setText("¥" + Tools.formatMoneyString(Double.valueOf(value * Double.parseDouble(lianlianShopBean.getSalePrice()))));
        shopCount.setText("共" + value + "件");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(LianlianPayActivity.this);
    }
}
