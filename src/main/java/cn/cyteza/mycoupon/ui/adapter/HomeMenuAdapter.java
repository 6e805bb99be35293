/*
 * Supplies the page-menu widget with holders for home menu entries laid out from item_home_menu.
 * Each holder shows a MenuItemBean's tip badge, icon, title and subtitle. On tap it applies login
 * and VIP requirements, then routes by type: 1 opens the TaobaoMain screen, 2 the offline coupon
 * screen for the store id, 3 an in-app web page for the link. bindView returns the item view only
 * when the entry has a sub-link title, otherwise null.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.view.pagemenulibrary.holder.AbstractHolder;
import cn.cyteza.mycoupon.ui.view.pagemenulibrary.holder.PageMenuViewHolderCreator;

public class HomeMenuAdapter implements PageMenuViewHolderCreator {

    @Override
    public AbstractHolder createHolder(View itemView) {
        // Each call creates a new anonymous holder, so the view fields below belong to that holder
        // alone.
        return new AbstractHolder<MenuItemBean>(itemView) {

            TextView index;
            ImageView imageView;
            TextView title;
            TextView subTitle;

            @Override
            protected void initView(View itemView) {
                index = itemView.findViewById(R.id.index);
                imageView = itemView.findViewById(R.id.img);
                title = itemView.findViewById(R.id.title);
                subTitle = itemView.findViewById(R.id.subTitle);
            }

            @Override
            public View bindView(RecyclerView.ViewHolder holder, MenuItemBean item, int position) {
                if (TextUtils.isEmpty(item.getTips())) {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout when there
                    // is no tip.
                    index.setVisibility(View.INVISIBLE);
                } else {
                    index.setVisibility(View.VISIBLE);
                    index.setText(item.getTips());
                }
                GlideTools.loadImage(itemView.getContext(), imageView, item.getIcon(), R.mipmap.image_placeholder_home_menu);
                title.setText(item.getTitle());
                subTitle.setText(item.getSub_title());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginResultBean bean = Tools.getLoginResult();
                        // An entry that needs login sends a logged-out user to fast login and
                        // stops there.
                        if (item.getIs_need_login() == 1 && bean == null) {
                            IntentTools.startIntentFastLoginActivity((Activity) itemView.getContext());
                            return;
                        }
                        // An entry that needs VIP first needs login, then a VIP flag of 1; a
                        // logged-in non-VIP gets the confirm dialog and nothing opens.
                        if (item.getIs_need_vip() == 1) {
                            if (bean == null) {
                                IntentTools.startIntentFastLoginActivity((Activity) itemView.getContext());
                                return;
                            }
                            if (bean.getIs_vip() != 1) {
                                DialogUtils.openVipComfrimDialog();
                                return;
                            }
                        }
                        // A type other than 1, 2 or 3 passes the checks but opens nothing.
                        if (item.getType() == 1) {
                            IntentTools.startIntentTaobaoMainActivity();
                        } else if (item.getType() == 2) {
                            IntentTools.startIntentOfflineCouponActivity(item.getStore_id());
                        } else if (item.getType() == 3) {
                            IntentTools.startIntentWebviewActivity(new WebParamBean(item.getTaobao_link()));
                        }
                    }
                });
                // An empty or null sub-link title makes bindView return null instead of the item
                // view.
                if (!TextUtils.isEmpty(item.getSub_link_title())) {
                    return holder.itemView;
                }
                return null;
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_menu;
    }
}
