/*
 * Listener with two callbacks: change receives a String value, and empty takes no arguments.
 */
package cn.cyteza.mycoupon.ui.utils.validator;

public interface EditInputChangeObserver {
    void change(String value);
    void empty();
}
