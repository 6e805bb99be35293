/*
 * Pager adapter that shows the hot products as an endless loop of banner images. getCount reports
 * Integer.MAX_VALUE when there are two or more goods, and instantiateItem maps any page index back
 * to a product with a modulo. A tap records a tag and asks the hosting BaseActivity to jump to the
 * product, passing its id and coupon type.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

/**
 * 首页热门商品的循环翻页：页码对商品数取余，点击进入商品
 */
public class CustomPaperAdapter extends PagerAdapter {

    private Context context;
    private List<SingleGoodsModel> goods;

    public CustomPaperAdapter(Context context, List<SingleGoodsModel> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        // 多于一个商品时可以一直向两边翻
        return goods.size() > 1 ? Integer.MAX_VALUE : goods.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 goods, page 1000 maps to 1000 % 3 = 1, the second product. With an empty
        // list getCount is 0, so this line is not reached.
        final SingleGoodsModel model = goods.get(position % goods.size());
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideRequestOptionHelper.bindUrl(imageView, model.getHotPic(), context, 2);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.onTagClick("YQ06" + model.getProductId());
                // context must be a BaseActivity, because the click handler casts it to one.
                JumpModel jumpModel = new JumpModel();
                jumpModel.setProductId(model.getProductId());
                jumpModel.setCouponType(model.getCouponType());
                ((BaseActivity) context).clickToJump(jumpModel, 3);
            }
        });
        // The new view is added to the container and returned as the page key. isViewFromObject
        // matches pages by identity, and destroyItem removes this same view.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
