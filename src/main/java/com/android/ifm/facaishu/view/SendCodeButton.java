package com.android.ifm.facaishu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that asks for a verification code. The screens run the countdown themselves (a
 * CountDownTimer setting the text and disabling the button); while disabled the text is greyed.
 */
public class SendCodeButton extends Button {

    public SendCodeButton(Context context) {
        super(context);
    }

    public SendCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendCodeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha fades the whole button, background included, to half while disabled.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
