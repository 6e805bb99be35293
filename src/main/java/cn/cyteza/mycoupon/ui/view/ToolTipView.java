/*
 * Inflates a tooltip layout into this frame and fills it from a menu item when showTipView is
 * called. It places the content box and its arrow just below an anchor, then fades the tooltip in.
 * Placement uses the widths of the container, content box and arrow as they are at that moment, so
 * they are zero until the view has been laid out. A click on the close area or on the go button
 * hides the whole view. Close then notifies the listener, while go records the click and opens the
 * item's sub-link in a web page.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ToolTipView extends FrameLayout implements View.OnClickListener {
    private View rootView;
    private LinearLayout container;
    private View contentLayout;
    private ImageView arrow;
    private View closeLayout;
    private TextView goBtn;
    private TextView text;
    /**
     * Set by showTipView; onClick does nothing while it is null.
     */
    private MenuItemBean menuBean;
    @Nullable
    private OnToolTipClickedListener listener;
    private static final long ANIMATION_DURATION = 200;

    public ToolTipView(@NonNull Context context) {
        super(context);
        init(context);
    }
    public ToolTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToolTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_menu_tooltip, this);
        container = (LinearLayout) findViewById(R.id.rootLayout);
        contentLayout = findViewById(R.id.contentLayout);
        text = (TextView) findViewById(R.id.title);
        arrow = (ImageView) findViewById(R.id.arrowIcon);
        goBtn = (TextView) findViewById(R.id.goBtn);
        goBtn.setOnClickListener(this);
        closeLayout = findViewById(R.id.closeLayout);
        closeLayout.setOnClickListener(this);
        // Starts transparent so the tooltip only becomes visible through the fade at the end of
        // showTipView.
        container.setAlpha(0f);
    }

    public void setOnToolTipClickedListener(OnToolTipClickedListener listener) {
        this.listener = listener;
    }
    public void showTipView(View rootView, View anchor, Object data) {
        if (data == null) {
            return;
        }
        // Any non-null data that is not a MenuItemBean throws ClassCastException here.
        menuBean = (MenuItemBean) data;
        text.setText(menuBean.getSub_link_title());
        goBtn.setText(menuBean.getSub_link_btn_title());

        this.rootView = rootView;

        // The container's current width is the right-hand bound used to clamp the box.
        int screenWidth = container.getWidth();
        int toolAnchorTop = (int) this.rootView.getY();
        int toolAnchorLeft = this.rootView.getLeft();
        int toolAnchorWidth = this.rootView.getWidth();

        int contentWidth = contentLayout.getWidth();
        int arrowWidth = arrow.getWidth();
        int toolBoxWidth = Math.max(contentWidth, arrowWidth);
        int top = toolAnchorTop + anchor.getHeight() + UIUtil.dip2px(getContext(), 4d); //间距4dp
        int centerLeftForAnchor = toolAnchorLeft + (toolAnchorWidth / 2);

        // Centre the box under the anchor, pull it left if it overflows the bound, then clamp at
        // 0. Example: anchor left 500 and width 100 give centre 550; box width 200 gives left 450;
        // with bound 600, 450 + 200 = 650 > 600, so left becomes 400.
        int left = centerLeftForAnchor - (toolBoxWidth / 2);
        left = left + toolBoxWidth > screenWidth ? (screenWidth - toolBoxWidth) : left;
        left = Math.max(0, left);
        // The position is applied as padding on the container, not by moving this view.
        container.setPadding(left, top, 0, 0);

        ViewGroup.MarginLayoutParams arrowLayoutParams = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
        // The margin is measured from the box's left edge so the arrow's centre lines up with the
        // anchor's centre. In the example above, a 20px arrow gets 550 - 400 - 10 = 140.
        arrowLayoutParams.leftMargin = (centerLeftForAnchor - left) - (arrowWidth / 2);
        arrow.setLayoutParams(arrowLayoutParams);

        container.animate().setDuration(ANIMATION_DURATION).alpha(1);
    }

    @Override
    public void onClick(View v) {
        // Neither button reacts unless a shown item has a non-empty sub-link.
        if (menuBean == null || TextUtils.isEmpty(menuBean.getSub_link())) {
            return;
        }
        setVisibility(GONE);
        int viewId = v.getId();
        if (viewId == R.id.closeLayout) {
            if (listener != null) {
                listener.onToolTipClicked(this);
            }
        } else if (viewId == R.id.goBtn) {
            Tools.saveHomeMenuClick();
            IntentTools.startIntentWebviewActivity(new WebParamBean(this.menuBean.getSub_link()));
        }
    }


    /**
     * Called when the close area is tapped, after the tooltip has been hidden.
     */
    public interface OnToolTipClickedListener {
        void onToolTipClicked(ToolTipView view);
    }
}
