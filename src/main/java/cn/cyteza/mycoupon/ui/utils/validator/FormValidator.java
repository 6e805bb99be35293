/*
 * Watches the registered EditTexts and re-runs every validator after any text change. It tells the
 * IButtonCallBack to unlock when all of them pass and to lock otherwise. The LinkedHashMap keeps
 * the fields in registration order.
 */
package cn.cyteza.mycoupon.ui.utils.validator;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @description: 表单验证: 所有输入框都通过验证时解锁按钮, 否则锁定
 */
public class FormValidator {
    private final Map<EditText, BaseEditTextValidator> validators = new LinkedHashMap<>();
    private IButtonCallBack buttonCallBack;

    public FormValidator(Context context) {
    }

    public FormValidator setEdit(EditText editText, BaseEditTextValidator validator) {
        // Registering the same EditText again replaces its validator, but it also adds another
        // watcher, so each edit then triggers the check more than once.
        validators.put(editText, validator);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until a callback is set, notifyButton returns at once and edits have no effect.
                notifyButton();
            }
        });
        return this;
    }

    public FormValidator setIButtonCallBack(IButtonCallBack callBack) {
        this.buttonCallBack = callBack;
        // Evaluating right away puts the button in the correct state for any text already present.
        // With no fields registered, valid stays true and the button unlocks.
        notifyButton();
        return this;
    }

    private void notifyButton() {
        if (buttonCallBack == null) {
            return;
        }
        boolean valid = true;
        for (Map.Entry<EditText, BaseEditTextValidator> entry : validators.entrySet()) {
            // &= does not short-circuit, so every validator runs and every observer is updated
            // even after the first failure.
            valid &= entry.getValue().check(entry.getKey().getText().toString());
        }
        if (valid) {
            buttonCallBack.onButtonUnLocked();
        } else {
            buttonCallBack.onButtonLocked();
        }
    }
}
