/*
 * Shows the about screen, titled from a string resource, with the app version from AppUtils in the
 * about layout; it loads no data, so its data hooks do nothing.
 */
package cn.cyteza.youquan.ui;

import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.utils.AppUtils;

public class AboutActivity extends BaseActivity{

	@Override
	protected void init() {
		setBaseTitle(getString(R.string.about_mycoupon));
		TextView version = (TextView) getViewId(R.id.version);
		version.setText("For Android V" + AppUtils.getAppVersion());
	}
	@Override
	protected void doGetData(int method) {
	}


	@Override
	public void doCompelt(ResultData result) {
	}

	@Override
	protected int showView() {
		return R.layout.about;
	}

}
