// Stand-in for the GridPasswordView library (com.jungly.gridpasswordview): a PIN field of six
// cells. A LinearLayout whose first child is a tiny transparent EditText (numeric password input,
// six characters at most) that takes the typing, followed by one bordered cell per character that
// shows a dot for each one typed. Every change calls OnPasswordChangedListener.onChanged, and
// reaching six characters then calls onMaxLength. A tap on the view focuses the field and opens
// the keyboard.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {
    private static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onChanged(String psw);

        void onMaxLength(String psw);
    }

    private final EditText input;
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        // attrs only reaches LinearLayout in this stub. The library's gpv attributes, such as the
        // password length and line colour, are never read, so there are always six plain cells.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float dp = context.getResources().getDisplayMetrics().density;

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(Math.max(1, (int) dp), Color.parseColor("#AAAAAA"));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(20);
            cell.setTextColor(Color.BLACK);
            cell.setMinHeight((int) (44 * dp));
            cell.setBackground(border.getConstantState().newDrawable());
            cells[i] = cell;
            addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    cells[i].setText(i < psw.length() ? "\u25CF" : "");
                }
                if (listener != null) {
                    listener.onChanged(psw);
                    if (psw.length() == PASSWORD_LENGTH) {
                        listener.onMaxLength(psw);
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public void clearPassword() {
        input.setText("");
    }
}
