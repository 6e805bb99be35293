/*
 * Renders one scrolling home-feed list in three row kinds: a single header with many optional
 * sections, goods rows, and brand-banner rows with a horizontal strip of goods. Rows arrive as a
 * list of Data wrappers, and each wrapper's type drives both the view type and which draw method
 * binds it. The header binds its sections one after another in drawTop. Each section shows or
 * hides itself from the data it finds. Adapter-wide state is shared between rebinds: the last
 * hot-pager position and the two countdown objects, which are replaced each time the header is
 * rebound. Clicks on most items build a JumpModel and hand it to the hosting activity's
 * clickToJump.
 */
package cn.cyteza.youquan.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.GlideApp;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.youquan.bean.CountdownBean;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.CommonGoodsModel;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.adapter.BestBrandAdapter;
import cn.cyteza.youquan.model.adapter.CustomPaperAdapter;
import cn.cyteza.youquan.model.adapter.ImagePageAdapter;
import cn.cyteza.youquan.model.brand.BrandShop;
import cn.cyteza.youquan.model.home.BannerModel;
import cn.cyteza.youquan.model.home.CouponTopModel;
import cn.cyteza.youquan.model.home.DiyModel;
import cn.cyteza.youquan.model.home.HomeTopModel;
import cn.cyteza.youquan.model.home.HotGoodsModel;
import cn.cyteza.youquan.model.home.RealTimeGood;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.DepthPageTransformer;
import cn.cyteza.youquan.ui.SurpriseDetailActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.ui.sales.RealTimeSaleActivity;
import cn.cyteza.youquan.ui.sales.SalesActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.StringUtil;
import cn.cyteza.youquan.utils.WindowUtils;
import cn.cyteza.youquan.view.CountdownHelper;
import cn.cyteza.youquan.view.IconfontTextView;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.fragment.HomeCategoryAllFragment;
import cn.cyteza.youquan.view.helper.ClickEventHelper;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner14.Banner;
import com.youth.banner14.listener.OnBannerListener;
import com.youth.banner14.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeCategoryAllAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes stored in Data.type and returned by getItemViewType; onCreateViewHolder only
     * recognises these three values.
     */
    public static final int ITEM_TOP = 1; //顶部
    public static final int ITEM_GOODS = 2;
    public static final int ITEM_BAN = 3;

    private Context context;
    private List<Data> datas;
    /**
     * Last page index selected in the hot ViewPager; the auto-advance handler reads it to move one
     * page forward, so it is shared by every header bind.
     */
    private int mLimitPos = 0;
    private float startX = 0;
    private float startY = 0;
    private HomeCategoryAllFragment fragment;

    /**
     * Goods item exposed through the getter and setter below.
     */
    private SingleGoodsModel curBomGoodsItem;

    public HomeCategoryAllAdapter(List<Data> datas, Context context, HomeCategoryAllFragment fragment) {
        this.datas = datas;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Replaces the list reference itself rather than copying it, then redraws every row.
     */
    public void update(List<Data> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public SingleGoodsModel getCurBomGoodsItem() {
        return curBomGoodsItem;
    }

    public void setCurBomGoodsItem(SingleGoodsModel curBomGoodsItem) {
        this.curBomGoodsItem = curBomGoodsItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the three constants leaves viewHolder null, so every Data.type
        // must be one of them.
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TOP:
                View view = inflater.inflate(R.layout.home_top_new_copy, parent, false);
                viewHolder = new TopViewHolder(view);
                break;
            case ITEM_GOODS:
                View view1 = inflater.inflate(R.layout.item_home_goods, parent, false);
                viewHolder = new BomViewHolder(view1);
                break;
            case ITEM_BAN:
                View view4 = inflater.inflate(R.layout.homeview_banneritem, parent, false);
                viewHolder = new BanViewHolder(view4);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Prefetch trigger: it fires when the row ten from the end is bound. With 30 rows that is
        // position 20. With fewer than ten rows the target is negative and never matches.
        if (position == getItemCount() - 10) {
            //说明已剩余10个显示 需要发起新的请求了
            fragment.preLoading();
        }
        // Dispatch is by holder class, which onCreateViewHolder picked from the same row's type,
        // so each draw method gets the Data kind it expects.
        if (holder instanceof TopViewHolder) {
            drawTop((TopViewHolder) holder, datas.get(position));
        } else if (holder instanceof BomViewHolder) {
            BomViewHolder bomViewHolder = (BomViewHolder) holder;
            // The divider is shown only on a goods row at position 1, the row right after the
            // header when the header is at position 0. It is reset for all other positions because
            // holders are recycled.
            if (position == 1) {
                bomViewHolder.line.setVisibility(View.VISIBLE);
            } else {
                bomViewHolder.line.setVisibility(View.GONE);
            }
            drawBom((BomViewHolder) holder, datas.get(position));
        } else if (holder instanceof BanViewHolder) {
            drawBan((BanViewHolder) holder, datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is the view type, so a row's Data must be created with its type set
        // before the list is handed over.
        return datas.get(position).getType();
    }

    /**
     * One list row. Only the payload matching type is read: topContent for ITEM_TOP,
     * singleGoodsModel for ITEM_GOODS, bannerModel for ITEM_BAN.
     */
    public static class Data {
        private int type;
        private HomeTopModel topContent;
        private SingleGoodsModel singleGoodsModel;
        private BannerModel bannerModel;

        public Data() {
        }

        /**
         * Sets only type and topContent, which is what a header row needs. Other row kinds use the
         * no-argument constructor and setters.
         */
        public Data(int type, HomeTopModel topContent) {
            this.type = type;
            this.topContent = topContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public HomeTopModel getTopContent() {
            return topContent;
        }

        public void setTopContent(HomeTopModel topContent) {
            this.topContent = topContent;
        }

        public SingleGoodsModel getSingleGoodsModel() {
            return singleGoodsModel;
        }

        public void setSingleGoodsModel(SingleGoodsModel singleGoodsModel) {
            this.singleGoodsModel = singleGoodsModel;
        }

        public BannerModel getBannerModel() {
            return bannerModel;
        }

        public void setBannerModel(BannerModel bannerModel) {
            this.bannerModel = bannerModel;
        }
    }

    /**
     * Holds every view of the header layout, plus the Handler that drives the hot pager's
     * auto-advance for this holder.
     */
    private static class TopViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout banLayout;
        RelativeLayout circleLayout;
        Banner banViewPager;
        Banner newUserViewPager;
        RecyclerView homeCircle;
        RelativeLayout newUserLayout;
        RelativeLayout hotLayout;
        RelativeLayout goodsSaleLinear;
        RelativeLayout bestBrandContainer;

        RelativeLayout realSaleLinear;
        LinearLayout realDotContainer;
        LinearLayout customAreaLinear;
        LinearLayout homeCustom;


        ViewPager hotViewPager;
        ViewPager realViewPager;

        GridView bestBrandGrid;

        TextView limitHour;
        TextView limitMinute;
        TextView limitSecond;
        TextView limitStartTime;
        TextView listFirstHour;
        TextView listSecHour;
        TextView listFirstMin;
        TextView listSecMin;
        TextView listFirstSeconds;
        TextView listSecSeconds;
        TextView curPos;
        TextView totalCount;

        ImageView limitImg;

        Handler hotHandler;

        public TopViewHolder(View itemView) {
            super(itemView);
            banLayout = (RelativeLayout) itemView.findViewById(R.id.firstBannerLayout);
            circleLayout = (RelativeLayout) itemView.findViewById(R.id.circleLayout);
            banViewPager = (Banner) itemView.findViewById(R.id.ht_galleryview);
            newUserViewPager = (Banner) itemView.findViewById(R.id.newUserViewPager);
            homeCircle = (RecyclerView) itemView.findViewById(R.id.homeCircle);
            newUserLayout = (RelativeLayout) itemView.findViewById(R.id.topicLayout);
            hotLayout = (RelativeLayout) itemView.findViewById(R.id.hotLayout);
            goodsSaleLinear = (RelativeLayout) itemView.findViewById(R.id.goodsSaleLinear);
            bestBrandContainer = (RelativeLayout) itemView.findViewById(R.id.bestBrandContainer);
            realSaleLinear = (RelativeLayout) itemView.findViewById(R.id.realSaleLinear);
            realDotContainer = (LinearLayout) itemView.findViewById(R.id.realDotContainer);
            customAreaLinear = (LinearLayout) itemView.findViewById(R.id.customAreaLinear);
            homeCustom = (LinearLayout) itemView.findViewById(R.id.homeCustom);
            hotViewPager = (ViewPager) itemView.findViewById(R.id.mygallery);
            realViewPager = (ViewPager) itemView.findViewById(R.id.realViewPager);
            curPos = (TextView) itemView.findViewById(R.id.curPos);
            totalCount = (TextView) itemView.findViewById(R.id.totalCount);
            limitHour = (TextView) itemView.findViewById(R.id.limitHour);
            limitMinute = (TextView) itemView.findViewById(R.id.limitMinute);
            limitSecond = (TextView) itemView.findViewById(R.id.limitSecond);
            limitStartTime = (TextView) itemView.findViewById(R.id.limitStartTime);
            listFirstHour = (TextView) itemView.findViewById(R.id.listFirstHour);
            listSecHour = (TextView) itemView.findViewById(R.id.listSecHour);
            listFirstMin = (TextView) itemView.findViewById(R.id.listFirstMin);
            listSecMin = (TextView) itemView.findViewById(R.id.listSecMin);
            listFirstSeconds = (TextView) itemView.findViewById(R.id.listFirstSeconds);
            listSecSeconds = (TextView) itemView.findViewById(R.id.listSecSeconds);
            limitImg = (ImageView) itemView.findViewById(R.id.limitImg);
            bestBrandGrid = (GridView) itemView.findViewById(R.id.bestBrandGrid);
            // Pauses and resumes auto-advance with the pager's attachment. Detaching drops the
            // pending page-advance message. Reattaching schedules a fresh one 3000 ms later.
            // hotHandler is null when the hot section is hidden, so nothing runs then.
            hotViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (hotHandler != null) {
                        // Removing before sending keeps at most one pending advance, so repeated
                        // attach events cannot stack timers.
                        hotHandler.removeMessages(2);
                        hotHandler.sendEmptyMessageDelayed(2, 3000);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (hotHandler != null) {
                        hotHandler.removeMessages(2);
                    }
                }
            });
        }
    }

    /**
     * Each init method shows or hides its own section. drawTop assumes topContent and its content
     * are non-null, since every step dereferences them.
     */
    private void drawTop(TopViewHolder holder, final Data data) {
        initViewByAuto(holder, data);
        initCustomArea(holder, data);
        initNewUserBannerByAuto(holder, data);
        initHot(holder, data);
        initGoodsBrand(holder, data);
        initGoodsSale(holder, data);
        initRealSale(holder, data);
        // The header countdown is fed the content's lasttime, which initListHeader divides by
        // 1000.
        initListHeader(holder, data.getTopContent().getContent().getLasttime());
    }

    /**
     * Builds clickable image blocks, each scaled to the window width. The total height is set at
     * once. The child views are built on a posted Runnable 1 ms later.
     */
    private void initCustomArea(TopViewHolder holder, Data data) {
        try {
            ViewGroup.LayoutParams layoutParams = holder.customAreaLinear.getLayoutParams();
            List<HomeTopModel.HomeBlock> blockList = data.getTopContent().getContent().getBlockList();
            if (blockList != null && !blockList.isEmpty()) {
                holder.homeCustom.setVisibility(View.VISIBLE);
                // For every block the scale is windowWidth / bannerWidth. For example a 1080 px
                // window and a 750x300 block give 1.44, adding 432 px to the total height.
                int wWidth = WindowUtils.getWindowWidth();
                int height = 0;
                for (int i = 0; i < blockList.size(); i++) {
                    HomeTopModel.HomeBlock homeBlock = blockList.get(i);
                    int w = homeBlock.getBannerWidth();
                    int h = homeBlock.getBannerHeight();
                    float rote = (float) (1.0 * wWidth / w);
                    height += (int) (h * rote);
                }
                // Reserving the summed height now sizes the container before the posted Runnable
                // adds children, so the section's height is already set when they arrive.
                layoutParams.height = height;
                holder.customAreaLinear.setLayoutParams(layoutParams);
                // Exceptions thrown inside this Runnable happen later on the message queue,
                // outside the surrounding try block.
                holder.customAreaLinear.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The block list is read again when the Runnable runs, so it uses whatever
                        // the Data holds at that moment.
                        List<HomeTopModel.HomeBlock> blockList = data.getTopContent().getContent().getBlockList();
                        if (blockList != null && !blockList.isEmpty()) {
                            // Clearing first keeps rebinds of a recycled holder from stacking
                            // duplicate blocks.
                            holder.customAreaLinear.removeAllViews();
                            int width;
                            int height;
                            holder.homeCustom.setVisibility(View.VISIBLE);
                            width = WindowUtils.getWindowWidth();
                            WindowUtils.getWindowHeight();
                            for (int i = 0; i < blockList.size(); i++) {
                                HomeTopModel.HomeBlock homeBlock = blockList.get(i);
                                int w = homeBlock.getBannerWidth();
                                int h = homeBlock.getBannerHeight();
                                float rote = (float) (1.0 * width / w);
                                height = (int) (h * rote);
                                FrameLayout frameLayout = new FrameLayout(context);
                                // The child is added before its layout params are read, because
                                // getLayoutParams returns null until a parent has assigned default
                                // params.
                                holder.customAreaLinear.addView(frameLayout);
                                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                frameLayout.setLayoutParams(layoutParams);

                                ImageView imageView = new ImageView(context);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                frameLayout.addView(imageView);
                                // Image and overlay layer get the same scaled size, so hotspot
                                // coordinates measured on the banner line up over the picture.
                                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                lp.width = width;
                                lp.height = height;
                                GlideRequestOptionHelper.bindUrl(imageView, homeBlock.getBanner(), APPApplication.getInstance().getApplicationContext(), 0);
                                imageView.setLayoutParams(lp);

                                RelativeLayout relativeLayout = new RelativeLayout(context);
                                frameLayout.addView(relativeLayout);
                                ViewGroup.LayoutParams alp = relativeLayout.getLayoutParams();
                                alp.width = width;
                                alp.height = height;
                                relativeLayout.setLayoutParams(alp);

                                // Each hotspot is a transparent view placed with top and left
                                // margins inside the RelativeLayout. The defaults that layout
                                // supplies on addView are RelativeLayout.LayoutParams, which makes
                                // the cast below valid.
                                List<HomeTopModel.HotSpot> hotspotList = blockList.get(i).getHotspotList();
                                if (hotspotList != null && !hotspotList.isEmpty()) {
                                    for (int j = 0; j < hotspotList.size(); j++) {
                                        HomeTopModel.HotSpot hotSpot = hotspotList.get(j);
                                        int px = hotSpot.getXcoordinate();
                                        int py = hotSpot.getYcoordinate();
                                        int vw = hotSpot.getHotspotWidth();
                                        int vh = hotSpot.getHotspotHeight();
                                        // Position and size use the block's scale factor. With
                                        // scale 1.44, a hotspot at (100, 50) sized 200x80 becomes
                                        // margins (144, 72) and size 288x115 after int truncation.
                                        px = (int) (px * rote);
                                        py = (int) (py * rote);
                                        View view = new View(context);
                                        relativeLayout.addView(view);
                                        view.setBackgroundResource(R.color.alibc_transparent);
                                        RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                                        vlp.width = (int) (vw * rote);
                                        vlp.height = (int) (vh * rote);
                                        vlp.setMargins(px, py, 0, 0);
                                        view.setLayoutParams(vlp);
                                        // Records a tag click, then jumps. For codes 121 to 123
                                        // the id string joins content and title. Content "abc" and
                                        // title "T" give "abc||T" for 121 and "abc|T" for 122 or
                                        // 123. Other codes pass content alone.
                                        view.setOnClickListener(v -> {
                                            ViewHelper.onTagClick("SY" + hotSpot.getId());
                                            JumpModel jumpModel = new JumpModel();
                                            jumpModel.setType(hotSpot.getTopos());
                                            jumpModel.setIdOrUrl(hotSpot.getContent());
                                            jumpModel.setTitle(hotSpot.getTitle());
                                            switch (hotSpot.getTopos()) {
                                                case 121:
                                                    jumpModel.setIdOrUrl(hotSpot.getContent() + "||" + hotSpot.getTitle());
                                                    break;
                                                case 122:
                                                    jumpModel.setIdOrUrl(hotSpot.getContent() + "|" + hotSpot.getTitle());
                                                    break;
                                                case 123:
                                                    jumpModel.setIdOrUrl(hotSpot.getContent() + "|" + hotSpot.getTitle());
                                                    break;
                                            }
                                            ((BaseActivity) context).clickToJump(jumpModel, 0);
                                        });
                                    }
                                }
                            }
                        } else {
                            holder.homeCustom.setVisibility(View.GONE);
                        }
                    }
                }, 1);
            } else {
                holder.homeCustom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a four-column grid of DIY entries when the list has items, otherwise hides the circle
     * area.
     */
    private void initDiyLayout(final TopViewHolder holder, Data data) {
        List<DiyModel> diyList = data.getTopContent().getContent().getDiyList();
        if (diyList != null && diyList.size() != 0) {
            holder.circleLayout.setVisibility(View.VISIBLE);
            holder.homeCircle.setLayoutManager(new GridLayoutManager(context, 4));
            holder.homeCircle.setAdapter(new HomeCircleAdapter(diyList, context));
        } else {
            holder.circleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Top carousel. Its image URLs come from each banner's pic in list order, so a click position
     * maps straight back to bannerList.
     */
    private void initViewByAuto(TopViewHolder holder, Data data) {
        final List<BannerModel> bannerList = data.getTopContent().getContent().getBannerList();
        if (bannerList != null && !bannerList.isEmpty()) {
            holder.banLayout.setVisibility(View.VISIBLE);
            holder.banViewPager.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<>();

            for (int i = 0; i < bannerList.size(); i++) {
                BannerModel bannerModel = bannerList.get(i);
                String pic = bannerModel.getPic();
                urls.add(pic);
            }
            // The loader, delay, images and autoplay are all set before start(), which builds the
            // pages from them.
            holder.banViewPager.setBannerStyle(1);
            holder.banViewPager.setIndicatorGravity(6);
            holder.banViewPager.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    GlideRequestOptionHelper.bindUrl(imageView, (String) path, context, 7);
                }
            });
            holder.banViewPager.setDelayTime(5000);
            holder.banViewPager.setImages(urls);
            holder.banViewPager.isAutoPlay(true);
            holder.banViewPager.start();
            holder.banViewPager.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes the captured bannerList, which is the list this
                    // carousel was built from.
                    BannerModel bean = bannerList.get(position);
                    ViewHelper.onTagClick("YB01" + bean.getQuanAppadid());
                    int type = bean.getBannerType();
                    BaseActivity context = (BaseActivity) HomeCategoryAllAdapter.this.context;
                    JumpModel jumpModel = new JumpModel();
                    jumpModel.setType(type);
                    jumpModel.setIdOrUrl(bean.getExtraContent());
                    jumpModel.setTitle(bean.getTitle());
                    // Same id-string rule as the custom-area hotspots, using extraContent and
                    // title. Codes 121 to 123 replace the plain extraContent set just above.
                    switch (type) {
                        case 121:
                            jumpModel.setIdOrUrl(bean.getExtraContent() + "||" + bean.getTitle());
                            break;
                        case 122:
                            jumpModel.setIdOrUrl(bean.getExtraContent() + "|" + bean.getTitle());
                            break;
                        case 123:
                            jumpModel.setIdOrUrl(bean.getExtraContent() + "|" + bean.getTitle());
                            break;
                    }
                    context.clickToJump(jumpModel, 0);
                }
            });
        } else {
            holder.banViewPager.setVisibility(View.GONE);
            holder.banLayout.setVisibility(View.GONE);
        }
    }

    private void initNewUserBannerByAuto(TopViewHolder holder, Data data) {
        // Collects the activity banners into a fresh list. A null or empty source leaves it empty,
        // and the whole section is then hidden.
        final List<CouponTopModel.NewUser> newUsers = new ArrayList<>();
        HomeTopModel topContent = data.getTopContent();
        HomeTopModel.Content content = topContent.getContent();
        if (content.getActivityBanner() != null && !content.getActivityBanner().isEmpty()) {
            newUsers.addAll(content.getActivityBanner());
        }
        if (newUsers.isEmpty()) {
            holder.newUserLayout.setVisibility(View.GONE);
        } else {
            holder.newUserLayout.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < newUsers.size(); i++) {
                urls.add(newUsers.get(i).getPic1());
            }
            holder.newUserViewPager.setBannerStyle(1);
            holder.newUserViewPager.setIndicatorGravity(6);
            holder.newUserViewPager.setImages(urls);
            // This carousel flips every 3000 ms, faster than the top carousel's 5000 ms.
            holder.newUserViewPager.setDelayTime(3000);
            holder.newUserViewPager.isAutoPlay(true);
            holder.newUserViewPager.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    GlideRequestOptionHelper.bindUrl(imageView, (String) path, context, 1);
                }
            });
            holder.newUserViewPager.start();
            holder.newUserViewPager.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    CouponTopModel.NewUser newUser = newUsers.get(position);
                    ViewHelper.onTagClick("YQ72" + newUser.getPos());
                    BaseActivity activity = (BaseActivity) HomeCategoryAllAdapter.this.context;
                    JumpModel jumpModel = new JumpModel();
                    // The default id is tourl and the title is the content. For codes 121 to 123
                    // the id is instead built from extraContent and content, joined by "||" for
                    // 121 and "|" otherwise.
                    jumpModel.setType(newUser.getTopos());
                    jumpModel.setIdOrUrl(newUser.getTourl());
                    jumpModel.setTitle(newUser.getContent());
                    switch (newUser.getTopos()) {
                        case 121:
                            jumpModel.setIdOrUrl(newUser.getExtraContent() + "||" + newUser.getContent());
                            break;
                        case 122:
                            jumpModel.setIdOrUrl(newUser.getExtraContent() + "|" + newUser.getContent());
                            break;
                        case 123:
                            jumpModel.setIdOrUrl(newUser.getExtraContent() + "|" + newUser.getContent());
                            break;
                    }
                    activity.clickToJump(jumpModel, 0);
                }
            });
        }
    }

    /**
     * Looping hot-goods pager. A Handler advances it one page per message 2, and scroll-state
     * changes restart or cancel that timer.
     */
    private void initHot(final TopViewHolder holder, Data data) {
        HotGoodsModel hotdata = data.getTopContent().getContent().getHot();
        // A new Handler is made on every bind. Any message left on the previous holder Handler is
        // cleared just below, so only the newest one drives the pager.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        // Advances from the last selected position. Landing on a page triggers
                        // onPageSelected, which updates mLimitPos for the next tick.
                        holder.hotViewPager.setCurrentItem(mLimitPos + 1);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        if (holder.hotHandler != null) {
            holder.hotHandler.removeMessages(2);
        }
        if (hotdata != null && hotdata.getGoodsList() != null && !hotdata.getGoodsList().isEmpty()) {
            holder.hotLayout.setVisibility(View.VISIBLE);
            // Keeping the Handler on the holder lets the attach/detach listener pause and resume
            // this pager's timer.
            holder.hotHandler = handler;
            List<String> urls = new ArrayList<>();
            for (SingleGoodsModel singleGoodsModel : hotdata.getGoodsList()) {
                String hotPic = singleGoodsModel.getHotPic();
                urls.add(hotPic);
            }
            CustomPaperAdapter customPaperAdapter = new CustomPaperAdapter(context, hotdata.getGoodsList());
            // Listeners from an earlier bind are removed before adding a new one, or old closures
            // would keep updating stale page counts and timers.
            holder.hotViewPager.clearOnPageChangeListeners();
            holder.hotViewPager.setAdapter(customPaperAdapter);
            holder.hotViewPager.setOffscreenPageLimit(3);
            // The negative page margin makes neighbouring pages overlap the current one by 60 dp
            // on screen. Three offscreen pages keep them laid out for the transformer.
            holder.hotViewPager.setPageMargin(-DensityUtil.dip2px(context, 60));
            holder.hotViewPager.setPageTransformer(false, new DepthPageTransformer());
            // Starting deep into the index range lets the user swipe backwards many times before
            // reaching page 0. A single item starts at 0.
            holder.hotViewPager.setCurrentItem(urls.size() != 1 ? urls.size() * 100 : 0);
            holder.hotViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    int curPos = (position) % (urls.size()) + 1;//注意有+1，否则会出现当前页码为0的情况
                    holder.curPos.setText("" + curPos);
                    // Stored adapter-wide, so the Handler's next advance continues from the page
                    // the user last landed on.
                    mLimitPos = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Scheduling on IDLE gives one advance roughly 3000 ms after each settle. Any
                    // drag or settle cancels the pending one, so manual swipes are never
                    // interrupted mid-gesture.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        handler.sendEmptyMessageDelayed(2, 3000);
                    } else {
                        handler.removeMessages(2);
                    }
                }
            });
            holder.totalCount.setText("" + urls.size());
            holder.curPos.setText("1");
            // The pager is moved again to size times 1000, a multiple of the size, so the selected
            // index maps to page 1. With 4 goods it lands on 4000, and 4000 % 4 + 1 = 1, matching
            // the "1" set above.
            int item = urls.size() * 1000;
            holder.hotViewPager.setCurrentItem(item);
            // Starts the first auto-advance. Later ones come from the IDLE branch of the scroll
            // listener.
            handler.sendEmptyMessageDelayed(2, 3000);
        } else {
            // Clearing the holder Handler stops the attach listener from restarting a timer for a
            // hidden section.
            holder.hotHandler = null;
            holder.hotLayout.setVisibility(View.GONE);
        }
    }

    private void initGoodsBrand(TopViewHolder holder, Data data) {
        List<BrandShop> brandShopList = data.getTopContent().getContent().getBrandShopList();
        if (brandShopList != null && !brandShopList.isEmpty()) {
            holder.bestBrandContainer.setVisibility(View.VISIBLE);
            BestBrandAdapter bestBrandAdapter = new BestBrandAdapter(context, brandShopList);
            // Rows are the ceiling of count over 4. With 9 shops that is 2 + 1 = 3 rows, giving a
            // grid height of 255 dp.
            int row = brandShopList.size() / 4;
            if (brandShopList.size() % 4 != 0) {
                row += 1;
            }
            // The grid's existing params object is edited in place. Its height is therefore always
            // set from the row count before the adapter is attached.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bestBrandGrid.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, row * 85);
            holder.bestBrandGrid.setAdapter(bestBrandAdapter);

        } else {
            holder.bestBrandContainer.setVisibility(View.GONE);
        }
    }

    private void initGoodsSale(TopViewHolder holder, final Data data) {
        CouponTopModel.SeckillBannerDto seckillBannerDto = data.getTopContent().getContent().getSeckillBannerDto();
        if (seckillBannerDto != null) {
            holder.goodsSaleLinear.setVisibility(View.VISIBLE);
            GlideRequestOptionHelper.bindUrl(holder.limitImg, seckillBannerDto.getPic(), context, 2);
            // Shows the next start time through the next_limit format string, then starts the
            // countdown from the sale's lastTime.
            holder.limitStartTime.setText(String.format(context.getResources().getString(R.string.next_limit), seckillBannerDto.getNextTime()));
            initCountDownTime(seckillBannerDto.getLastTime(), holder);
        } else {
            holder.goodsSaleLinear.setVisibility(View.GONE);
        }
        // The click listener is attached whether or not the section is visible, and opens the
        // sales screen.
        holder.goodsSaleLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesActivity.startSelf(context);
            }
        });
    }

    /**
     * Single countdown for the sale section, shared by the adapter. Each header bind replaces it
     * so only the newest holder's views are ticked.
     */
    private CountdownBean countdownBean;

    /**
     * Both branches build a new CountdownBean on the current holder's views. The only difference
     * is that an existing one is first removed from CountdownHelper, so the old views stop
     * receiving ticks.
     */
    private void initCountDownTime(long time, final TopViewHolder holder) {
        if (countdownBean == null) {
            countdownBean = new CountdownBean(holder.limitHour, holder.limitMinute, holder.limitSecond);
        } else {
            CountdownHelper.instance().removeObj(countdownBean);
            countdownBean = new CountdownBean(holder.limitHour, holder.limitMinute, holder.limitSecond);
        }
        // The time is passed unchanged here, unlike initListHeader, which divides its value by
        // 1000.
        countdownBean.setTime(time);
        countdownBean.setType(3);
        countdownBean.setCountDownListener(new CountdownBean.CountDownListener() {
            @Override
            public void countDown(long time) {
                // When the count reaches below 1 the bean unregisters itself and posts EventModel
                // 2002 on the default EventBus, so subscribers can react to the sale ending.
                if (time < 1) {
                    CountdownHelper.instance().removeObj(countdownBean);
                    EventModel eventModel = new EventModel(2002);
                    EventBus.getDefault().post(eventModel);
                }
            }
        });
        CountdownHelper.instance().setCountdownNum(countdownBean);
    }

    /**
     * The section shows only with at least nine goods. Three pages read indices 0..8, and the last
     * page reads index 8 even though its third slot is not shown.
     */
    private void initRealSale(TopViewHolder holder, Data data) {
        // Builds three pages of three goods plus a row of page dots. The dot images are kept in a
        // list so page changes can restyle them.
        final List<View> realViews = new ArrayList<>();
        final List<ImageView> dotImgs = new ArrayList<>();
        List<RealTimeGood> realTimeGoods = data.getTopContent().getContent().getRealGoods();
        // Fewer than nine goods, or none, hides the whole section, since every page reads three
        // fixed indices.
        if (realTimeGoods != null && realTimeGoods.size() >= 9) {
            holder.realSaleLinear.setVisibility(View.VISIBLE);
            // Old dots are removed before three new ones are added, so rebinding a recycled holder
            // keeps exactly three.
            holder.realDotContainer.removeAllViews();

            for (int i = 0; i < 3; i++) {
                View realView = LayoutInflater.from(context).inflate(R.layout.layout_real_sale_normal, null);
                LinearLayout realLinear1 = (LinearLayout) realView.findViewById(R.id.realLinear1);
                LinearLayout realLinear2 = (LinearLayout) realView.findViewById(R.id.realLinear2);
                LinearLayout realLinear3 = (LinearLayout) realView.findViewById(R.id.realLinear3);
                LinearLayout seeMore = (LinearLayout) realView.findViewById(R.id.seeMore);

                ImageView realImg1 = (ImageView) realView.findViewById(R.id.realImg1);
                ImageView view1 = (ImageView) realView.findViewById(R.id.iconLevel1);
                TextView price1 = (TextView) realView.findViewById(R.id.price1);
                TextView couponPrice1 = (TextView) realView.findViewById(R.id.couponPrice1);

                ImageView realImg2 = (ImageView) realView.findViewById(R.id.realImg2);
                ImageView view2 = (ImageView) realView.findViewById(R.id.iconLevel2);
                TextView price2 = (TextView) realView.findViewById(R.id.price2);
                TextView couponPrice2 = (TextView) realView.findViewById(R.id.couponPrice2);

                ImageView realImg3 = (ImageView) realView.findViewById(R.id.realImg3);
                ImageView view3 = (ImageView) realView.findViewById(R.id.iconLevel3);
                TextView price3 = (TextView) realView.findViewById(R.id.price3);
                TextView couponPrice3 = (TextView) realView.findViewById(R.id.couponPrice3);
                LinearLayout lookAllReal = (LinearLayout) realView.findViewById(R.id.lookAllReal);
                LinearLayout thirdBottom = (LinearLayout) realView.findViewById(R.id.thirdBottom);

                lookAllReal.setVisibility(View.GONE);
                realViews.add(realView);
                // The bottom strip of the third slot is shown on pages 0 and 1 only.
                thirdBottom.setVisibility(i != 2 ? View.VISIBLE : View.GONE);
                // Page i reads goods i*3 to i*3+2, so page 1 shows indices 3, 4 and 5.
                int start = i * 3;

                final RealTimeGood realTimeGood1 = realTimeGoods.get(start);
                final RealTimeGood realTimeGood2 = realTimeGoods.get(start + 1);
                final RealTimeGood realTimeGood3 = realTimeGoods.get(start + 2);

                GlideRequestOptionHelper.bindUrl(realImg1, realTimeGood1.getItemMainImg(), context, 2);
                price1.setText(realTimeGood1.getItemPrice());
                couponPrice1.setText(realTimeGood1.getCouponPrice());
                realLinear1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpModel jumpModel = new JumpModel();
                        jumpModel.setProductId(realTimeGood1.getProductId());
                        jumpModel.setCouponType(realTimeGood1.getCouponType());
                        ((MainActivity) context).clickToJump(jumpModel, 2);
                    }
                });

                GlideRequestOptionHelper.bindUrl(realImg2, realTimeGood2.getItemMainImg(), context, 2);
                price2.setText(realTimeGood2.getItemPrice());
                couponPrice2.setText(realTimeGood2.getCouponPrice());
                realLinear2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpModel jumpModel = new JumpModel();
                        jumpModel.setProductId(realTimeGood2.getProductId());
                        jumpModel.setCouponType(realTimeGood2.getCouponType());
                        ((MainActivity) context).clickToJump(jumpModel, 2);
                    }
                });

                // On the last page the third slot becomes a see-more tile. Its image is replaced
                // and its click opens the real-time sale screen instead of a product.
                if (i == 2) {
                    realLinear3.setVisibility(View.INVISIBLE);
                    seeMore.setVisibility(View.VISIBLE);
                    realImg3.setImageResource(R.drawable.img_see_more);
                } else {
                    realLinear3.setVisibility(View.VISIBLE);
                    seeMore.setVisibility(View.GONE);
                }
                if (i != 2) {
                    GlideRequestOptionHelper.bindUrl(realImg3, realTimeGood3.getItemMainImg(), context, 2);
                    price3.setText(realTimeGood3.getItemPrice());
                    couponPrice3.setText(realTimeGood3.getCouponPrice());
                    realLinear3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpModel jumpModel = new JumpModel();
                            jumpModel.setProductId(realTimeGood3.getProductId());
                            jumpModel.setCouponType(realTimeGood3.getCouponType());
                            ((MainActivity) context).clickToJump(jumpModel, 2);
                        }
                    });
                } else {
                    seeMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RealTimeSaleActivity.startSelf(context);
                        }
                    });
                }

                // Each dot is 5 dp square with 5 dp on both sides. Only page 0's dot starts
                // selected, matching setCurrentItem(0) below.
                ImageView dotImg = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5));
                layoutParams.setMargins(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), 0);
                dotImg.setLayoutParams(layoutParams);
                if (i == 0) {
                    dotImg.setImageResource(R.drawable.bg_dot_selected);
                } else {
                    dotImg.setImageResource(R.drawable.bg_dot_unselected);
                }
                dotImgs.add(dotImg);
                holder.realDotContainer.addView(dotImg);
            }
            // Old listeners are removed first, so only the new dot list reacts to page changes.
            holder.realViewPager.clearOnPageChangeListeners();
            holder.realViewPager.setAdapter(new ImagePageAdapter(realViews));
            holder.realViewPager.setCurrentItem(0);
            holder.realViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Restyles every dot on each selection, which keeps exactly one selected dot
                    // even after fast swipes.
                    for (int i = 0; i < dotImgs.size(); i++) {
                        ImageView imageView = dotImgs.get(i);
                        if (position == i) {
                            imageView.setImageResource(R.drawable.bg_dot_selected);
                        } else {
                            imageView.setImageResource(R.drawable.bg_dot_unselected);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            holder.realSaleLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Views of one goods row. The normal and special layouts live in the same item, and the draw
     * methods toggle between them.
     */
    private static class BomViewHolder extends RecyclerView.ViewHolder {
        View space;
        View line;
        RoundedImageView goodsImg;
        ImageView iconLevel;
        ImageView specialHot;
        TextView goodsTitle;
        TextView price;
        TextView couponPrice;
        TextView couponValue;
        TextView couponDesc;
        TextView salesNum;
        TextView specialTitle;
        TextView specialContent;

        TextView specialDesc;
        LinearLayout couponPriceLinear;
        LinearLayout goodsContainer;
        RelativeLayout normalLinear;
        LinearLayout specialLinear;
        View specialBg;
        LinearLayout container;
        IconfontTextView platForm;
        TextView platFormPrice;
        TextView specialCount;
        View bottomDivide;
        ImageView deliverFree;
        ImageView shadowImg;


        public BomViewHolder(View itemView) {
            super(itemView);
            space = itemView.findViewById(R.id.space);
            line = itemView.findViewById(R.id.line);
            bottomDivide = itemView.findViewById(R.id.bottomDivide);
            specialBg = itemView.findViewById(R.id.specialBg);
            goodsImg = (RoundedImageView) itemView.findViewById(R.id.goodsImg);
            iconLevel = (ImageView) itemView.findViewById(R.id.iconLevel);
            specialHot = (ImageView) itemView.findViewById(R.id.specialHot);
            shadowImg = (ImageView) itemView.findViewById(R.id.shadowImg);
            goodsTitle = (TextView) itemView.findViewById(R.id.goodsTitle);
            platFormPrice = (TextView) itemView.findViewById(R.id.platFormPrice);
            price = (TextView) itemView.findViewById(R.id.price);
            salesNum = (TextView) itemView.findViewById(R.id.salesNum);
            couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
            couponDesc = (TextView) itemView.findViewById(R.id.couponDesc);
            couponValue = (TextView) itemView.findViewById(R.id.couponValue);
            specialCount = (TextView) itemView.findViewById(R.id.specialCount);
            specialTitle = (TextView) itemView.findViewById(R.id.specialTitle);
            specialContent = (TextView) itemView.findViewById(R.id.specialContent);
            specialDesc = (TextView) itemView.findViewById(R.id.specialDesc);
            couponPriceLinear = (LinearLayout) itemView.findViewById(R.id.couponPriceLinear);
            goodsContainer = (LinearLayout) itemView.findViewById(R.id.goodsContainer);
            normalLinear = (RelativeLayout) itemView.findViewById(R.id.normalLinear);
            specialLinear = (LinearLayout) itemView.findViewById(R.id.specialLinear);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            platForm = (IconfontTextView) itemView.findViewById(R.id.platForm);
            deliverFree = (ImageView) itemView.findViewById(R.id.delivery_free);
        }
    }

    /**
     * Every holder field that a variant touches is reset by drawNormalGoodsItem, which all three
     * variants call, because holders are recycled across rows.
     */
    private void drawBom(BomViewHolder holder, Data data) {
        SingleGoodsModel bean = data.getSingleGoodsModel();
        holder.space.setVisibility(View.GONE);
        GlideRequestOptionHelper.bindUrl(holder.goodsImg, bean.getItemMainImg(), context, 2);
        SingleGoodsModel.RelativeSpecialModel relateSpecialInfo = bean.getRelateSpecialInfo();
        if (relateSpecialInfo != null) {
            // Special info type 1 draws a plain row, 2 a plain row with a count, and 3 the special
            // layout. Any other type runs none of them, leaving those views as the recycled holder
            // last had them.
            switch (relateSpecialInfo.getType()) {
                case 1:
                    drawNormalGoodsItem(holder, bean);
                    break;
                case 2:
                    drawSpecialCountGoodsItem(holder, bean);
                    break;
                case 3:
                    GlideApp.with(context).load(bean.getItemMainImg()).into(holder.goodsImg);
                    drawSpecialGoodsItem(holder, bean);
                    break;
            }
        } else {
            drawNormalGoodsItem(holder, bean);
        }
        // The click listener is attached after drawing, so every bind replaces the previous row's
        // listener on the container.
        itemClick(holder.container, bean);
    }

    /**
     * Countdown for the list header, replaced on every header bind in the same way as
     * countdownBean.
     */
    private CountdownBean listCountdown;

    /**
     * The time is taken in milliseconds and handed to the bean in seconds. When it runs out it
     * restarts itself for four hours, 14,400,000 ms, which becomes 14,400 s.
     */
    private void initListHeader(final TopViewHolder holder, long time) {
        if (listCountdown == null) {
            // The two null slots in this constructor are where this layout has no view.
            listCountdown = new CountdownBean(holder.listFirstHour, holder.listSecHour, null, holder.listFirstMin, holder.listSecMin, null, holder.listFirstSeconds, holder.listSecSeconds);
        } else {
            CountdownHelper.instance().removeObj(listCountdown);
            listCountdown = new CountdownBean(holder.listFirstHour, holder.listSecHour, null, holder.listFirstMin, holder.listSecMin, null, holder.listFirstSeconds, holder.listSecSeconds);
        }
        listCountdown.setTime(time / 1000);
        listCountdown.setType(1);
        // The listener captures the current holder, so the restart after expiry keeps writing to
        // the same views.
        listCountdown.setCountDownListener(new CountdownBean.CountDownListener() {
            @Override
            public void countDown(long time) {
                if (time < 1) {
                    CountdownHelper.instance().removeObj(listCountdown);
                    // Removing before re-entering avoids two beans ticking the same views.
                    // Re-entry then builds a fresh bean, since listCountdown is no longer null.
                    initListHeader(holder, 4 * 60 * 60 * 1000l);
                }
            }
        });
        CountdownHelper.instance().setCountdownNum(listCountdown);
    }

    /**
     * Resets the row to the plain layout: the normal block and divider are shown, the special
     * parts and shadow are hidden, and the image is 140 dp square with no margin or corner radius.
     */
    private void drawNormalGoodsItem(BomViewHolder holder, SingleGoodsModel bean) {
        holder.normalLinear.setVisibility(View.VISIBLE);
        holder.specialCount.setVisibility(View.GONE);
        holder.specialLinear.setVisibility(View.GONE);
        holder.specialBg.setVisibility(View.GONE);
        holder.bottomDivide.setVisibility(View.VISIBLE);
        // The free-delivery badge follows isPostFree on every bind, so recycled rows never keep a
        // stale badge.
        holder.deliverFree.setVisibility(bean.isPostFree() ? View.VISIBLE : View.GONE);


        holder.goodsTitle.setText(bean.getItemName());
        holder.price.setText(bean.getItemPrice());
        holder.couponPrice.setText(bean.getCouponPrice());
        holder.couponValue.setText("" + bean.getCouponValueNum());
        // The platform label is set only for types 1 and 2. Any other type keeps whatever text the
        // recycled view held.
        if (bean.getPlatformType() == 1) {
            holder.platFormPrice.setText(context.getResources().getString(R.string.taobao_price));
        } else if (bean.getPlatformType() == 2) {
            holder.platFormPrice.setText(context.getResources().getString(R.string.tmall_price));
        }
        holder.salesNum.setText("销量:" + bean.getItemMonthSale());
        holder.shadowImg.setVisibility(View.GONE);

        // The image size and margins are written back every time, because drawSpecialGoodsItem
        // changes them and the holder may have been used for a special row before.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.goodsImg.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.height = DensityUtil.dip2px(context, 140);
        layoutParams.width = DensityUtil.dip2px(context, 140);
        holder.goodsImg.setCornerRadius(DensityUtil.dip2px(context, 0));
        holder.goodsImg.setLayoutParams(layoutParams);
    }

    private void drawSpecialCountGoodsItem(BomViewHolder holder, SingleGoodsModel bean) {
        // The plain row is drawn first so every shared field is reset, then the count label is
        // shown using the special_count format and the online goods number.
        drawNormalGoodsItem(holder, bean);
        holder.specialCount.setVisibility(View.VISIBLE);
        holder.specialBg.setVisibility(View.GONE);
        holder.bottomDivide.setVisibility(View.VISIBLE);
        holder.specialCount.setText(String.format(context.getResources().getString(R.string.special_count), "" + bean.getRelateSpecialInfo().getOnlineGoodNum()));
        holder.shadowImg.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.goodsImg.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.height = DensityUtil.dip2px(context, 140);
        layoutParams.width = DensityUtil.dip2px(context, 140);
        holder.goodsImg.setCornerRadius(DensityUtil.dip2px(context, 0));
        holder.goodsImg.setLayoutParams(layoutParams);
    }

    private void drawSpecialGoodsItem(BomViewHolder holder, SingleGoodsModel bean) {
        // Drawing the plain row first resets the shared fields. The special layout then replaces
        // the normal block, and the image is shrunk to 120 dp with 10 dp left and top margins and
        // 4 dp corners.
        drawNormalGoodsItem(holder, bean);
        holder.normalLinear.setVisibility(View.GONE);
        holder.specialLinear.setVisibility(View.VISIBLE);
        holder.specialBg.setVisibility(View.VISIBLE);
        SingleGoodsModel.RelativeSpecialModel relateSpecialInfo = bean.getRelateSpecialInfo();
        holder.specialTitle.setText(relateSpecialInfo.getSpecialTitle());
        holder.specialContent.setText(relateSpecialInfo.getSpecialLanguage());
        holder.specialDesc.setText(String.format(context.getResources().getString(R.string.special_online_count), "" + relateSpecialInfo.getOnlineGoodNum()));
        holder.shadowImg.setVisibility(View.VISIBLE);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.goodsImg.getLayoutParams();
        int left = DensityUtil.dip2px(context, 10);
        layoutParams.setMargins(left, left, 0, 0);
        layoutParams.height = DensityUtil.dip2px(context, 120);
        layoutParams.width = DensityUtil.dip2px(context, 120);
        holder.goodsImg.setCornerRadius(DensityUtil.dip2px(context, 4f));
        holder.goodsImg.setLayoutParams(layoutParams);
        // The divider is hidden last, overriding the VISIBLE set by drawNormalGoodsItem.
        holder.bottomDivide.setVisibility(View.GONE);
    }


    /**
     * Builds one click listener per bound row. It records the click, then chooses jump data from
     * the row's special info, and casts the context to MainActivity.
     */
    private void itemClick(View view, SingleGoodsModel singleGoodsModel) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleGoodsModel.RelativeSpecialModel relateSpecialInfo = singleGoodsModel.getRelateSpecialInfo();
                JumpModel jumpModel = new JumpModel();
                jumpModel.setProductId(singleGoodsModel.getProductId());
                MainActivity context = (MainActivity) HomeCategoryAllAdapter.this.context;
                // Recorded on every click, before any branch is chosen.
                ClickEventHelper.recordSpecialClick(singleGoodsModel, 1);
                // Without special info, or with flag 0, the row opens as type 1 with the
                // fragment's pid type and jump mode 1. Other flags use mode 0 with the flag as the
                // type.
                if (relateSpecialInfo != null) {
                    jumpModel.setIdOrUrl(relateSpecialInfo.getSpecialContent());
                    jumpModel.setType(relateSpecialInfo.getSpecialFlag());
                    jumpModel.setTitle(relateSpecialInfo.getTitle());
                    switch (relateSpecialInfo.getSpecialFlag()) {
                        case 0:
                            jumpModel.setType(1);
                            jumpModel.setPidType(fragment.getPidType());
                            context.clickToJump(jumpModel, 1);
                            return;
                        case 121:
                            // Flag 121 joins content, product id and title with "|". For example
                            // content "55", product "P9" and title "T" give "55|P9|T". 122 drops
                            // the product id, and 123 drops the content.
                            jumpModel.setIdOrUrl(relateSpecialInfo.getSpecialContent() + "|" + singleGoodsModel.getProductId() + "|" + relateSpecialInfo.getTitle());
                            jumpModel.setType(relateSpecialInfo.getSpecialFlag());
                            break;
                        case 122:
                            jumpModel.setIdOrUrl(relateSpecialInfo.getSpecialContent() + "|" + relateSpecialInfo.getTitle());
                            break;
                        case 123:
                            jumpModel.setIdOrUrl(singleGoodsModel.getProductId() + "|" + relateSpecialInfo.getTitle());
                            jumpModel.setType(relateSpecialInfo.getSpecialFlag());
                            break;
                    }
                    // For flags not listed, the id stays the raw special content set above.
                    context.clickToJump(jumpModel, 0);
                } else {
                    jumpModel.setType(1);
                    jumpModel.setPidType(fragment.getPidType());
                    context.clickToJump(jumpModel, 1);
                }
            }
        };
        view.setOnClickListener(listener);
    }

    /**
     * Views of a brand-banner row: the banner image and the horizontal container that receives a
     * goods tile for each entry.
     */
    private static class BanViewHolder extends RecyclerView.ViewHolder {
        LinearLayout viewContainer;
        ImageView itemPic;

        public BanViewHolder(View itemView) {
            super(itemView);
            itemPic = (ImageView) itemView.findViewById(R.id.itemPic);
            viewContainer = (LinearLayout) itemView.findViewById(R.id.viewContainer);
        }
    }

    /**
     * Shows the brand banner, then rebuilds the horizontal goods strip from scratch, adding a
     * see-more tile when there are at least four goods.
     */
    private void drawBan(BanViewHolder holder, Data data) {
        BannerModel bean = data.getBannerModel();
        int px2XScale = 2;
        String picUrl = bean.getPic();
        int winW = GlobalData.dataBean.getWinW(context);
        int itemWidth = winW - ViewHelper.dipToPixels(context, 20) + px2XScale;
        GlideRequestOptionHelper.bindUrl(holder.itemPic, picUrl, context, 4);

        // The ids are turned into strings once, before any listener is made. The click handlers
        // below capture these values, not the bean.
        final String brand_id = "" + bean.getBrandId();
        final String quan_appadid = "" + bean.getQuanAppadid();
        final List<CommonGoodsModel> list = bean.getGoodsList();
        // Both the container and the image listener are cleared first. A recycled holder whose new
        // banner has no goods then keeps neither old tiles nor an old click.
        holder.viewContainer.removeAllViews();
        holder.itemPic.setOnClickListener(null);
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                final CommonGoodsModel model = list.get(i);
                View childView = LayoutInflater.from(context).inflate(R.layout.layout_goods_item, null);
                ImageView image = (ImageView) childView.findViewById(R.id.image);
                TextView salePrice = (TextView) childView.findViewById(R.id.salePrice);
                TextView couponPrice = (TextView) childView.findViewById(R.id.couponPrice);
                LinearLayout couponDescLinear = (LinearLayout) childView.findViewById(R.id.couponDescLinear);
                TextView couponCondition = (TextView) childView.findViewById(R.id.couponCondition);
                TextView couponValueTV = (TextView) childView.findViewById(R.id.couponValue);
                LinearLayout couponDescDraw = (LinearLayout) childView.findViewById(R.id.couponDescDraw);

                // Match status 1 with a non-empty coupon price shows the drawn price block.
                // Otherwise the coupon text is split into a condition and a value.
                if (model.getMatchStatus() == 1 && !TextUtils.isEmpty(model.getCouponPrice())) {
                    couponDescLinear.setVisibility(View.GONE);
                    couponDescDraw.setVisibility(View.VISIBLE);
                    couponPrice.setText(model.getCouponPrice());
                } else {
                    couponDescLinear.setVisibility(View.VISIBLE);
                    couponDescDraw.setVisibility(View.GONE);
                    // Expects 满 to come before 减. "满100减20" gives first 0 and second 4, condition
                    // "100", then "减20" trimmed of its first character to "20". Text lacking
                    // either character hides the block.
                    if (model.getCouponValueShow().contains("满") && model.getCouponValueShow().contains("减")) {
                        int first = model.getCouponValueShow().indexOf("满");
                        int second = model.getCouponValueShow().indexOf("减");
                        String condition = model.getCouponValueShow().substring(first + 1, second);
                        String couponValue = model.getCouponValueShow().substring(second, model.getCouponValueShow().length());
                        if (!StringUtil.isEmpty(couponValue)) {
                            couponValue = couponValue.substring(1, couponValue.length());
                        } else {
                            couponValue = "";
                        }

                        couponCondition.setText(condition);
                        couponValueTV.setText(couponValue);
                    } else {
                        couponDescLinear.setVisibility(View.GONE);
                    }
                }

                GlideRequestOptionHelper.bindUrl(image, model.getPic(), context, 2);
                salePrice.setText(model.getSalePrice());
                // The coupon price is set on every tile, including those that took the condition
                // branch.
                couponPrice.setText(model.getCouponPrice());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dip2px(context, 5), 0, 0, 0);
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpModel jumpModel = new JumpModel();
                        jumpModel.setProductId(model.getProductId());
                        // Goods tiles here open with jump mode 5, again through a MainActivity
                        // cast.
                        jumpModel.setCouponType(Integer.valueOf(model.getCouponType()));
                        ((MainActivity) context).clickToJump(jumpModel, 5);
                    }
                });
                holder.viewContainer.addView(childView, layoutParams);
            }
            // Four or more goods append an 80 x 125 dp tile. It and the banner image record the
            // same tag and open the same brand detail screen.
            if (list.size() >= 4) {
                View childView = LayoutInflater.from(context).inflate(R.layout.layout_goods_item_look_more, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 80), DensityUtil.dip2px(context, 125));
                layoutParams.setMargins(DensityUtil.dip2px(context, 5), 0, 0, 0);
                holder.viewContainer.addView(childView, layoutParams);
                childView.setOnClickListener(v -> {
                    ViewHelper.onTagClick("YB03" + quan_appadid);
                    ViewHelper.startsActivity(context, brand_id, SurpriseDetailActivity.class);
                });
            }
            // The banner image gets a click only when the goods list is non-empty, since it was
            // cleared above.
            holder.itemPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHelper.onTagClick("YB03" + quan_appadid);
                    ViewHelper.startsActivity(context, brand_id, SurpriseDetailActivity.class);
                }
            });
        }
    }
}
