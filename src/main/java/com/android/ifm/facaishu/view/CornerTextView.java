/*
 * Draws a rounded rectangle filling the whole view in onDraw, then lets TextView draw the white
 * centred text on top, so the tag is always as large as the view.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small label (e.g. the product type on the home card): white text on a red rounded tag.
 */
public class CornerTextView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CornerTextView(Context context) {
        this(context, null);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xfff25a3c);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Default padding is applied only when the layout gave none on the left and top, so
        // explicit padding from XML wins.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            setPadding(pad * 2, pad, pad * 2, pad);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is a quarter of the height, e.g. 10 px for a 40 px tag. The shape is
        // drawn before super.onDraw so it does not cover the text.
        float r = getHeight() / 4f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        super.onDraw(canvas);
    }
}
