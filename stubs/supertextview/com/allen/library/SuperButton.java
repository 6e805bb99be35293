// Stand-in for SuperTextView (com.allen.library): SuperButton, a Button with the shape background
// of its shape* attributes.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.allen.library.shape.ShapeBuilder;

public class SuperButton extends AppCompatButton {
    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBuilder.from(context, attrs).into(this);
    }
}
