// Stand-in for the sweet-alert-dialog library (cn.pedant.SweetAlert): an android.app.Dialog built
// in code with a type mark (success, error, warning, or a spinner for the progress type), a title,
// a content text and cancel/confirm buttons. Setters chain. A button with no click listener
// dismisses the dialog; the confirm button is hidden while the dialog is of the progress type.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its views in code instead of from the library's layout resources. A button with no
 * listener calls plain dismiss() here, whereas the library's dismissWithAnimation plays an exit
 * animation before closing.
 */
public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView mark;
    private final ProgressBar progress;
    private final TextView title;
    private final TextView content;
    private final Button cancel;
    private final Button confirm;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth((int) (260 * dp));
        panel.setBackground(rounded(Color.WHITE, 8 * dp));

        mark = new TextView(context);
        mark.setGravity(Gravity.CENTER);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(28);
        mark.setTypeface(Typeface.DEFAULT_BOLD);
        int size = (int) (56 * dp);
        panel.addView(mark, new LinearLayout.LayoutParams(size, size));
        // A platform ProgressBar stands in for the library's ProgressWheel, so the library's
        // getProgressHelper(), which sets the spinner's colour and spin, is not offered here.
        progress = new ProgressBar(context);
        panel.addView(progress, new LinearLayout.LayoutParams(size, size));

        title = new TextView(context);
        title.setTextSize(19);
        title.setTextColor(Color.parseColor("#575757"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, pad / 2, 0, 0);
        panel.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        content = new TextView(context);
        content.setTextSize(14);
        content.setTextColor(Color.parseColor("#797979"));
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad / 2, 0, 0);
        panel.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, pad, 0, 0);
        cancel = button(context, "取消", Color.parseColor("#D0D0D0"), Color.parseColor("#333333"), dp);
        confirm = button(context, "确定", Color.parseColor("#3F8FD2"), Color.WHITE, dp);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad / 2, 0, pad / 2, 0);
        buttons.addView(cancel, lp);
        buttons.addView(confirm, new LinearLayout.LayoutParams(lp));
        panel.addView(buttons);
        cancel.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        content.setVisibility(View.GONE);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        setContentView(panel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        changeAlertType(alertType);
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    private static Button button(Context context, String text, int background, int textColor, float dp) {
        Button b = new Button(context);
        b.setText(text);
        b.setTextColor(textColor);
        b.setBackground(rounded(background, 4 * dp));
        b.setMinWidth((int) (90 * dp));
        return b;
    }

    /** Switches the mark (and the confirm button, hidden for PROGRESS_TYPE) to the given type. */
    public void changeAlertType(int alertType) {
        String symbol = null;
        int color = 0;
        // The library's success and error marks are animated drawings; here each is a static
        // symbol on a round coloured background. Type 4, the library's CUSTOM_IMAGE_TYPE, has no
        // constant or image setter here and falls to default, so like NORMAL_TYPE and
        // PROGRESS_TYPE it shows no mark.
        switch (alertType) {
            case SUCCESS_TYPE:
                symbol = "\u2713";
                color = Color.parseColor("#4CAF50");
                break;
            case ERROR_TYPE:
                symbol = "\u2715";
                color = Color.parseColor("#E53935");
                break;
            case WARNING_TYPE:
                symbol = "!";
                color = Color.parseColor("#F8A436");
                break;
            default:
                break;
        }
        mark.setVisibility(symbol == null ? View.GONE : View.VISIBLE);
        if (symbol != null) {
            mark.setText(symbol);
            mark.setBackground(rounded(color, 1000));
        }
        progress.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        confirm.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        title.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        content.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog showContentText(boolean show) {
        content.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancel.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
