/*
 * EditText subclass that adds no behaviour; its three constructors only pass their arguments on,
 * so layouts can inflate it like a plain EditText.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the delivery address form.
 */
public class AddressEditText extends EditText {

    public AddressEditText(Context context) {
        super(context);
    }

    public AddressEditText(Context context, AttributeSet attrs) {
        // This two-argument form is the one that XML inflation calls.
        super(context, attrs);
    }

    public AddressEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
