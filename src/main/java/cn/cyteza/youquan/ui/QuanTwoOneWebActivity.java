/*
 * Shows a product's coupon page in a WebView and lets the page call back into the app. onCreate
 * reads the item id, coupon URL and type from the intent before the base class setup runs. For
 * types GOOD_COUPON and WULIAO_COUPON, init loads the coupon URL directly. For other types,
 * doGetData requests the goods detail, and doCompelt loads the item's coupon URL from the reply.
 * Pages reach the app through the "invokeAndroids" JavaScript object. urlStacks records finished
 * pages so the back key, the back icon and the close icon can step through the WebView history or
 * leave the screen.
 */
package cn.cyteza.youquan.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.ShareModel;
import cn.cyteza.youquan.model.goods.SingleGoodsDetailModel;
import cn.cyteza.youquan.model.logic.CouponLogic;
import cn.cyteza.youquan.model.logic.GoodsLogic;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.sns.SnsManage;
import cn.cyteza.youquan.ui.coupon.GoodsDetailActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/** 商品-优惠券WebView
 */
public class QuanTwoOneWebActivity extends BaseWebActivity{
	/**
	 * Type codes compared with myType: 1000 and 1001 open the passed coupon URL at once and skip
	 * the goods-detail request.
	 */
	public static final int TAOQUANBRANDGOODS = 3;// 无线版品牌
	public static final int GOOD_COUPON=1000; // 优惠券二合一
	public static final int WULIAO_COUPON = 1001; // 优惠券源素材
	
	
	/**
	 * Self-reference so anonymous listeners and inner classes can reach the activity without a
	 * qualified this.
	 */
	private QuanTwoOneWebActivity activity = this;
	/** 关闭的图标 */
	private LinearLayout couponclosed;
	/** 返回的图标 */
	private LinearLayout couponback;
	/** 纠错的图标 */
	private LinearLayout correction;
	/** 分享的图标 */
	private LinearLayout share;
	/** 进度条 */
	private ProgressBar progress;
	/** 存放历史的url的堆栈 */
	private List<String> urlStacks;

	/**
	 * Parent of the WebView that is built in code; onDestroy empties it.
	 */
	private LinearLayout weblayout;
	private WebView webview;
	private WebViewClientDemo webViewClient;
	private WebViewChromeClientDemo webViewChromeclient;
	private TextView title_tx;
	/**
	 * Goods info from the detail reply; doGetQuan and doCorrection do nothing while it is null,
	 * which holds for the two coupon types.
	 */
	private SingleGoodsDetailModel.SingleDetail data;
	private Dialog dialog;
	/** 所有的级别 */
	public static final int TAOQUANGOODS = 1;
    private final int TAOQUANATYPE = 10000;
	public static final int NEWGOODS = 2;
	/**
	 * Defaults to TAOQUANGOODS when the intent carries no type.
	 */
	private int myType=TAOQUANGOODS;


	/**
	 * Slide distance of the correction sheet in pixels, set from 300dp each time the sheet opens.
	 */
	private int moeveLength;
	private String item_id;
	private String couponUrl;
	private String orderType;
	private ShareModel.ShareData shareBean;
	/**
	 * Text form of the goods' match value; match() looks for it inside the current page URL.
	 */
	private String match;
	
	/**切换身份*/
	private String clipStr;

	public static void startSelf(Context context, JumpModel jumpData){
		if (jumpData != null){
			// String.matches must match the whole string, so "123" is tagged but "12a" is not.
			if(!TextUtils.isEmpty(jumpData.getProductId()) && jumpData.getProductId().matches("[0-9]+")){ // 友盟商品标签
				ViewHelper.onTagItem(jumpData.getProductId());
			}
			((BaseActivity) context).clickToJump(jumpData, 26);
		}
	}

