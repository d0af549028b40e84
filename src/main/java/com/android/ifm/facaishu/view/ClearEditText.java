/*
 * Adds a clear icon as the right compound drawable of an EditText and keeps it in step with focus
 * and content. The text watcher and the focus callback both call setClearIconVisible, which swaps
 * only the right slot and leaves the other three compound drawables as they were. A release inside
 * the icon's strip empties the field, and that emptying runs back through the watcher to hide the
 * icon. The icon is a self-drawn ClearDrawable, sized once in the constructor.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its right end: shown while it has focus and holds text, a tap
 * on it empties the field.
 */
public class ClearEditText extends EditText {

    /**
     * One instance is reused for every show and hide. Its bounds are set once in the constructor
     * and also drive the touch hit test.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Falls back to the platform edit text style, so the field looks like a plain EditText
        // when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is 18 dp in pixels, e.g. 36 px at density 2. setCompoundDrawables uses the bounds
        // as they are, so they must be set here.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clearDrawable = new ClearDrawable();
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without focus the icon stays hidden, even when the text is set from code.
                if (hasFocus()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The icon starts hidden; focus and typing reveal it later.
        setClearIconVisible(false);
    }

    public String getTextString() {
        return getText().toString();
    }

    /**
     * True when the text is empty or whitespace only, e.g. "  ".
     */
    public boolean isTextNull() {
        return TextUtils.isEmpty(getText().toString().trim());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right slot, which is non-null only while the icon shows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit zone is the icon's width measured back from the right padding edge: width
            // 400, padding 20 and icon 36 accept x between 344 and 380.
            if (event.getX() > right - clearDrawable.getBounds().width() && event.getX() < right) {
                setText("");
            }
        }
        // The event is still passed on, so the tap also gets the usual cursor and focus handling.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    /** A grey disc with a white cross. */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Taking the radius from the shorter side keeps the disc inside non-square bounds.
            // With 36 px bounds, r is 18, the cross arms reach 8.1 px from the centre and the
            // strokes are 4.5 px wide.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffbbbbbb);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xffffffff);
            paint.setStrokeWidth(r / 4);
            float a = r * 0.45f;
            canvas.drawLine(cx - a, cy - a, cx + a, cy + a, paint);
            canvas.drawLine(cx - a, cy + a, cx + a, cy - a, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners around the disc are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
