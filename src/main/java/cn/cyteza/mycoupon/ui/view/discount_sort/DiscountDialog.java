/*
 * Builds a popup filter layer anchored to a view that holds four filter panels inside a
 * ViewFlipper: a category list, a two-level region list, a sort list and a price/deal-type grid.
 * Call setFilterData, setFilterListener and init before the layer is first shown. The layer calls
 * onInit when it creates its view, and that step hands the lists held at that moment and the
 * listener to the panels. Show and dismiss lifecycle events are passed on to the listener when one
 * is set. The content slides in and out from the top.
 */
package cn.cyteza.mycoupon.ui.view.discount_sort;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.discount_sort.entity.FilterType;
import cn.cyteza.mycoupon.ui.view.discount_sort.interfaces.OnFilterDoneListener;
import cn.cyteza.mycoupon.ui.view.discount_sort.typeview.DoubleListView;
import cn.cyteza.mycoupon.ui.view.discount_sort.typeview.GridDoubleGridView;
import cn.cyteza.mycoupon.ui.view.discount_sort.typeview.SingleListView;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

public class DiscountDialog implements Layer.OnInitialize, Layer.AnimatorCreator, Layer.OnShowListener, Layer.OnDismissListener{
    private Context mContext;
    private Layer dialogLayer;
    /**
     * These lists are owned here and filled by setFilterData; the panels are given these instances
     * in onInit.
     */
    private List<FilterType> childCates = new ArrayList<>();
    private List<FilterType> childRegions = new ArrayList<>();
    private List<FilterType> childAiSorts = new ArrayList<>();
    private List<FilterType> childPrice = new ArrayList<>();
    private List<FilterType> childDealType = new ArrayList<>();

    private OnFilterDoneListener onFilterDoneListener;

    public DiscountDialog(Context mContext) {
        this.mContext = mContext;
    }

    public DiscountDialog setFilterListener(OnFilterDoneListener listener) {
        this.onFilterDoneListener = listener;
        return this;
    }

    /**
     * init must run before show or dismiss, both of which use dialogLayer. Tapping the dimmed
     * background or the flipper root dismisses the layer.
     */
    public DiscountDialog init(View view) {
        dialogLayer = AnyLayer
                .popup(view)
                .contentView(R.layout.dialog_discount_type)
                .backgroundDimDefault()
                .contentAnimator(this)
                .outsideInterceptTouchEvent(false)
                .onClickToDismiss(new int[]{R.id.anylayler_dialog_background})
                .onClickToDismiss(new int[]{R.id.rootLayout})
            .onInitialize(this).onShowListener(this).onDismissListener(this);
        return this;
    }

    @Override
    public void onInit(@NonNull Layer layer) {
        // The layout must supply these ids with exactly these view types, or the casts throw.
        SingleListView allTypeView = (SingleListView) layer.getView(R.id.allTypeView);
        DoubleListView nearbyTypeView = (DoubleListView) layer.getView(R.id.nearbyTypeView);
        SingleListView intelligenceTypeView = (SingleListView) layer.getView(R.id.intelligenceTypeView);
        GridDoubleGridView screenTypeView = (GridDoubleGridView) layer.getView(R.id.screenTypeView);

        createAllTypeListView(allTypeView);
        createNearbyTypeListView(nearbyTypeView);
        createIntelligenceTypeListView(intelligenceTypeView);
        createGridDoubleGrid(screenTypeView);

    }

    /**
     * The layer is shown first so its view exists, then flipperIndex picks which child of the
     * flipper is displayed.
     */
    public void show(int flipperIndex) {
        dialogLayer.show();
        ViewFlipper rootLayout = (ViewFlipper) dialogLayer.getView(R.id.rootLayout);
        rootLayout.setDisplayedChild(flipperIndex);
    }

    public void dismiss() {
        dialogLayer.dismiss();
    }

    public void setFilterData(List<FilterType> cates, List<FilterType> circles, List<FilterType> regions, List<FilterType> aiSorts, List<FilterType> prices, List<FilterType> dealTypes) {
        // Once categories are stored, later calls are ignored. If the first call passed an empty
        // category list, the next call loads everything again.
        if(!CollectionUtils.isEmpty(childCates)) {
            return;
        }
        childCates.clear();
        childRegions.clear();
        childAiSorts.clear();
        childPrice.clear();
        childDealType.clear();

        // Any null argument makes addAll throw NullPointerException.
        childCates.addAll(cates);
        // A synthetic first region entry wraps the circles list, and the real regions follow it.
        childRegions.add(0, new FilterType("附近", "0", "radii", circles));
        childRegions.addAll(regions);
        childAiSorts.addAll(aiSorts);
        childPrice.addAll(prices);
        childDealType.addAll(dealTypes);
    }

    private void createAllTypeListView(SingleListView allTypeView) {
        allTypeView.setList(childCates, -1)
                .setListener(onFilterDoneListener).setType(0);
    }

    private void createNearbyTypeListView(DoubleListView nearbyListView) {
        // The left list starts on index 0, the synthetic entry, and the right list shows its
        // circles. If setFilterData never ran, get(0) throws IndexOutOfBoundsException.
        nearbyListView.setLeftList(childRegions, 0)
                .setRightList(childRegions.get(0).getCircles(), -1)
                .setListener(onFilterDoneListener).setType(1);
    }

    private void createIntelligenceTypeListView(SingleListView sortListView) {
        sortListView.setList(childAiSorts, 0)
                .setListener(onFilterDoneListener).setType(2);
    }

    private void createGridDoubleGrid(GridDoubleGridView gridDoubleGridView) {
        gridDoubleGridView.setTopGridList(childPrice)
                .setBottomGridList(childDealType)
                .setListener(onFilterDoneListener).setType(3).build();
    }

    /**
     * Both animators come from AnyLayer's top-in and top-out helpers.
     */
    @Override
    public Animator createInAnimator(@NonNull View target) {
        return AnimatorHelper.createTopInAnim(target);
    }

    @Override
    public Animator createOutAnimator(@NonNull View target) {
        return AnimatorHelper.createTopOutAnim(target);
    }

    @Override
    public void onShowing(@NonNull Layer layer) {
        // Each lifecycle callback is forwarded only when a listener has been set; otherwise it is
        // dropped.
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onShowing();
        }
    }

    @Override
    public void onShown(@NonNull Layer layer) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onShown();
        }
    }

    @Override
    public void onDismissing(@NonNull Layer layer) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onDismissing();
        }
    }

    @Override
    public void onDismissed(@NonNull Layer layer) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onDismissed();
        }
    }
}
