/*
 * Receives a field's pass or fail result each time BaseEditTextValidator.check runs.
 */
package cn.cyteza.mycoupon.ui.utils.validator;

/**
 * @description: 验证结果回调
 */
public interface OnValidatorResultObserver {
    void onValidatorResult(boolean isValid);
}
