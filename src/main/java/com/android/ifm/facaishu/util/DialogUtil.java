/*
 * Builds dialogs from layout resources or views and wires click listeners onto views found by
 * known ids. Each method returns the dialog without showing it, so the caller shows and dismisses
 * it. Optional views are looked up and skipped if absent, so one method works with layouts that
 * lack a button or message field.
 */
package com.android.ifm.facaishu.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ifm.facaishu.R;

public class DialogUtil {
    /**
     * Inflates with a null parent, so the inflater does not apply the layout root's own layout
     * params; the builder wraps the view in the standard alert frame.
     */
    public static AlertDialog createDialog(Context context, int layoutId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        builder.setView(view);
        return builder.create();
    }

    /**
     * Uses the loading_dialog theme instead of the alert frame, which gives a plain Dialog with
     * only the layout as content.
     */
    public static Dialog createMyDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Takes a view the caller has already built, for example to keep references to its children.
     */
    public static AlertDialog createDialog(Context context, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        return builder.create();
    }

    /**
     * One listener serves both the sure and tv_recharge views, so it must tell them apart by view
     * id; clicks do not dismiss the dialog unless the listener does.
     */
    public static AlertDialog createDialog(Context context, int layoutId, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        TextView recharge = (TextView) view.findViewById(R.id.tv_recharge);
        if (sure != null) {
            sure.setOnClickListener(listener);
        }

        if (recharge != null) {
            recharge.setOnClickListener(listener);
        }
        builder.setView(view);
        return builder.create();
    }

    public static AlertDialog createDialog(@NonNull Context context, @LayoutRes int layoutId, int messageLayoutId, @NonNull String message, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView messageTxt = (TextView) view.findViewById(messageLayoutId);
        // An empty message leaves the layout's own text in place.
        if (messageTxt != null && !TextUtils.isEmpty(message)) {
            messageTxt.setText(message);
        }

        TextView sure = (TextView) view.findViewById(R.id.sure);
        TextView recharge = (TextView) view.findViewById(R.id.tv_recharge);
        if (sure != null) {
            sure.setOnClickListener(listener);
        }

        if (recharge != null) {
            recharge.setOnClickListener(listener);
        }
        builder.setView(view);
        return builder.create();
    }

    /**
     * Like the previous method, but the second button is R.id.cancel and each button gets its own
     * listener.
     */
    public static AlertDialog createDialog(@NonNull Context context, @LayoutRes int layoutId, int messageLayoutId, @NonNull String message, View.OnClickListener surelistener, View.OnClickListener cancellistener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView messageTxt = (TextView) view.findViewById(messageLayoutId);
        if (messageTxt != null && message != null && !TextUtils.isEmpty(message)) {
            messageTxt.setText(message);
        }

        TextView sure = (TextView) view.findViewById(R.id.sure);
        TextView recharge = (TextView) view.findViewById(R.id.cancel);
        if (sure != null) {
            sure.setOnClickListener(surelistener);
        }

        if (recharge != null) {
            recharge.setOnClickListener(cancellistener);
        }
        builder.setView(view);
        return builder.create();
    }

    public static Dialog createLoadingDialog(Context context) {
        String msg = "加载中";
        // Inflated with no parent; the dialog_view container found inside it becomes the content,
        // stretched to fill the dialog window.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // The back key can dismiss it, so callers should not rely on it staying until their work
        // ends.
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        return loadingDialog;

    }
}