	/**传入社会化分享链接用*/
	public static void startSelf(Context context, JumpModel jumpModel, boolean jump){

		// When jump is false, the extras go into a Bundle under "data", which is the first form
		// getIntenData reads.
		if(jump){
			GoodsDetailActivity.startSelf(context, jumpModel);
		}else{
			Bundle bundle = new Bundle();
			bundle.putString("itemId", jumpModel.getProductId());
			bundle.putString("couponUrl", jumpModel.getItemCouponUrl());
			bundle.putInt("type", jumpModel.getType());
			Intent intent = new Intent(context, QuanTwoOneWebActivity.class);
			intent.putExtra("data", bundle);//传递已选对象
			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fields are filled before super.onCreate, so anything the base class runs during it sees
		// item_id, couponUrl and myType.
		getIntenData();
		super.onCreate(savedInstanceState);
		
	}
	
	/**
	 * Accepts two intent shapes: the "data" bundle from startSelf, or flat extras keyed by
	 * ViewHelper.STRTYPE and IDTYPE. couponUrl is only read from the bundle, so it stays null in
	 * the flat case.
	 */
	private void getIntenData(){		
		Bundle intentData = this.getIntent().getBundleExtra("data");
		if(intentData != null){
			item_id = intentData.getString("itemId");
			couponUrl = intentData.getString("couponUrl");
			myType = intentData.getInt("type", TAOQUANGOODS);
		}else{
			item_id = getIntent().getStringExtra(ViewHelper.STRTYPE);
			myType = getIntent().getIntExtra(ViewHelper.IDTYPE, TAOQUANGOODS);
		}
	}

	protected void init() {
		urlStacks = new ArrayList<String>();
		title_tx = getViewId(R.id.title_tx);

		title_tx.setText("淘宝/天猫");

		/**二合一执行js*/
		if(!TextUtils.isEmpty(GlobalData.android_coupon_js)){
			// getJs is inherited; it is only replaced when a global script has been set.
			getJs = GlobalData.android_coupon_js;
		}

		weblayout = getViewId(R.id.weblayout);
		// The WebView is created here and added to weblayout at full size; onDestroy removes and
		// destroys it.
		webview = new WebView(this);
		webview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
		weblayout.addView(webview);
		couponTitleStyle();
		// The global title is used once and then cleared, so a later screen does not pick it up
		// again.
		if(!TextUtils.isEmpty(GlobalData.webTitle)){
			title_tx.setText(GlobalData.webTitle);
			GlobalData.webTitle="";
		}
		// The coupon types load straight away and hide correction and share. If couponUrl is
		// empty, no page is loaded.
		if(myType==GOOD_COUPON||myType==WULIAO_COUPON){//二合一优惠券、物料优惠券
			if(!TextUtils.isEmpty(couponUrl)){
				// Strips every "amp;", so an HTML-escaped "a=1&amp;b=2" becomes "a=1&b=2".
				couponUrl=couponUrl.replace("amp;", "");
				correction.setVisibility(View.GONE);
				share.setVisibility(View.GONE);
				initWeb(couponUrl);
			}
		}
	}

	/**
	 * Binds the header icons. It runs from init and again after the detail reply, so share
	 * visibility follows shareBean at that moment.
	 */
	private void couponTitleStyle() {
		couponback = getViewId(R.id.couponback);
		couponclosed = getViewId(R.id.couponclosed);
		correction = getViewId(R.id.correction);
		share = getViewId(R.id.share);
		
		correction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewHelper.onTagClick("YQ40");
				showCorrectPop();
			}
		});
		if(shareBean == null){
			share.setVisibility(View.GONE);
		}else{
			share.setVisibility(View.VISIBLE);
		}
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewHelper.onTagClick("YQ39");
				SnsManage.showSharePop(activity, shareBean,SnsManage.SHARE);
			}
		});
	}

	/** 获取商品的信息，webjs要用到 */
	@Override
	protected void doGetData(int loadId) {
		// The coupon types make no request; their page was already loaded in init.
		if(myType==GOOD_COUPON||myType==WULIAO_COUPON){//二合一优惠券

		}else{
			GoodsLogic.reqSingleGoodsDetail(item_id, myType, ListenerFactory.createListener(this), activity);
		}
	}

	/**
	 * 增加扫码记录
	 * @param validStatus ：优惠券是否仍有效，0：有效，1：失效
	 */
	private void addScanRecord(int validStatus){
		// validStatus is 0 when the page reports the coupon valid and 1 when it reports it
		// expired.
		MineLogic.reqAddScanRecord(item_id, "", myType, validStatus, null, null);
	}

	
	@Override
	public void doCompelt(ResultData result) {
		// Parses the goods-detail reply. When content and goods info are present, it keeps the
		// share data and match text and opens the item's coupon URL.
		if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr()) ) {
			SingleGoodsDetailModel bean = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SingleGoodsDetailModel.class);
			if (bean != null) {
				if(bean.getContent()!=null && bean.getContent().getGoodsInfo()!=null){
					SingleGoodsDetailModel.SingleGoodsDetailContent model = bean.getContent();
					if(model.getGoodsInfo()==null){
						ToastUtils.showToast(activity, getString(R.string.goods_out_sale));
						finish();
					}
					shareBean = model.getShare();
					if(shareBean !=null){
						shareBean.setShareDes(shareBean.getShareDes());
						shareBean.setShareUrl(shareBean.getShareUrl());
						shareBean.setSharePic(shareBean.getSharePic());
						shareBean.setShareTitle(shareBean.getShareTitle());
					}
					
					data = model.getGoodsInfo();
					match=data.getMatch() + "";
					// Same "amp;" stripping as in init.
					final String itemCouponUrl = data.getItemCouponUrl().replace("amp;", "");
					initWeb(itemCouponUrl);
					// Called again so the share icon shows now that shareBean may be set.
					couponTitleStyle();
					ViewHelper.onTagClick("YQ53");// 友盟标签
				}
			}
		}
	}
	
	/**
	 * 初始化WebView并打开链接
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@JavascriptInterface
	private void initWeb(String url){
		// Does nothing for an empty URL, leaving the WebView blank.
		if (!TextUtils.isEmpty(url)) {
			progress = getViewId(R.id.progress);
			
			/** 前置准备（Webview相关设置） */
			webview.setHorizontalScrollBarEnabled(false);  
			webview.setVerticalScrollBarEnabled(false);  
			webview.requestFocus();
			WebSettings webSettings = webview.getSettings();
			webSettings.setJavaScriptEnabled(true);  
			webSettings.setAppCacheEnabled(true);
			// Setting failures are printed and skipped so the page still loads.
			try {
				webSettings.setLoadsImagesAutomatically(true);
				webSettings.setDomStorageEnabled(true);
				// 开启渲染优先级
				webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
				//自适应屏幕
				webSettings.setUseWideViewPort(true);
				webSettings.setUseWideViewPort(true);
				webSettings.setLoadWithOverviewMode(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			setAcceptThirdPartyCookies(webview);
			
			webViewClient = new WebViewClientDemo();
			webViewChromeclient = new WebViewChromeClientDemo();
			// Pages call methods of TbOrderJavaScriptInterface as invokeAndroids.name(), for
			// example invokeAndroids.couponOk().
			webview.addJavascriptInterface(new TbOrderJavaScriptInterface(), "invokeAndroids");  
			webview.setWebViewClient(webViewClient);
			webview.setWebChromeClient(webViewChromeclient);
			boolean isGood=true;
			// The URL is first passed through ViewHelper.replaceUserIdUrl, then opened with both
			// clients attached.
			ViewHelper.baichuanOpenUrl(this,ViewHelper.replaceUserIdUrl(activity, url), webview, webViewClient, webViewChromeclient, isGood);
			
			//端切换
			if ("2".equals(GlobalData.tbClientSwitch)){
				finish();
			}
		}
	}

	private void showCorrectPop() {
		dialog = ViewHelper.getDialog(activity, 0.5f, Gravity.BOTTOM, 0, 0);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(R.layout.pop_correct);
		// The same length is used to slide the sheet up, and plus 100 to slide it out.
		moeveLength = ViewHelper.dipToPixels(activity, 300);
		
		final LinearLayout moveview = (LinearLayout) dialog.findViewById(R.id.moveview);
		final LinearLayout view = (LinearLayout) dialog.findViewById(R.id.view);
		// Sheet width is the screen width winW minus 20dp.
		view.setLayoutParams(new LinearLayout.LayoutParams(winW - ViewHelper.dipToPixels(activity, 20), LinearLayout.LayoutParams.WRAP_CONTENT));
		ViewHelper.aMoveToTop(moveview, moeveLength, 400);
		dialog.findViewById(R.id.type01).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each option slides the sheet down by 100 pixels more than it rose; the dialog
				// closes when that animation ends.
				aMoveToBottom(moveview, moeveLength + 100, 400);
				doCorrection(1);
			}
		});
		dialog.findViewById(R.id.type02).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				aMoveToBottom(moveview, moeveLength + 100, 400);
				doCorrection(2);
			}
		});
		dialog.findViewById(R.id.type03).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				aMoveToBottom(moveview, moeveLength + 100, 400);
				doCorrection(3);
			}
		});
		dialog.findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				aMoveToBottom(moveview, moeveLength + 100, 400);
			}
		});
		// The back key is consumed so it plays the slide-out instead of closing the dialog at
		// once.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dia, int key, KeyEvent keyEvent) {
				if (key == KeyEvent.KEYCODE_BACK) {
					aMoveToBottom(moveview, moeveLength + 100, 400);
					return true;
				}
				return false;
			}
		});
		dialog.show();
	}
	/**
	 * Translates the view down by length pixels over times milliseconds. setFillAfter keeps it off
	 * screen until the listener dismisses the dialog.
	 */
	public void aMoveToBottom(final View view, int length, int times) {
		if (view != null) {
			view.clearAnimation();
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0, length);
			ta.setDuration(times);
			ta.setFillAfter(true);
			ta.setInterpolator(new AccelerateInterpolator());
			ta.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (dialog != null)
						dialog.dismiss();
				}
			});
			view.setAnimation(ta);
		}
	}

	/**
	 * idx is 1, 2 or 3 for the three correction options; the reply message is shown as a long
	 * toast.
	 */
	private void doCorrection(int idx) {
		if (data != null) {
			final ITaskListener taskListener = new ITaskListener() {

				@Override
				public void taskFinished(ResultData result) {
					if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
						BaseModel bean = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
						Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			};
			CouponLogic.reqFeedbackCouponIssue("", item_id, idx, taskListener, null);
		}
	}

	private class WebViewChromeClientDemo extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar hides at 100 and shows again whenever a new load reports less.
			progress.setProgress(newProgress);
			if (newProgress == 100) {
				progress.setVisibility(View.GONE);
			} else {
				progress.setVisibility(View.VISIBLE);

			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {

		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

	}

	private class WebViewClientDemo extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			MyLog.print("shouldOverrideUrlLoading===", url);
			
			loadCheckCouponJs(view);
			loadGetQuanJs(view);
			match(view);
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			MyLog.print("onPageFinished===", url);
			// A URL is added only once, so reloading a page does not grow the stack.
			if (!urlStacks.contains(url))
				urlStacks.add(url);

			// Any recorded page shows the close icon.
			if (urlStacks != null && !urlStacks.isEmpty()) {
				couponclosed.setVisibility(View.VISIBLE);
			}
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

			return super.shouldOverrideKeyEvent(view, event);
		}
	}


	@SuppressLint("NewApi")
	public class TbOrderJavaScriptInterface {

		/**
		 * 获取优惠券
		 */
		@JavascriptInterface
		public void doGetQuan() {
			// Maps myType 3, 1 and 4 to the codes "3", "1" and "4"; any other type does nothing.
			if(data!=null){
				if(myType==TAOQUANBRANDGOODS){
					doGetMyQuan("3", item_id, "");
				}else if (myType==TAOQUANGOODS){
					doGetMyQuan("1", item_id, "");
				}else if(myType==4){
					doGetMyQuan("4", item_id, "");
				}
			}
		}


		@JavascriptInterface
		public void couponFailure() {
			// The coupon types record no scan; other types record expired (1).
			if(myType!=GOOD_COUPON && myType!=WULIAO_COUPON){
				MyLog.print("优惠券已失效");
				addScanRecord(1);
			}
		}

		@JavascriptInterface
		public void couponOk() {
			// Records valid (0) for the same types that couponFailure records.
			if(myType!=GOOD_COUPON && myType!=WULIAO_COUPON){
				MyLog.print("优惠券还有效");
				addScanRecord(0);
			}
		}

		/**切换身份*/
		@JavascriptInterface
		public void sendOkToAndroid(){
			/**切换身份*/
			if (!TextUtils.isEmpty(clipStr)) SharePrefData.saveStrToPref(activity, "clipboardstr", clipStr);
		}

		/**
		 * 
		 * js点击跳转
		 * @用法：
		 * 不需要传内容：skipOnClick(String type)
		 * 只需要一项：skipOnClick(String type,String idOrUrl)
		 * 两项都需要：skipOnClick(String type,String idOrUrl,String title)
		 */
		@JavascriptInterface
		public String skipOnClick(String type, String idOrUrl, String title) {
			// The type must be a decimal integer string, since Integer.valueOf throws
			// NumberFormatException otherwise; an empty type does nothing.
			if(!TextUtils.isEmpty(type)){
				// The WebView was built with this activity as its context, so the cast reaches its
				// clickToJump.
				BaseActivity activity = (BaseActivity) webview.getContext();
				JumpModel jumpData = new JumpModel();
				jumpData.setType(Integer.valueOf(type));
				jumpData.setIdOrUrl(idOrUrl);
				jumpData.setTitle(title);
				activity.clickToJump(jumpData, 0);
			}
			// The return value is always an empty string, whether or not a jump happened.
			return "";
		}
		@JavascriptInterface
		public String skipOnClick(String type, String idOrUrl) {
			if(!TextUtils.isEmpty(type)){
				BaseActivity activity = (BaseActivity)webview.getContext();
				JumpModel jumpData = new JumpModel();
				jumpData.setType(Integer.valueOf(type));
				jumpData.setIdOrUrl(idOrUrl);
				activity.clickToJump(jumpData, 0);
			}
			return "";
		}
		@JavascriptInterface
		public String skipOnClick(String type) {
			if(!TextUtils.isEmpty(type)){
				BaseActivity activity = (BaseActivity)webview.getContext();
				JumpModel jumpData = new JumpModel();
				jumpData.setType(Integer.valueOf(type));
				activity.clickToJump(jumpData, 0);
			}
			return "";
		}

	}

	/***
	 * 刷新
	 */
	public void refresh() {
		// Reloads whatever page the WebView currently shows.
		webview.reload();
	}

	@Override
	protected int showView() {
		return R.layout.quantwooneflweb;
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its parent before destroy, and both fields are nulled after
		// super.onDestroy is no longer needed for them.
		if (weblayout != null) {
			weblayout.removeAllViews();
			weblayout = null;
		}
		if (webview != null) {
			webview.removeAllViews();
			webview.destroy();
			webview = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Shows correction and share only while the current URL contains the match text. With no match
	 * text or no URL, the icons are left as they are.
	 */
	private void match(WebView webview){
		if(webview != null && !TextUtils.isEmpty(match) && !TextUtils.isEmpty(webview.getUrl())){
			if(webview.getUrl().contains(match)){
				correction.setVisibility(View.VISIBLE);
				share.setVisibility(View.VISIBLE);
			}else{
				correction.setVisibility(View.GONE);
				share.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Back steps through the WebView history and pops urlStacks; the close icon hides once the
		// stack is empty. With no history, the activity finishes.
		switch (v.getId()) {
		case R.id.backicon:
		case R.id.couponback:
			if (webview.canGoBack()) {

				webview.goBack();

				if (urlStacks != null && !urlStacks.isEmpty()) {
					urlStacks.remove(urlStacks.size() - 1);
					if (urlStacks.isEmpty()) {
						couponclosed.setVisibility(View.GONE);
					}
				}
			}else{
				// Returns so super.onClick is not reached after finishing.
				activity.finish();
				return;
			}
			break;
		case R.id.couponclosed:
		case R.id.couponclosedicon:
			activity.finish();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * 系统物理按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same rule as the back icon while the WebView has
		// history; otherwise the default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			if (urlStacks != null && !urlStacks.isEmpty()) {
				urlStacks.remove(urlStacks.size() - 1);
				if (urlStacks.isEmpty()) {
					couponclosed.setVisibility(View.GONE);
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
