/*
 * Validator for MaterialEditText that fails empty input with its own message and otherwise
 * requires the whole text to match a regular expression.
 */
package cn.cyteza.mycoupon.ui.utils.validator;

import androidx.annotation.NonNull;

import com.android.baselib.edittext.materialedittext.validation.METValidator;

import java.util.regex.Pattern;

/**
 * @description: 正则表达式验证器
 */

public class PatternValidator extends METValidator {
    private Pattern pattern;   //正则表达式
    private String errorMessage; //错误时提示信息
    private String emptyErrorMessage;

    /**
     * With this constructor, empty and mismatched input show the same message.
     */
    public PatternValidator(@NonNull String errorMessage, @NonNull String pattern) {
        super(errorMessage);
        this.emptyErrorMessage = errorMessage;
        this.errorMessage = errorMessage;
        this.pattern = Pattern.compile(pattern);
    }
    public PatternValidator(@NonNull String errorMessage,String emptyErrorMessage, @NonNull String pattern) {
        super(errorMessage);
        this.emptyErrorMessage = emptyErrorMessage;
        this.errorMessage = errorMessage;
        this.pattern = Pattern.compile(pattern);
    }

    /**
     * Takes an already compiled Pattern, so no compilation happens here.
     */
    public PatternValidator(@NonNull String errorMessage, @NonNull Pattern pattern) {
        super(errorMessage);
        this.emptyErrorMessage = errorMessage;
        this.errorMessage = errorMessage;
        this.pattern = pattern;
    }

    @Override
    public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
        // Empty input fails before the pattern is checked. Because setErrorMessage changes the
        // shared message, the non-empty branch restores errorMessage after an earlier empty check.
        if (isEmpty) {
            setErrorMessage(emptyErrorMessage);
            return false;
        }else {
            setErrorMessage(errorMessage);
        }
        // matches() needs the entire text to fit the pattern; a matching substring alone does not
        // pass.
        return pattern.matcher(text).matches();
    }
}
