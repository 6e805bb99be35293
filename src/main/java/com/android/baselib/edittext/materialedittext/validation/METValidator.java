/*
 * Base for input validators. Subclasses implement isValid, and the message in errorMessage is what
 * MaterialEditText shows when isValid returns false.
 */
package com.android.baselib.edittext.materialedittext.validation;

import androidx.annotation.NonNull;

/**
 * MaterialEditText 的校验器：isValid 不通过时，输入框显示 getErrorMessage()
 */
public abstract class METValidator {

    protected String errorMessage;

    public METValidator(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The message is read at each failure, so a change here affects the next failed validate.
     */
    public void setErrorMessage(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param text    输入内容
     * @param isEmpty 输入是否为空
     */
    public abstract boolean isValid(@NonNull CharSequence text, boolean isEmpty);
}
