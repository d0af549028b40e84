/*
 * Draws a segmented selector and turns taps into a selection index. The constructor reads the
 * titles once, onMeasure sizes the view from them, and onDraw splits the padded width evenly among
 * them. selectedIndex is shared by onDraw and onTouchEvent: a tap changes it, redraws the view and
 * then calls the listener.
 */
package com.android.ifm.facaishu.view.tabcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.ifm.facaishu.R;

/**
 * A row of equal segments in a rounded frame (titles from the layout's app:texts, '|'
 * separated). The selected segment is filled; tapping another selects it and tells the
 * listener its index.
 */
public class SegmentControl extends View {

    /**
     * One colour for the frame, the selected fill and the unselected titles.
     */
    private static final int COLOR_MAIN = 0xfff25a3c;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Cached once and used for the stroke width, the measured size and the corner radius.
     */
    private final float density;
    /**
     * Stays empty when the attribute is missing or empty. onDraw and onTouchEvent then do nothing,
     * while onMeasure still reserves one segment's width.
     */
    private String[] texts = new String[0];
    /**
     * Starts at 0, so the first segment shows filled before any tap. Only onTouchEvent changes it.
     */
    private int selectedIndex;
    private OnSegmentControlClickListener listener;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String value = a.getString(R.styleable.SegmentControl_texts);
        a.recycle();
        if (value != null && value.length() > 0) {
            // The pipe is escaped because split takes a regex; "A|B|C" gives 3 titles, and
            // trailing empty pieces are dropped by String.split, so "A|B|" gives 2.
            texts = value.split("\\|");
        }
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(COLOR_MAIN);
        fillPaint.setColor(COLOR_MAIN);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity rather than density so that the user's font scale applies to the 14
        // units.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 32dp plus the vertical padding. resolveSize lets an EXACTLY spec win and caps
        // the request at an AT_MOST limit; at density 2 with no padding it asks for 64px.
        int height = resolveSize((int) (32 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // 90dp per segment, with no horizontal padding added: 3 titles at density 2 ask for 540px.
        int width = resolveSize((int) (90 * density) * Math.max(1, texts.length), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (texts.length == 0) {
            return;
        }
        // Insets by half the stroke, because a stroke is centred on the edge; without this half of
        // the frame line would be cut off at the view's border.
        float half = density / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // Example: width 540, no padding, density 2 gives left 1, right 539 and w = 538 / 3 ≈
        // 179.3.
        float w = (right - left) / texts.length;
        float radius = 4 * density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative and the descent positive, so subtracting their average puts the
        // glyphs' middle on the vertical centre.
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < texts.length; i++) {
            rect.set(left + i * w, top, left + (i + 1) * w, bottom);
            if (i == selectedIndex) {
                // The fill goes first so that the divider and the title are drawn over it.
                canvas.drawRect(rect, fillPaint);
            }
            if (i > 0) {
                // A divider is drawn on the left edge of every segment but the first; the outer
                // edges come from the rounded frame drawn last.
                canvas.drawLine(rect.left, top, rect.left, bottom, framePaint);
            }
            textPaint.setColor(i == selectedIndex ? Color.WHITE : COLOR_MAIN);
            canvas.drawText(texts[i], rect.centerX(), baseline, textPaint);
        }
        rect.set(left, top, right, bottom);
        // The frame is drawn after the loop so it lies over the fills. It reuses rect, which held
        // the last segment.
        canvas.drawRoundRect(rect, radius, radius, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (texts.length == 0) {
            return false;
        }
        // Selection happens only on release. Down and move events are still consumed (true below),
        // which keeps the release coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) texts.length;
            // The index is the padding-relative x divided by the segment width, e.g. w 180 and x
            // 400 give 2. The cast truncates toward zero.
            int index = (int) ((event.getX() - getPaddingLeft()) / w);
            // A tap in the padding or past the end is clamped to the nearest segment instead of
            // giving an out-of-range index.
            index = Math.max(0, Math.min(texts.length - 1, index));
            // Tapping the already selected segment causes no redraw and no callback.
            if (index != selectedIndex) {
                selectedIndex = index;
                invalidate();
                if (listener != null) {
                    listener.onSegmentControlClick(index);
                }
            }
        }
        return true;
    }
}
