/*
 * Shows update notes in a dialog and, on confirm, hands the package URL to the system as an
 * ACTION_VIEW intent. Both ways out report to the one OnConfirmListener. The confirm button
 * dismisses the dialog and reports whether the URL could be opened. The cancel button, and the
 * back key when the update is not forced, go through cancel(), whose cancel listener reports
 * false.
 */
package app.common.lib.base.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.cynovo.shanxifarming.R;

/**
 * 版本更新对话框: 显示更新说明, "立即更新"交给系统下载安装包; 强制更新时不能取消
 */
public class UpdateDialog extends Dialog {

    public interface OnConfirmListener {
        /**
         * 对话框关闭时回调
         *
         * @param succConnect 是否已打开安装包的下载地址
         */
        void onConfirm(boolean succConnect);
    }

    public final String path;//安装包下载地址

    public UpdateDialog(Context context, String content, String md5, String path, boolean isForced, OnConfirmListener listener) {
        super(context, R.style.customLayoutDialog);
        this.path = path;

        View view = getLayoutInflater().inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        View cancel = view.findViewById(R.id.tv_cancel);
        // A forced update hides the cancel button, so confirm is the only way to close the dialog.
        cancel.setVisibility(isForced ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> cancel());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // dismiss() does not fire the cancel listener, so on this path the listener is called
            // once, with the real result.
            listener.onConfirm(openDownload());
        });
        setContentView(view);
        // 强制更新: 返回键和点击外部都不能关闭
        setCancelable(!isForced);
        // Touching outside never closes the dialog, whether or not the update is forced.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> listener.onConfirm(false));
    }

    /**
     * Returns false for a null or empty path, or when no app can handle the URL. True only means
     * an activity was started, not that a download finished.
     */
    private boolean openDownload() {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            // NEW_TASK is needed when the context passed in is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
