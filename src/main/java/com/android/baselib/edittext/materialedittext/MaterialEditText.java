/*
 * EditText that runs its METValidator list in the order added. validate stops at the first
 * validator whose isValid is false, shows that validator's message through setError and returns
 * false. Otherwise it clears the error and returns true.
 */
package com.android.baselib.edittext.materialedittext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.baselib.edittext.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * 可添加校验器的输入框：validate() 依次校验，第一个不通过的校验器的提示显示为错误
 */
public class MaterialEditText extends AppCompatEditText {

    /**
     * Checked in insertion order, so earlier validators' messages win.
     */
    private final List<METValidator> validators = new ArrayList<>();

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaterialEditText addValidator(METValidator validator) {
        validators.add(validator);
        return this;
    }

    /**
     * @return 全部校验通过为 true；否则显示第一个不通过的提示并返回 false
     */
    public boolean validate() {
        // A null text becomes an empty string, so validators never receive null.
        CharSequence text = getText() == null ? "" : getText();
        boolean isEmpty = TextUtils.isEmpty(text);
        for (METValidator validator : validators) {
            if (!validator.isValid(text, isEmpty)) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        // Clears any message left by an earlier failed validate.
        setError(null);
        return true;
    }
}
