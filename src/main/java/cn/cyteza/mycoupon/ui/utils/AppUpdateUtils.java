/*
 * Asks the server whether a newer app version exists and shows a modal update dialog when the
 * reply has both a version and a download link. checkUpdate stores that link, and it also sets a
 * flag when the reply's markets list contains this build's channel. The dialog's data binder puts
 * its progress bar and button into fields, and the download listener then updates them. Tapping
 * the button opens the store page when the channel is listed and a store app resolves, and
 * otherwise downloads the APK from the stored link. Because these fields are shared, the check,
 * the dialog and the download must run in that order on one instance.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.AppUpdateResultBean;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.allen.library.shape.ShapeTextView;
import com.android.baselib.textview.MediumBoldTextView;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

import java.io.File;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

public class AppUpdateUtils {

    private Context context;
    /**
     * Set to true only when the markets list contains this build's channel, and never reset, so it
     * stays true for later checks on the same instance.
     */
    private boolean isContainsChannel;
    /**
     * Both views stay null until the dialog binds its data, which is why every listener callback
     * checks them first.
     */
    private NumberProgressBar progressBar;
    private ShapeTextView updateTextView;
    private String apkUrl;
    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {

        @Override
        public void downloading(int max, int progress) {
            // Turns raw progress into a percentage, truncated toward zero: 3 of 8 gives 0.375 and
            // then 37. When max is 0 the division gives NaN or Infinity, which casts to 0 or
            // Integer.MAX_VALUE.
            double d = ((double) progress) / max;
            int size = (int) (d * 100);
            if (progressBar != null) {
                progressBar.setMax(100);
                progressBar.setProgress(size);
            }
        }

        @Override
        public void start() {
            super.start();
            if (progressBar != null && updateTextView != null) {
                // The button is disabled for the length of the download so it cannot start a
                // second one.
                updateTextView.setEnabled(false);
                updateTextView.setText("正在更新,请稍等");
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void done(File apk) {
            super.done(apk);
            if (progressBar != null && updateTextView != null) {
                updateTextView.setEnabled(true);
                updateTextView.setText("立即升级");
                // INVISIBLE hides the bar but keeps its space, so the dialog layout does not move.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void error(Exception e) {
            super.error(e);
            if (progressBar != null && updateTextView != null) {
                // The toast appears only once the dialog views exist, and the button is re-enabled
                // so the user can retry.
                Toasty.normal(context, "更新出错,请重试").show();
                updateTextView.setEnabled(true);
                updateTextView.setText("立即升级");
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    };


    public AppUpdateUtils(Context context) {
        this.context = context;
    }

    /**
     * 请求后台是否需要更新
     */
    public void checkUpdate() {
        // The request runs asynchronously, and onError and onCompleted do nothing, so a failed
        // check shows the user nothing.
        RetrofitFactory.create(ApiService.class).appUpdate().enqueue(new HttpCallback<AppUpdateResultBean>() {
            @Override
            public void onStart(Call<AppUpdateResultBean> call) {
                super.onStart(call);

            }

            @Override
            public void onSuccess(Call<AppUpdateResultBean> call, AppUpdateResultBean response) {
                if (response != null) {
                    // Both the version and the link must be non-empty, otherwise no dialog is
                    // shown and apkUrl stays unchanged.
                    if (!TextUtils.isEmpty(response.getV()) && !TextUtils.isEmpty(response.getLink())) {
                        if (response.getMarkets() != null) {
                            if (response.getMarkets().contains(Tools.getChannel(context))) {
                                isContainsChannel = true;
                            }
                        }
                        // Stored before the dialog opens, because download reads apkUrl when the
                        // button is tapped.
                        apkUrl = response.getLink();
                        showAppUpdateDialog(response);
                    }
                }
            }

            @Override
            public void onError(Call<AppUpdateResultBean> call, HttpError e) {

            }

            @Override
            public void onCompleted(Call<AppUpdateResultBean> call, @Nullable Throwable t) {
                super.onCompleted(call, t);

            }
        });
    }

    private void showAppUpdateDialog(AppUpdateResultBean updateResultBean) {
        // Touching outside the dialog and pressing back are both disabled, so the close button is
        // the only way out. Hiding that button when is_force is set makes the dialog impossible to
        // dismiss.
        AnyLayer.dialog().contentView(R.layout.dialog_update_app)
                                  .backgroundDimDefault()
                                  .cancelableOnTouchOutside(false)
                                  .cancelableOnClickKeyBack(false)
                                  .contentAnimator(new Layer.AnimatorCreator() {
                                      @Override
                                      public Animator createInAnimator(@NonNull View target) {
                                          // A circular reveal grows from the view's centre on API
                                          // 21 and later, and below that null is returned.
                                          if (Build.VERSION.SDK_INT >= 21) {
                                              return AnimatorHelper.createCircularRevealInAnim(target,
                                                                                               target.getMeasuredWidth() / 2,
                                                                                               target.getMeasuredHeight() / 2);
                                          }
                                          return null;
                                      }

                                      @Override
                                      public Animator createOutAnimator(@NonNull View target) {
                                          if (Build.VERSION.SDK_INT >= 21) {
                                              return AnimatorHelper.createCircularRevealOutAnim(target,
                                                                                                target.getMeasuredWidth() / 2,
                                                                                                target.getMeasuredHeight() / 2);
                                          }
                                          return null;
                                      }
                                  }).bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(@NonNull Layer layer) {
                        // Saved into fields so that listenerAdapter can update this dialog's bar
                        // and button during a download.
                        progressBar = (NumberProgressBar) layer.getView(R.id.progressBar);
                        updateTextView = (ShapeTextView) layer.getView(R.id.update);
                        ((MediumBoldTextView) layer.getView(R.id.newVersion)).setText("发现新版本 V" + updateResultBean.getV());
                        ((MediumBoldTextView) layer.getView(R.id.description)).setText(updateResultBean.getDescription());
                        View close = layer.getView(R.id.close);
                        if (updateResultBean.isIs_force()) {
                            close.setVisibility(View.INVISIBLE);
                        } else {
                            close.setVisibility(View.VISIBLE);
                        }
                    }
                }).onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        // The store is tried first only for listed channels, and the download is
                        // the fallback when no store app resolves or launching it throws.
                        if (isContainsChannel) {
                            boolean rs = startMarket();
                            if (!rs) {
                                download();
                            }
                        } else {
                            download();
                        }
                    }
                }, R.id.update).onClickToDismiss(new int[]{R.id.close}).show();
    }


    /**
     * 通过DownloadManager下载APK
     */
    private void download() {
        // Depends on the dialog already being bound, because progressBar is set only in bindData;
        // resetting to 0 clears the value left from an earlier attempt.
        progressBar.setProgress(0);
        // Attaching listenerAdapter is what routes start, progress, completion and error events
        // back to the dialog.
        UpdateConfiguration configuration = new UpdateConfiguration().setEnableLog(false)
                                                                     .setJumpInstallPage(true)
                                                                     .setShowBgdToast(false)
                                                                     .setShowNotification(true)
                                                                     .setOnDownloadListener(listenerAdapter);
        // The APK is always saved under the fixed name "woyu.apk" and fetched from the apkUrl
        // stored by checkUpdate.
        DownloadManager.getInstance(context).setApkName("woyu.apk")
                       .setApkUrl(apkUrl)
                       .setConfiguration(configuration)
                       .setSmallIcon(R.mipmap.ic_launcher)
                       .download();
    }

    /**
     * 启动到应用商店app详情界面
     */
    private boolean startMarket() {
        boolean isSuccess = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Points at this app's own package page; resolveActivity returns null when no
            // installed app handles the market scheme, and the method then reports failure.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            intent.setData(uri);
            //部分高版本手机中，对于没有安装应用市场的，调用含有market的uri会返回为null
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                isSuccess = false;
            } else {
                //有应用市场
                context.startActivity(intent);
                isSuccess = true;
            }
        } catch (Exception e) {
            // Any exception while building or launching the intent counts as failure, so the
            // caller falls back to downloading.
            isSuccess = false;
        }
        return isSuccess;
    }
}
