// Stand-in for AnyLayer 3.x (per.goweii.anylayer): GuideLayer, a full-screen layer of the
// background colour with a rounded hole over each mapping's target view, and each mapping's guide
// view placed by its alignment to the target (or to the screen); guide clicks go to the mapping's
// listener.
package per.goweii.anylayer.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import java.util.ArrayList;
import java.util.List;

public class GuideLayer extends Layer {
    private final List<Mapping> mappings = new ArrayList<>();
    private int backgroundColor = 0x99000000;

    public GuideLayer(@NonNull Context context) {
        super(AnyLayer.getActivity(context));
    }

    public GuideLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public GuideLayer mapping(@NonNull Mapping mapping) {
        mappings.add(mapping);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateLayer(@NonNull ViewGroup parent) {
        GuideContainer container = new GuideContainer(parent.getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.setClickable(true);
        for (Mapping mapping : mappings) {
            if (mapping.guideView == null) continue;
            if (mapping.guideView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mapping.guideView.getParent()).removeView(mapping.guideView);
            }
            container.addView(mapping.guideView);
            if (mapping.clickListener != null) bindClick(mapping);
        }
        return container;
    }

    private void bindClick(final Mapping mapping) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapping.clickListener.onClick(GuideLayer.this, v);
            }
        };
        if (mapping.clickIds.length == 0) {
            mapping.guideView.setOnClickListener(click);
            return;
        }
        for (int id : mapping.clickIds) {
            View view = mapping.guideView.findViewById(id);
            if (view != null) view.setOnClickListener(click);
        }
    }

    private class GuideContainer extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        GuideContainer(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        /** The mapping's target bounds in this view's coordinates (empty without a target). */
        private Rect targetRect(Mapping mapping) {
            Rect rect = new Rect();
            if (mapping.targetView == null) return rect;
            int[] target = new int[2];
            int[] self = new int[2];
            mapping.targetView.getLocationInWindow(target);
            getLocationInWindow(self);
            rect.left = target[0] - self[0];
            rect.top = target[1] - self[1];
            rect.right = rect.left + mapping.targetView.getWidth();
            rect.bottom = rect.top + mapping.targetView.getHeight();
            return rect;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            for (Mapping mapping : mappings) {
                View guide = mapping.guideView;
                if (guide == null) continue;
                Rect t = targetRect(mapping);
                int w = guide.getMeasuredWidth();
                int h = guide.getMeasuredHeight();
                int x;
                switch (mapping.horizontal) {
                    case ALIGN_PARENT_RIGHT:
                        x = getWidth() - w;
                        break;
                    case CENTER_PARENT:
                    default:
                        x = (getWidth() - w) / 2;
                }
                int y;
                switch (mapping.vertical) {
                    case ABOVE:
                        y = t.top - h;
                        break;
                    case ALIGN_PARENT_TOP:
                        y = 0;
                        break;
                    case CENTER:
                    default:
                        y = t.centerY() - h / 2;
                }
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) guide.getLayoutParams();
                x += lp.leftMargin - lp.rightMargin;
                y += lp.topMargin - lp.bottomMargin;
                guide.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (Mapping mapping : mappings) {
                if (mapping.targetView == null) continue;
                Rect t = targetRect(mapping);
                float radius = Math.min(mapping.cornerRadius, Math.min(t.width(), t.height()) / 2f);
                path.addRoundRect(new RectF(t), radius, radius, Path.Direction.CW);
            }
            paint.setColor(backgroundColor);
            canvas.drawPath(path, paint);
        }
    }

    /** One highlighted target and the guide view shown beside it. */
    public static class Mapping {
        private View targetView;
        private View guideView;
        private float cornerRadius;
        private Align.Horizontal horizontal = Align.Horizontal.CENTER_PARENT;
        private Align.Vertical vertical = Align.Vertical.CENTER;
        private Layer.OnClickListener clickListener;
        private int[] clickIds = new int[0];

        public Mapping targetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Mapping guideView(View guideView) {
            this.guideView = guideView;
            return this;
        }

        public Mapping cornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Mapping horizontalAlign(Align.Horizontal align) {
            this.horizontal = align;
            return this;
        }

        public Mapping verticalAlign(Align.Vertical align) {
            this.vertical = align;
            return this;
        }

        /** Clicks on the views with these ids inside the guide view, or on the guide view itself. */
        public Mapping onClick(Layer.OnClickListener listener, int... viewIds) {
            this.clickListener = listener;
            this.clickIds = viewIds;
            return this;
        }
    }

    /** Placement of a guide view relative to its target (or to the layer). */
    public static class Align {
        /**
         * This stub offers only these placements. AnyLayer's Align has more, such as placing the
         * guide below or beside its target.
         */
        public enum Horizontal {
            CENTER_PARENT, ALIGN_PARENT_RIGHT
        }

        public enum Vertical {
            CENTER, ABOVE, ALIGN_PARENT_TOP
        }
    }
}
