/*
 * Callback with one method for locking a button and one for unlocking it.
 */
package cn.cyteza.mycoupon.ui.utils.validator;

/**
 * @description: 自定义按钮锁定、解锁回调
 */

public interface IButtonCallBack {
    void onButtonLocked();
    void onButtonUnLocked();
}
