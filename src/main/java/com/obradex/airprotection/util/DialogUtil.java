/*
 * Builds the app's own styled dialogs for one Activity, which is held through a weak reference so
 * this helper does not by itself keep the Activity alive. Each init method inflates a layout,
 * wires its buttons and returns the dialog without showing it, so the caller must call show(). The
 * confirm and cancel callbacks receive the dialog itself and decide whether to close it.
 */
package com.obradex.airprotection.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.obradex.airprotection.R;

import java.lang.ref.WeakReference;

public class DialogUtil {

    /**
     * Read with get() on every call, so the Activity must still be alive whenever a dialog is
     * built.
     */
    private WeakReference<Activity> mContext;

    public DialogUtil(Activity context){
        mContext = new WeakReference<>(context);
    }

    /**
     * Creates a fresh helper on each call rather than sharing one instance.
     */
    public static DialogUtil getInstance(Activity context){
        return new DialogUtil(context);
    }

    /**
     * 初始化正常的弹窗
     * @param str 弹窗的内容
     * @param str_confirm 弹窗确认按钮的标题
     * @param str_cancel 弹窗取消按钮的标题
     * @param onConfirmListener 确认按钮的响应事件
     * @param onCancelListener 取消按钮的响应事件
     */
    public AlertDialog initDialogNormal(String str,String str_confirm,String str_cancel, DialogUtil.OnConfirmListener onConfirmListener, DialogUtil.OnCancelListener onCancelListener){
        View view = mContext.get().getLayoutInflater().inflate(R.layout.dialog_normal, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext.get()).setView(view).create();
        // Only taps outside the dialog are ignored; the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        TextView content = view.findViewById(R.id.tv_content);
        TextView btn_cancel = view.findViewById(R.id.tv_dialog_cancel);
        btn_cancel.setText(str_cancel);
        TextView btn_confirm = view.findViewById(R.id.tv_dialog_confirm);
        btn_confirm.setText(str_confirm);
        // Neither click closes the dialog by itself; each listener must call dismiss() on the
        // dialog it receives if it wants it closed.
        btn_cancel.setOnClickListener(view1 -> onCancelListener.onCancel(dialog));
        btn_confirm.setOnClickListener(view1 -> onConfirmListener.onConfirm(dialog));
        content.setText(str);
        dialog.setContentView(view);
        return dialog;
    }

    public AlertDialog initDialogMessage(String str){
        View view = mContext.get().getLayoutInflater().inflate(R.layout.dialog_message, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext.get()).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        TextView content = view.findViewById(R.id.tv_content);
        TextView btn_cancel = view.findViewById(R.id.tv_dialog_true);
        // The single button of the message dialog just closes it, so no callback is needed.
        btn_cancel.setOnClickListener(view1 -> dialog.dismiss());
        content.setText(str);
        dialog.setContentView(view);
        return dialog;
    }

    public void dismiss(AlertDialog dialog){
        dialog.dismiss();
    }

    /**
     * The month is zero-based, as DatePickerDialog expects, so January is passed as 0.
     */
    public DatePickerDialog initDatePickDialog(int year, int  month, int dayOfMonth, DatePickerDialog.OnDateSetListener onDateSetListener){
        return new DatePickerDialog(mContext.get(),onDateSetListener, year, month, dayOfMonth);
    }

    public interface OnCancelListener{
        void onCancel(AlertDialog mDialog);
    }

    public interface OnConfirmListener{
        void onConfirm(AlertDialog mDialog);
    }
}
