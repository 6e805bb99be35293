/*
 * Hosts a JS-bridge web page for an activity: it configures the WebView, routes link clicks,
 * reports load progress and title to the view, runs file-chooser and location-permission prompts,
 * and answers named calls from the page. attachView must run first because it stores the view and
 * then wires the settings, clients and handlers in that order. Pay requests start in the "appPay"
 * handler, and results come back through payResult, which reports them to the page through
 * "appPayFinish". The canBack flag is cleared by the page and reset by callBackHandler, and the
 * activity reads it through getCanBack.
 */
package cn.cyteza.mycoupon.ui.activity.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.ImageUtils;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.MD5Utils;
import cn.cyteza.mycoupon.ui.utils.OpenVipUtil;
import cn.cyteza.mycoupon.ui.utils.TaokeRelationIdTools;
import cn.cyteza.mycoupon.ui.utils.TaokeTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.alipay.sdk.app.PayTask;
import com.android.baselib.loading.LoadingUtil;
import com.android.baselib.tools.gson.GsonUtil;
import com.android.openlib.pay.PayBean;
import com.android.openlib.pay.PayResultBean;
import com.android.openlib.wechat.WeChatShare;
import com.android.openlib.wechat.WeChatTools;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.JsonObject;
import com.haohaohu.cachemanage.CacheUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebviewPresenter extends BasePresenterImpl<WebviewContract.View> implements WebviewContract.Presenter {

    /**
     * Stays true until the first page has finished and its one-second hide delay has run.
     * onProgressChanged only shows the bar while it is true, so later page loads show no progress
     * bar.
     */
    private boolean isFirstShowProgressBar = true;
    /**
     * Callback for the pending file chooser on Lollipop and later. Only one is kept at a time.
     * onActivityResult completes it and clears it.
     */
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * Request code for the Lollipop-and-later chooser. onActivityResult only accepts this code on
     * that branch.
     */
    private final static int REQUEST_SELECT_FILE = 100;
    /**
     * Used as the request code, not a result code, by all three openFileChooser variants. It is
     * matched in the pre-Lollipop branch of onActivityResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    // JS bridge schemes handled by BridgeWebViewClient
    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    /**
     * Single-URI callback filled by the openFileChooser variants and completed in the pre-Lollipop
     * branch of onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Created after the handlers are registered. This works because the "openVipDialog" handler
     * only reads it when the page calls it later.
     */
    private OpenVipUtil openVipUtil;
    /**
     * Set to false by the page's "canBack" call and back to true by callBackHandler. The activity
     * reads it through getCanBack.
     */
    private boolean canBack = true;

    @Override
    public void attachView(WebviewContract.View view) {
        // Runs first so mView is set before the init methods below dereference it.
        super.attachView(view);
        initWebviewSetting();
        initWebview();
        registerHandler();
        openVipUtil = new OpenVipUtil(view.getContext());
    }


    @Override
    public void initWebviewSetting() {
        WebSettings settings = mView.getWebView().getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // The app cache lives under a "cache" folder in the app's private files directory.
        settings.setAppCachePath(mView.getContext().getFilesDir().getAbsolutePath() + "/cache/");
        settings.setAppCacheEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Limit is 1024*1024*8 = 8,388,608 bytes, that is 8 MB.
        settings.setAppCacheMaxSize(1024*1024*8);
        // LOAD_NO_CACHE makes the WebView fetch from the network and not use its HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixes text at 100% so the system font scale does not enlarge page text.
        settings.setTextZoom(100);

        settings.setGeolocationEnabled(true);

        // Together with the next line, pages may open windows from script without a user gesture.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDatabaseEnabled(true);
        // Appends "; firefox" to the stock user agent; the rest of the string is left unchanged.
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua + "; firefox");

        // Allow mixed http/https content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Returns null when either argument is null or DocumentFile cannot wrap the URI. Otherwise it
     * returns whatever name DocumentFile reports for that single document.
     */
    public static String getFileRealNameFromUri(Context context, Uri fileUri) {
        if(context == null || fileUri == null) {
            return null;
        }

        DocumentFile documentFile = DocumentFile.fromSingleUri(context, fileUri);
        if(documentFile == null) {
            return null;
        }

        return documentFile.getName();
    }


    @Override
    public void initWebview() {
        // Handles bridge messages that name no registered handler.
        mView.getWebView().setDefaultHandler(new DefaultHandler());
        // The overrides call super for bridge URLs and page completion, so the library keeps
        // dispatching page calls to the handlers registered in registerHandler.
        mView.getWebView().setWebViewClient(new BridgeWebViewClient(mView.getWebView()) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Jumps the bar to 100 when the page finishes. The values shown during loading
                // stop below 90.
                if (mView != null && mView.getProgressBar() != null)
                    mView.getProgressBar().setProgressWithAnim(100);

                // Waits one second so the animation to 100 is visible, then hides the bar and
                // turns off first-load progress display for good.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null && mView.getProgressBar() != null) {
                            mView.getProgressBar().setVisibility(View.INVISIBLE);
                            isFirstShowProgressBar = false;
                        }
                    }
                }, 1000);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Bridge URLs go to the library, which passes them to the named handlers.
                if (url.startsWith(YY_RETURN_DATA) || url.startsWith(YY_OVERRIDE_SCHEMA)) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.startsWith("http")) {
                    if (url.contains(".apk")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        mView.getContext().startActivity(intent);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Non-http schemes are opened as ACTION_VIEW intents. When no app takes them, the
                // failure is caught and only URLs containing the checked substring show an install
                // hint. Returning true keeps the WebView from loading the scheme in every case.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mView.getContext().startActivity(intent);
                } catch (Exception e) {
                    if (url.contains("meituan")) {
                        Toasty.normal(mView.getContext(), "请安装美团app后重试").show();
                    }
                }
                return true;
            }
        });
        mView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles containing "http", such as a raw URL, are shown as an empty title.
                if (mView != null) {
                    if (!title.contains("http"))
                        mView.onReceivedTitle(title);
                    else{
                        mView.onReceivedTitle("");
                    }
                    // Only this one exact page title gets a right-hand title. Every other title
                    // clears it, so the right title never carries over to the next page.
                    if ("我的账户".equals(title)) {
                        mView.getTitleBar().setRightTitle("明细");
                    } else {
                        mView.getTitleBar().setRightTitle("");
                    }
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The context must be a FragmentActivity for RxPermissions. request emits a single
                // Boolean that is true only when both location permissions are granted.
                new RxPermissions((FragmentActivity) mView.getContext())
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // true表示允许访问地理位置
                                    callback.invoke(origin, true, true);
                                } else {
                                    // On denial, false is passed for both allow and retain, so the
                                    // WebView does not keep the refusal for this origin.
                                    callback.invoke(origin, false, false);
                                    Toasty.normal(mView.getContext(), "定位权限未打开,请到设置中开启定位权限").show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mView == null)
                    return;
                // Progress is only shown before the first page has finished. Values of 90 or more
                // are skipped, for example 95 leaves the bar where it was, and onPageFinished sets
                // 100.
                if (isFirstShowProgressBar) {
                    if (mView.getProgressBar() != null && newProgress < 90) {
                        mView.getProgressBar().setVisibility(View.VISIBLE);
                        mView.getProgressBar().setProgressWithAnim(newProgress);
                    }
                }
            }


            // Hidden file chooser callback used by older WebView versions
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {

                // Stores the single-URI callback and opens a chooser that lists image content
                // only. The result arrives in onActivityResult.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                mView.getActivity()
                        .startActivityForResult(
                                Intent.createChooser(i, "File Browser"),
                                FILECHOOSER_RESULTCODE);

            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {

                // Completes an earlier pending request with null before replacing it, so the
                // WebView is not left waiting on an old callback.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                // The intent is built from the page's file input, including its accepted types.
                Intent intent = fileChooserParams.createIntent();
                try {
                    mView.getActivity().startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Clears the stored callback so onActivityResult cannot deliver to it.
                    // Returning false tells the WebView no chooser was shown.
                    uploadMessage = null;
                    Toasty.normal(mView.getContext(), "相册打开失败").show();
                    return false;
                }
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {

                // Same as the two-argument variant: image-only chooser, and the result is
                // delivered in onActivityResult.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                mView.getActivity().startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // One-argument variant with the same image-only chooser and request code.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                mView.getActivity().startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        });
    }


    /**
     * Must be called by the activity with its results. Each branch checks its own request code and
     * pending callback, and ignores anything else.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != REQUEST_SELECT_FILE) {
                return;
            }
            if (uploadMessage == null) {
                return;
            }

            // parseResult turns the chooser result into a Uri array, or null when it was
            // cancelled. The callback is cleared so the next chooser can start.
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;

        } else {
            if (requestCode != FILECHOOSER_RESULTCODE) {
                return;
            }
            if (mUploadMessage == null) {
                return;
            }

            // A cancelled pick gives a null intent, so null is delivered.
            Uri result = intent == null ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    @Override
    public void registerHandler() {
        // Each handler is looked up by the name the page calls. The page's payload arrives as
        // data, and function returns an answer to the page.
        mView.getWebView().registerHandler("appPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("registerHandler=", "" + data);
                // The loading indicator stays up until payResult dismisses it. For a type other
                // than 1 or 2, nothing in this handler removes it.
                LoadingUtil.getInstance().showLoading();
                // Type 1 and type 2 choose between the two pay SDKs. The bean's payType is carried
                // through to payResult.
                PayBean bean = GsonUtil.jsonToBean(data, PayBean.class);
                if (bean.getType() == 1) {
                    //微信支付
                    WeChatTools.pay(mView.getContext(), bean);
                } else if (bean.getType() == 2) {
                    //支付宝支付
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until payment ends, which is why this runs on its own
                            // thread. The true argument lets the SDK show its own loading view.
                            PayTask alipay = new PayTask((Activity) mView.getContext());
                            Map<String, String> result = alipay.payV2(bean.getData().getOrderInfo(), true);
                            Log.e("alipayResult=", "" + result);
                            String resultStatus = result.get("resultStatus");
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //支付成功
                                EventBus.getDefault().post(new PayResultBean(true, bean.getData().getSn(), bean.getPayType()));
                            } else if (TextUtils.equals(resultStatus, "8000")) {
                                //支付结果确认中
                                ((Activity) mView.getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toasty.normal(mView.getContext(), "支付结果确认中").show();
                                    }
                                });
                                EventBus.getDefault().post(new PayResultBean(false, bean.getData().getSn(), bean.getPayType()));
                            } else {
                                EventBus.getDefault().post(new PayResultBean(false, bean.getData().getSn(), bean.getPayType()));
                            }
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            }
        });

        mView.getWebView().registerHandler("shareCoupon", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // type 1 and 2 share the picture with scene 0 or 1, and type 3 saves it with
                    // the view's permissions. A missing type reads as 0 and does nothing.
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optInt("type") == 1) {
                        WeChatShare.sharePicture(jsonObject.optString("data"), 0);
                    } else if (jsonObject.optInt("type") == 2) {
                        WeChatShare.sharePicture(jsonObject.optString("data"), 1);
                    } else if (jsonObject.optInt("type") == 3) {
                        ImageUtils.saveImage(mView.getContext(), jsonObject.optString("data"), mView.getPermissions());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        mView.getWebView().registerHandler("finishPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes the hosting activity directly.
                mView.getActivity().finish();
            }
        });

        mView.getWebView().registerHandler("oneMoreOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing "id" reads as 0 and is passed on unchanged. Data that is not JSON
                    // is only logged.
                    IntentTools.startIntentCouponDetailActivity(jsonObject.optInt("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mView.getWebView().registerHandler("toMakeMoney", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                IntentTools.startIntentTaobaoMainActivity();
            }
        });
        mView.getWebView().registerHandler("shareInvate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("shareInvate=", "" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Same share types 1 and 2 as "shareCoupon", with no save option.
                    int type = jsonObject.optInt("type");
                    if (type == 1) {
                        WeChatShare.sharePicture(jsonObject.optString("data"), 0);
                    } else if (type == 2) {
                        WeChatShare.sharePicture(jsonObject.optString("data"), 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mView.getWebView().registerHandler("orderList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the order list at index 0.
                IntentTools.startIntentOrderActivity(0);
            }
        });

        mView.getWebView().registerHandler("customerService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Tools.startService();
            }
        });

        mView.getWebView().registerHandler("goWithdrawal", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens a new web activity on a fixed withdrawal URL. The page's data is ignored.
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/withdrawal/home"));
            }
        });

        mView.getWebView().registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Clears login state first, then tells the user the login has expired and returns
                // to the main activity.
                Tools.logout();
                Toasty.normal(mView.getContext(), "登录失效,请重新登录").show();
                IntentTools.startIntentMainActivity(mView.getContext());
            }
        });

        mView.getWebView().registerHandler("taobaoAccessToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only tb_session_key is put here. The timestamp and token passed below are
                    // read back from params after Tools.sort, and opt methods give their defaults
                    // if they are absent.
                    JSONObject params = new JSONObject();
                    params.put("tb_session_key", jsonObject.optString("accessToken"));
                    String sign = Tools.sort(params);
                    JsonObject object = new JsonObject();
                    object.addProperty("tb_session_key", params.optString("tb_session_key"));
                    ApiService apiService = RetrofitFactory.create(ApiService.class);
                    // The request carries the MD5 of the sorted-parameter string as its signature,
                    // and the session key as the JSON body.
                    Call<String> call = apiService.taobaoAuth(params.optLong("timestamp"), params.optString("token"), MD5Utils.digest(sign), object);
                    call.enqueue(new HttpCallback<String>() {
                        @Override
                        public void onStart(Call<String> call) {
                            super.onStart(call);
                            LoadingUtil.getInstance().showLoading();
                        }

                        @Override
                        public void onError(Call<String> call, HttpError e) {
                            Toasty.normal(mView.getContext(), e.getMessage()).show();
                        }

                        @Override
                        public void onSuccess(Call<String> call, String response) {
                            // The relation_id from the response is written into the cached login
                            // result. If the response is not JSON, the old value is kept and the
                            // result is still cached.
                            LoginResultBean resultBean = Tools.getLoginResult();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                resultBean.setRelation_id(jsonObject.optString("relation_id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            CacheUtil.put("CACHE_USER_LOGIN_RESULT", resultBean);

                        }

                        @Override
                        public void onCompleted(Call<String> call, @Nullable Throwable t) {
                            super.onCompleted(call, t);
                            // Loading shown in onStart is removed here, after both success and
                            // error.
                            LoadingUtil.getInstance().dismisLoading();
                        }
                    });
                    // The page is closed right after the request is queued, without waiting for
                    // its result.
                    mView.finishPagge();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mView.getWebView().registerHandler("openVipDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows the pay dialog built in attachView.
                openVipUtil.showPayDialog();
            }
        });
        mView.getWebView().registerHandler("activateVip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                IntentTools.startIntentActivateVipActivity();
            }
        });
        mView.getWebView().registerHandler("taobaoDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("taobaoDetail=", "" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optDouble gives NaN when "commission_rate" is missing, and the missing
                    // strings come back as defaults. The builder opens the item detail from these
                    // values.
                    new TaokeTools.Builder(mView.getActivity())
                            .setItemId(jsonObject.optString("item_id"))
                            .setRate(jsonObject.optDouble("commission_rate"))
                            .setPId(jsonObject.optString("pid"))
                            .create()
                            .toTaobaoDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        mView.getWebView().registerHandler("canBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Stays false until callBackHandler runs after the page has been told to go back.
                canBack = false;
            }
        });

        mView.getWebView().registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String pageUrl = mView.getWebView().getUrl();
                if (pageUrl == null || !pageUrl.startsWith("https://")
                        && !pageUrl.startsWith(mView.getContext().getString(R.string.base_url))) {
                    function.onCallBack("");
                    return;
                }
                function.onCallBack(Tools.getToken());
            }
        });

        mView.getWebView().registerHandler("getTaobaoRelationId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The relation id is looked up asynchronously. The page only gets an answer if
                // getSuccess is called.
                new TaokeRelationIdTools.Builder(mView.getActivity(), new TaokeRelationIdTools.OnRelationIdListener() {
                    @Override
                    public void getSuccess(String relationId) {
                        function.onCallBack(relationId);
                    }
                }).create().getRelationId();
            }
        });
        mView.getWebView().registerHandler("openTaobaoByUrl", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw data string is used as the URL to open.
                new TaokeTools.Builder(mView.getActivity())
                        .setOpenUrl(data).create().toTaobaoUrl();
            }
        });

        mView.getWebView().registerHandler("toLoginPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                IntentTools.startIntentFastLoginActivity(mView.getActivity());
            }
        });

        mView.getWebView().registerHandler("toRecordedOrderList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Any parse failure, for example "abc" or null, leaves index at 0, so the first
                // tab opens.
                int index = 0;
                try {
                    index = Integer.parseInt(data);
                }catch (Exception e){

                }
                IntentTools.startIntentOrderActivity(index);
            }
        });

        mView.getWebView().registerHandler("changeTitleBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("handler=",""+data);
                try {
                    // These checks run before parsing so a detached view or a missing title bar
                    // ends the call quietly.
                    if(mView==null||mView.getWebView()==null) {
                        return;
                    }
                    if(mView.getTitleBar()==null)
                        return;
                    JSONObject jsonObject = new JSONObject(data);
                    boolean isRelative = jsonObject.optBoolean("isRelative");
                    // The cast expects a RelativeLayout parent. isRelative true removes BELOW so
                    // the web view can sit behind the title bar, and false puts it below
                    // titleLayout.
                    RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) mView.getWebView().getLayoutParams();
                    if(isRelative){
                        params.removeRule(RelativeLayout.BELOW);
                    }else{
                        params.addRule(RelativeLayout.BELOW, R.id.titleLayout);
                    }
                    mView.getWebView().setLayoutParams(params);

                    // A bad or missing colour, for example "" in place of "#FF0000", makes
                    // parseColor throw. The catch below skips the rest, but the layout change
                    // above has already been applied.
                    int background = Color.parseColor(jsonObject.optString("background"));
                    mView.getTitleBar().setBackgroundColor(background);
                    // Only "black" gives dark icon and text. Any other value, missing included,
                    // gives the white ones.
                    if("black".equals(jsonObject.optString("titleTheme"))){
                        mView.getTitleBar().setLeftIcon(R.mipmap.back_black_icon);
                        mView.getTitleBar().setTitleColor(Color.BLACK);
                    }else{
                        mView.getTitleBar().setLeftIcon(R.mipmap.back_white_icon);
                        mView.getTitleBar().setTitleColor(Color.WHITE);
                    }
                    String title = jsonObject.optString("title");
                    mView.getTitleBar().setTitle(title);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void payResult(PayResultBean bean) {
        // Goods payments only report success: a toast, then the trade id is sent to the page's
        // "appPayFinish". A failure sends nothing.
        if ("goods".equals(bean.getPayType())) {
            if (bean.isPaySuccess()) {
                Toasty.normal(mView.getContext(), "支付成功").show();
                mView.getWebView().callHandler("appPayFinish", bean.getTradId(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
        } else if ("vip".equals(bean.getPayType())) {
            if (bean.isPaySuccess()) {
                // A successful vip payment closes the page. A failed one leaves it open.
                mView.finishPagge();
            }
        } else if ("recharge".equals(bean.getPayType())) {
            // Recharge always reports back, for example {"sn":"A1","status":1} on success or
            // status 0 otherwise, as a JSON string.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sn", bean.getTradId());
                if (bean.isPaySuccess()) {
                    Toasty.normal(mView.getContext(), "支付成功").show();
                    jsonObject.put("status", 1);
                } else {
                    jsonObject.put("status", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("appPayFinish=", "" + jsonObject);
            mView.getWebView().callHandler("appPayFinish", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
        // Dismisses the loading shown by "appPay" for every pay type, unknown ones included.
        LoadingUtil.getInstance().dismisLoading();
    }

    /**
     * Lets the page handle back through its "backPage" handler, then sets canBack true again so
     * the next back press goes to the activity unless the page clears it again.
     */
    public void callBackHandler() {
        mView.getWebView().callHandler("backPage", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
        canBack = true;
    }


    /**
     * False only between the page's "canBack" call and the next callBackHandler.
     */
    public boolean getCanBack() {
        return canBack;
    }

}
