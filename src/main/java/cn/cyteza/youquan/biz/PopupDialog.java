package cn.cyteza.youquan.biz;

/**
 * 弹出框按钮的回调
 */
public class PopupDialog {

    public interface IButtonClickListener {
        /**
         * @param which  0 关闭, 1 选中某一项
         * @param edtStr 输入框的文字 (无输入框时为空)
         */
        void onDlgBtnClick(int which, String edtStr);
    }
}
