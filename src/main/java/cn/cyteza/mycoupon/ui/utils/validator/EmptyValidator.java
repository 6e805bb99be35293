/*
 * Validator that passes only when the text still has characters after trimming, so "  " fails and
 * " a " passes.
 */
package cn.cyteza.mycoupon.ui.utils.validator;

import android.text.TextUtils;

/**
 * @description:空验证器
 */

public class EmptyValidator extends BaseEditTextValidator {

    public EmptyValidator() {
        super();
    }

    public EmptyValidator(OnValidatorResultObserver onValidatorResultObserver) {
        super(onValidatorResultObserver);
    }

    @Override
    public boolean validate(String value) {
        // value must be non-null, because trim is called on it directly.
        return !TextUtils.isEmpty(value.trim());
    }

}
