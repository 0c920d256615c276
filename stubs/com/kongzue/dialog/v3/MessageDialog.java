// Stand-in for Kongzue DialogV3's MessageDialog (com.kongzue.dialog.v3): a title, a message and OK/cancel buttons in an AlertDialog.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private AlertDialog dialog;
    private OnDialogButtonClickListener okListener;

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        MessageDialog md = new MessageDialog();
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(okButton, null);
        if (cancelButton != null) b.setNegativeButton(cancelButton, null);
        md.dialog = b.show();
        md.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (md.okListener == null || !md.okListener.onClick(md, v)) md.doDismiss();
        });
        return md;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    @Override
    public void doDismiss() { dialog.dismiss(); }
}
