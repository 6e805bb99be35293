/*
 * Builds the app's modal dialogs with AnyLayer. Each static method sets a content layout and a
 * dimmed background, attaches click handlers by view id, and then shows the dialog. Most dialogs
 * fill in their text in a DataBinder when the layer binds. The right button usually runs an
 * action, while the left or close button only dismisses. search is different: it first queries the
 * server through Retrofit and opens a dialog only on success, choosing between a single-item
 * coupon card and a plain search prompt. Actions leave the dialog through Tools and IntentTools,
 * which open other screens or clear login state.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.allen.library.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import java.text.NumberFormat;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

public class DialogUtils {

    /**
     * Logout confirmation. The left button only closes the dialog through onClickToDismiss. The
     * right button dismisses, clears login state through Tools.logout, and finishes the given
     * activity, so the calling screen closes as well.
     */
    public static void logout(Activity activity) {
        AnyLayer.dialog().contentView(R.layout.dialog_normal).backgroundDimDefault().onClickToDismiss(R.id.leftBtn).bindData(new Layer.DataBinder() {
            @Override
            public void bindData(@NonNull Layer layer) {
                TextView content = layer.getView(R.id.content);
                content.setText("确认退出登录？");
                TextView rightBtn = layer.getView(R.id.rightBtn);
                rightBtn.setText("确认退出");
            }
        }).onClick(new Layer.OnClickListener() {
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View view) {
                layer.dismiss();
                Tools.logout();
                activity.finish();
            }
        }, R.id.rightBtn).show();
    }

    /**
     * Sends searchValue to the server and opens a dialog only when the response carries a non-null
     * tbkData list. A null list or a failed request shows nothing. context is cast to Activity in
     * the single-item branch, so it must be an Activity whenever exactly one result can come back.
     */
    public static void search(Context context,String searchValue) {
        RetrofitFactory.create(ApiService.class).searchApp(searchValue).enqueue(new HttpCallback<SearchAppResultBean>() {
            @Override
            public void onStart(Call<SearchAppResultBean> call) {
                super.onStart(call);
            }

            @Override
            public void onSuccess(Call<SearchAppResultBean> call, SearchAppResultBean response) {
                // A non-null but empty list still opens the dialog; it falls to the search-prompt
                // branch, because only a size of exactly 1 shows the item card.
                if (response.getTbkData() != null) {
                    AnyLayer.dialog().contentView(R.layout.dialog_search_coupon).backgroundDimDefault().onClickToDismiss(R.id.close).bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(@NonNull Layer layer) {
                            TextView content = layer.getView(R.id.content);
                            View infoLayout = layer.getView(R.id.infoLayout);
                            ShapeTextView searchBtn = layer.getView(R.id.searchBtn);
                            // Exactly one result becomes an item card with a claim button. Zero
                            // results, or two or more, show the typed text with a button that
                            // opens the search screen instead.
                            if (response.getTbkData().size() == 1) {
                                content.setVisibility(View.GONE);
                                infoLayout.setVisibility(View.VISIBLE);
                                CouponBean couponBean = response.getTbkData().get(0);
                                RoundedImageView image = layer.getView(R.id.image);
                                ImageView indexIcon = layer.getView(R.id.indexIcon);
                                TextView title = layer.getView(R.id.title);
                                TextView zk_final_price = layer.getView(R.id.zk_final_price);
                                TextView now_price = layer.getView(R.id.now_price);
                                TextView coupon_amount = layer.getView(R.id.coupon_amount);
                                TextView commission = layer.getView(R.id.commission);
                                TextView vipcommission = layer.getView(R.id.vipcommission);
                                title.setText(couponBean.getTitle());
                                // A user_type of 0 selects one platform icon; any other value
                                // selects the other icon.
                                if (couponBean.getUser_type() == 0) {
                                    indexIcon.setImageResource(R.mipmap.taoke_taobao_icon);
                                } else {
                                    indexIcon.setImageResource(R.mipmap.taoke_tianmao_icon);
                                }
                                GlideTools.loadImage(context, image, Tools.getTaobaoImageUrl(couponBean.getPict_url()), R.mipmap.image_placeholder);
                                zk_final_price.setText("¥" + NumberFormat.getInstance().format(couponBean.getZk_final_price()));
                                // The shown price is zk_final_price minus coupon_amount, formatted
                                // without a currency sign. For example, 59.9 minus 10 prints as
                                // 49.9, because the default NumberFormat drops float noise by
                                // rounding to at most three fraction digits.
                                now_price.setText(NumberFormat.getInstance().format((couponBean.getZk_final_price() - couponBean.getCoupon_amount())));
                                // A zero coupon amount hides the badge, so items without a coupon
                                // show no "0" tag.
                                if (couponBean.getCoupon_amount() != 0) {
                                    coupon_amount.setText(NumberFormat.getInstance().format(couponBean.getCoupon_amount()) + "元");
                                    coupon_amount.setVisibility(View.VISIBLE);
                                } else {
                                    coupon_amount.setVisibility(View.GONE);
                                }
                                commission.setText("返¥" + NumberFormat.getInstance().format(couponBean.getCommission()));
                                vipcommission.setText("返¥" + NumberFormat.getInstance().format(couponBean.getVipcommission()));
                                searchBtn.setText("领取优惠");
                                searchBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // With no cached login result, the user is sent to fast
                                        // login and the dialog stays open, so they can tap again
                                        // after logging in.
                                        if (Tools.getLoginResult() == null) {
                                            IntentTools.startIntentFastLoginActivity((Activity) context);
                                            return;
                                        }
                                        // Passes the item id, commission rate and pid to
                                        // TaokeTools to open the item detail, and only then
                                        // dismisses.
                                        new TaokeTools.Builder((Activity) context).setItemId(couponBean.getItem_id()).setRate(couponBean.getCommission_rate()).setPId(couponBean.getPid()).create().toTaobaoDetail();
                                        layer.dismiss();
                                    }
                                });
                            } else {
                                // The search-prompt branch shows the raw query text and hides the
                                // item card.
                                content.setVisibility(View.VISIBLE);
                                content.setText(searchValue);
                                infoLayout.setVisibility(View.GONE);
                                searchBtn.setText("搜索");
                                searchBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentTools.startIntentSearchActivity(searchValue);
                                        layer.dismiss();
                                    }
                                });
                            }
                        }
                    }).show();
                }
            }

            // Request errors are swallowed, so no dialog or message appears on failure.
            @Override
            public void onError(Call<SearchAppResultBean> call, HttpError error) {

            }

            @Override
            public void onCompleted(Call<SearchAppResultBean> call, @Nullable Throwable throwable) {
                super.onCompleted(call, throwable);
            }
        });
    }

    /**
     * Callback for buyCouponDialog's confirm button; it receives the clicked view.
     */
    public interface OnDialogClickListener {
        void onViewClick(View view);
    }

    /**
     * Confirms buying a coupon for in-store use, with brandName inserted into the message.
     * onDialogClickListener may be null, in which case the confirm button only dismisses.
     */
    public static void buyCouponDialog(String brandName, OnDialogClickListener onDialogClickListener) {
        AnyLayer.dialog().contentView(R.layout.dialog_coupon_detail_tips).backgroundDimDefault().onClickToDismiss(R.id.leftBtn).bindData(new Layer.DataBinder() {
            @Override
            public void bindData(@NonNull Layer layer) {
                TextView content = layer.getView(R.id.content);
                content.setText("本券购买成功后，需前往线下" + brandName + "的门店内使用");
                TextView rightBtn = layer.getView(R.id.rightBtn);
                rightBtn.setText("确认购买");
            }
        }).onClick(new Layer.OnClickListener() {
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View view) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onViewClick(view);
                }
                layer.dismiss();
            }
        }, R.id.rightBtn).show();
    }

    /**
     * Account deletion confirmation. The left button gets new text but still only dismisses. The
     * right button dismisses and opens the deletion result screen; no request is sent here.
     */
    public static void comfirmDelAccountDialog() {
        AnyLayer.dialog().contentView(R.layout.dialog_normal_title).backgroundDimDefault().onClickToDismiss(R.id.leftBtn).bindData(new Layer.DataBinder() {
            @Override
            public void bindData(@NonNull Layer layer) {
                TextView title = layer.getView(R.id.title);
                title.setText("您确定要注销吗？");
                TextView content = layer.getView(R.id.content);
                content.setText("账户注销成功后，您将无法以本账号登录使用我鱼APP（除非您再次进行账户注册），同时相关数据也将无法找回。");
                TextView leftBtn = layer.getView(R.id.leftBtn);
                leftBtn.setText("放弃注销");
                TextView rightBtn = layer.getView(R.id.rightBtn);
                rightBtn.setText("确定注销");
            }
        }).onClick(new Layer.OnClickListener() {
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View view) {
                layer.dismiss();
                IntentTools.startIntentDelResultActivity();
            }
        }, R.id.rightBtn).show();
    }

    /**
     * Neither button is registered with onClickToDismiss, so each handler dismisses by itself. The
     * right button opens a web page in the webview screen, and the left button opens the VIP
     * activation screen.
     */
    public static void openVipComfrimDialog() {
        AnyLayer.dialog().contentView(R.layout.dialog_open_vip_comfrim).backgroundDimDefault().onClick(new Layer.OnClickListener() {
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View view) {
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/vip/home?type=vip"));
                layer.dismiss();
            }
        }, R.id.rightBtn).onClick(new Layer.OnClickListener() {
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View view) {
                IntentTools.startIntentActivateVipActivity();
                layer.dismiss();
            }
        }, R.id.leftBtn).show();
    }

    /**
     * Has no data binding and no click handlers, so everything shown comes from the layout itself.
     */
    public static void backMoneyDialog() {
        AnyLayer.dialog().contentView(R.layout.dialog_back_money).backgroundDimDefault().show();
    }

    /**
     * Bottom sheet that slides in and out from the bottom edge and lists the installed map apps
     * that can navigate to localName.
     */
    public static void locationMapDialog(Context context, String localName) {
        AnyLayer.dialog().contentView(R.layout.dialog_location_map).gravity(Gravity.BOTTOM).backgroundDimDefault().contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(@NonNull View target) {
                return AnimatorHelper.createBottomInAnim(target);
            }

            @Override
            public Animator createOutAnimator(@NonNull View target) {
                return AnimatorHelper.createBottomOutAnim(target);
            }
        }).bindData(new Layer.DataBinder() {
            @Override
            public void bindData(@NonNull Layer layer) {
                // Two map apps are checked by package name. Both entries are hidden first and then
                // each is shown only if its app is installed. The noMap hint appears only when
                // neither app is installed.
                boolean autonavi = Tools.isAvilible(context, "com.autonavi.minimap");
                boolean baidumap = Tools.isAvilible(context, "com.baidu.BaiduMap");
                layer.getView(R.id.gaodeMao).setVisibility(View.GONE);
                layer.getView(R.id.baiduMap).setVisibility(View.GONE);
                if (autonavi || baidumap) {
                    layer.getView(R.id.noMap).setVisibility(View.GONE);
                    if (autonavi) {
                        layer.getView(R.id.gaodeMao).setVisibility(View.VISIBLE);
                    }
                    if (baidumap) {
                        layer.getView(R.id.baiduMap).setVisibility(View.VISIBLE);
                    }
                } else {
                    layer.getView(R.id.noMap).setVisibility(View.VISIBLE);
                }
            }
        }).onClickToDismiss(R.id.close).onClick(new Layer.OnClickListener() {
            // Each map entry dismisses the sheet first and then hands localName to the matching
            // Tools intent helper.
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View view) {
                layer.dismiss();
                Tools.intentGaodeMap(context, localName);
            }
        }, R.id.gaodeMao).onClick(new Layer.OnClickListener() {
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View view) {
                layer.dismiss();
                Tools.intentBaiduMap(context, localName);
            }
        }, R.id.baiduMap).show();
    }
}
