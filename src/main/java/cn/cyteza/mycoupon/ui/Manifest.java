/*
 * Declares one custom permission name as a string constant, nested under a permission class.
 */
package cn.cyteza.mycoupon.ui;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.cyteza.mycoupon.ui.permission.JPUSH_MESSAGE";
  }
}
