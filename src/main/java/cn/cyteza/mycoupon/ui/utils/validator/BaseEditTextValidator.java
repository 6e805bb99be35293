/*
 * Base class for field validators. Subclasses implement validate, and check, which FormValidator
 * calls, runs validate and reports the result to the optional observer before returning it.
 */
package cn.cyteza.mycoupon.ui.utils.validator;

/**
 * @description: 输入框验证器基类, 验证后把结果告诉观察者(如有)
 */
public abstract class BaseEditTextValidator {
    private OnValidatorResultObserver onValidatorResultObserver;

    public BaseEditTextValidator() {
    }

    public BaseEditTextValidator(OnValidatorResultObserver onValidatorResultObserver) {
        this.onValidatorResultObserver = onValidatorResultObserver;
    }

    public abstract boolean validate(String value);

    /**
     * Package-private, so only code in this package triggers the observer. The observer hears
     * every result, passing or failing.
     */
    boolean check(String value) {
        boolean valid = validate(value);
        if (onValidatorResultObserver != null) {
            onValidatorResultObserver.onValidatorResult(valid);
        }
        return valid;
    }
}
