// Stand-in for material-dialogs 0.9 MaterialDialog: a title/content dialog with positive and negative buttons; positive calls onPositive, both dismiss.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a plain white layout itself instead of the library's themed one; the builder offers no
 * neutral button and no onNegative callback.
 */
public class MaterialDialog extends Dialog {
    MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (20 * b.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(b.title)) root.addView(text(b.title, 18, Color.BLACK));
        if (!TextUtils.isEmpty(b.content)) root.addView(text(b.content, 15, Color.DKGRAY));
        LinearLayout buttons = new LinearLayout(b.context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad, 0, 0);
        if (!TextUtils.isEmpty(b.negativeText)) buttons.addView(button(b.negativeText, DialogAction.NEGATIVE, null, pad));
        if (!TextUtils.isEmpty(b.positiveText)) buttons.addView(button(b.positiveText, DialogAction.POSITIVE, b.onPositive, pad));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView button(CharSequence s, DialogAction which, SingleButtonCallback callback, int pad) {
        // The button colour is fixed here, whereas the library takes it from the theme's accent
        // colour.
        TextView tv = text(s, 15, Color.parseColor("#009688"));
        tv.setPadding(pad, pad / 2, 0, pad / 2);
        tv.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this, which);
            dismiss();
        });
        return tv;
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText;
        SingleButtonCallback onPositive;

        public Builder(Context context) { this.context = context; }

        public Builder title(CharSequence title) { this.title = title; return this; }

        public Builder content(CharSequence content) { this.content = content; return this; }

        public Builder positiveText(CharSequence text) { positiveText = text; return this; }

        public Builder negativeText(CharSequence text) { negativeText = text; return this; }

        public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
