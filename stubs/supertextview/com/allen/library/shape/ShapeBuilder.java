// Stand-in for SuperTextView (com.allen.library): the shape of a shape view (solid or left-to-right
// gradient fill, corner radius, stroke), read from the shape* XML attributes and changed through
// getShapeBuilder(); into(view) applies it as the view's background.
package com.allen.library.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import cn.cyteza.mycoupon.ui.R;

public class ShapeBuilder {
    private int solidColor;
    private float cornersRadius;
    private Float topRightRadius;
    private Float bottomRightRadius;
    private int strokeWidth;
    private int strokeColor;
    private Integer gradientStartColor;
    private Integer gradientEndColor;

    public static ShapeBuilder from(Context context, AttributeSet attrs) {
        ShapeBuilder builder = new ShapeBuilder();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        builder.solidColor = a.getColor(R.styleable.ShapeView_shapeSolidColor, 0);
        builder.cornersRadius = a.getDimension(R.styleable.ShapeView_shapeCornersRadius, 0);
        builder.strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0);
        builder.strokeColor = a.getColor(R.styleable.ShapeView_shapeStrokeColor, 0);
        if (a.hasValue(R.styleable.ShapeView_shapeGradientStartColor)) {
            builder.gradientStartColor = a.getColor(R.styleable.ShapeView_shapeGradientStartColor, 0);
        }
        if (a.hasValue(R.styleable.ShapeView_shapeGradientEndColor)) {
            builder.gradientEndColor = a.getColor(R.styleable.ShapeView_shapeGradientEndColor, 0);
        }
        a.recycle();
        return builder;
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public ShapeBuilder setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        return this;
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientStartColor != null || gradientEndColor != null) {
            int start = gradientStartColor != null ? gradientStartColor : solidColor;
            int end = gradientEndColor != null ? gradientEndColor : solidColor;
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{start, end});
        } else {
            drawable.setColor(solidColor);
        }
        if (topRightRadius == null && bottomRightRadius == null) {
            drawable.setCornerRadius(cornersRadius);
        } else {
            float r = cornersRadius;
            float tr = topRightRadius != null ? topRightRadius : r;
            float br = bottomRightRadius != null ? bottomRightRadius : r;
            drawable.setCornerRadii(new float[]{r, r, tr, tr, br, br, r, r});
        }
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
