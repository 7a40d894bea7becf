/*
 * Builds a full-width dialog anchored to the bottom of the screen from an inflated layout holding
 * up to five wheels and cancel/confirm buttons. The constructor inflates the layout named by
 * getLayoutResId, lets findViews bind the buttons and label whichever wheels exist, then wraps the
 * view in a Dialog. Button clicks go through onCancelClick and onSureClick, which dismiss the
 * dialog and then notify whichever of the two listener types is set. Subclasses supply the picked
 * value through getResult and may give a separate display form through getFriendlyResult. Both
 * listeners may be set at once, and then both are called.
 */
package com.fenrivel.android.avatalk.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;

/**
 * @description 选择日期Dialog结构
 */
public abstract class BottomWheelDateDialog {
    /**
     * The context handed to the constructor, used for inflating the layout and for looking up the
     * window service.
     */
    protected Context context;
    protected Dialog dialog;
    /**
     * Any wheel may be null when the layout lacks its id; findViews labels only the wheels that
     * were found.
     */
    protected WheelView wv0, wv1, wv2, wv3, wv4;
    protected OnDialogClickListener dialogListener;
    protected OnDialogClickFriendlyListener dialogFriendlyListener;

    public BottomWheelDateDialog(Context context) {
        this.context = context;
        // getLayoutResId and findViews are called here, inside the constructor, so a subclass
        // override runs before that subclass's own field initializers and constructor body and can
        // only rely on state this class has already set.
        View v = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        findViews(v);
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(v);
        // 设置显示位置
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Setting the window width to the display width makes the bottom-anchored dialog span the
        // whole screen edge.
        attributes.width = m.getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(attributes);
    }

    /**
     * 获得Dialog主布局文件的ResId。<br>
     * 子类可重写此方法以使用其他布局
     */
    public int getLayoutResId() {
        // Default layout; an override must still provide whatever views its own findViews looks
        // up.
        return R.layout.comm_dialog_wheels;
    }

    /**
     * 获得布局中组件的ID。<br>
     * 子类可重写此方法获取布局中组件的ID
     */
    protected void findViews(View v) {
        // The null checks let a layout leave out either button without failing.
        View tv_cancel = v.findViewById(R.id.tv_cancel);
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(cancelListener);
        }
        View tv_sure = v.findViewById(R.id.tv_sure);
        if (tv_sure != null) {
            tv_sure.setOnClickListener(sureListener);
        }
        wv0 = ((WheelView) v.findViewById(R.id.wv0));
        wv1 = ((WheelView) v.findViewById(R.id.wv1));
        wv2 = ((WheelView) v.findViewById(R.id.wv2));
        wv3 = ((WheelView) v.findViewById(R.id.wv3));
        wv4 = ((WheelView) v.findViewById(R.id.wv4));
        if (wv0 != null) {
            // Labels are read from the application context's resources rather than from the
            // context passed to the constructor.
            wv0.setLabel(WecoApp.getContext().getResources().getString(R.string.year));// 添加文字
        }
        if (wv1 != null) {
            wv1.setLabel(WecoApp.getContext().getResources().getString(R.string.month));
        }
        if (wv2 != null) {
            wv2.setLabel(WecoApp.getContext().getResources().getString(R.string.day));
        }
        if (wv3 != null) {
            wv3.setLabel(WecoApp.getContext().getResources().getString(R.string.hour));
        }
        if (wv4 != null) {
            wv4.setLabel(WecoApp.getContext().getResources().getString(R.string.minute));
        }
    }


    /**
     * These listener fields are initialized before the constructor body runs, so they already
     * exist when findViews attaches them.
     */
    View.OnClickListener cancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onCancelClick();
        }
    };
    View.OnClickListener sureListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onSureClick();
        }
    };

    /**
     * 取消按钮事件
     */
    protected void onCancelClick() {
        // The dialog is dismissed before any listener hears of the cancel.
        dismiss();
        if (dialogListener != null) {
            dialogListener.onNegativeClick(dialog);
        }
        if (dialogFriendlyListener != null) {
            dialogFriendlyListener.onNegativeClick(dialog);
        }
    }

    /**
     * 确定按钮事件
     */
    protected void onSureClick() {
        // getResult is read after dismiss, while the wheels still hold their positions; when the
        // friendly listener is set, getResult is evaluated a second time for it.
        dismiss();
        if (dialogListener != null) {
            dialogListener.onPositiveClick(dialog, getResult());
        }
        if (dialogFriendlyListener != null) {
            dialogFriendlyListener.onPositiveClick(dialog, getResult(), getFriendlyResult());
        }
    }

    /**
     * 设置对话框按钮的事件监听
     */
    public void setOnDialogClickListener(OnDialogClickListener dialogListener) {
        // Replaces any earlier listener; passing null stops these callbacks.
        this.dialogListener = dialogListener;
    }

    /**
     * 设置对话框按钮的事件监听
     */
    public void setOnDialogFriendlyListener(OnDialogClickFriendlyListener dialogFriendlyListener) {
        this.dialogFriendlyListener = dialogFriendlyListener;
    }

    /**
     * 对话框按钮的事件监听
     */
    public interface OnDialogClickListener {
        /**
         * 当点击确定按钮时触发该方法
         *
         * @param result 结果字符串
         */
        void onPositiveClick(Dialog dialog, String result);

        /**
         * 当点击取消按钮时触发该方法
         */
        void onNegativeClick(Dialog dialog);
    }

    /**
     * 对话框按钮的事件监听
     */
    public interface OnDialogClickFriendlyListener {
        /**
         * 当点击确定按钮时触发该方法
         *
         * @param result         结果字符串
         * @param friendlyResult 友好时间的字符串格式
         */
        void onPositiveClick(Dialog dialog, String result, String friendlyResult);

        /**
         * 当点击取消按钮时触发该方法
         */
        void onNegativeClick(Dialog dialog);
    }

    /**
     * 获得Dialog的结果
     */
    protected abstract String getResult();

    /**
     * 获得对话框对象
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 以模拟对话框样式展示该View。<br>
     * 请在跟activity关闭的同时调用{@link #dismiss()}释放资源
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * 获得友好的展示结果，默认与{@link #getResult()}相同
     */
    protected String getFriendlyResult() {
        // A subclass that overrides only getResult passes the same string as both the result and
        // the friendly result.
        return getResult();
    }
}
