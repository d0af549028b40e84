/*
 * Builds its three child TextViews in code. Every change, whether a button click or a new limit,
 * goes through setQuantity, which clamps the value and refreshes the text and both buttons.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Minus / quantity / plus counter, kept between a minimum and a maximum (both inclusive).
 */
public class QuantityView extends LinearLayout {

    private final TextView minus;
    private final TextView quantityText;
    private final TextView plus;
    /**
     * Starts at 1 with limits of 1 and Integer.MAX_VALUE, so a fresh view can go up but not down.
     */
    private int quantity = 1;
    private int minQuantity = 1;
    private int maxQuantity = Integer.MAX_VALUE;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        minus = makeText("-", size);
        // The number cell is one and a half times the button width, e.g. 48 dp next to 32 dp
        // buttons.
        quantityText = makeText("", size * 3 / 2);
        quantityText.setBackgroundColor(Color.WHITE);
        plus = makeText("+", size);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both steps pass through the clamp in setQuantity, so a value outside the limits
                // is pulled back to the nearest one.
                setQuantity(quantity - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuantity(quantity + 1);
            }
        });
        // Runs the clamp once, so the text and the button states are filled in from the start.
        setQuantity(quantity);
    }

    private TextView makeText(String text, int width) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(0xff333333);
        view.setBackgroundColor(0xffeeeeee);
        LayoutParams lp = new LayoutParams(width, (int) (32 * getResources().getDisplayMetrics().density));
        // One-pixel side margins leave thin gaps between the three cells.
        lp.setMargins(1, 0, 1, 0);
        addView(view, lp);
        return view;
    }

    public int getQuantity() {
        return quantity;
    }

    private void setQuantity(int value) {
        // Clamps the value into [min, max]: with min 1 and max 5, 7 becomes 5 and 0 becomes 1. At
        // either end the matching button is disabled and greyed.
        quantity = Math.max(minQuantity, Math.min(maxQuantity, value));
        quantityText.setText(String.valueOf(quantity));
        minus.setEnabled(quantity > minQuantity);
        minus.setTextColor(quantity > minQuantity ? 0xff333333 : 0xffbbbbbb);
        plus.setEnabled(quantity < maxQuantity);
        plus.setTextColor(quantity < maxQuantity ? 0xff333333 : 0xffbbbbbb);
    }

    public void setMinQuantity(int minQuantity) {
        // Re-clamps at once, so raising the minimum above the current value raises the value too.
        this.minQuantity = minQuantity;
        setQuantity(quantity);
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
        setQuantity(quantity);
    }
}
