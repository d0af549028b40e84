/*
 * Draws a round progress badge, rebuilt entirely in onDraw from the view size and progress.
 * setProgressValue clamps the value and invalidates. The water is clipped to the same circle the
 * border is drawn on, and the border is drawn after the water so its stroke covers the water's
 * edge.
 */
package com.android.ifm.facaishu.view.waterwave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress badge: a circle filled with water up to the percentage, a wavy surface, and the
 * percentage written in the middle. setProgressValue takes 0..100.
 */
public class WaveLoadingView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path wave = new Path();
    /**
     * Kept within 0..100 by setProgressValue.
     */
    private double progress;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xff4a90e2);
        wavePaint.setColor(0xff7fb6f0);
        textPaint.setColor(0xff333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setProgressValue(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is a thirtieth of the size but never under 2px: size 300 gives stroke 10 and
        // r 140, while size 30 gives stroke 2 and r 13.
        float stroke = Math.max(2, size / 30);
        float r = size / 2f - stroke;
        circle.reset();
        circle.addCircle(cx, cy, r, Path.Direction.CW);

        // Example: cy 150, r 140 and progress 50 give a level of 150, the centre line.
        float level = (float) (cy + r - 2 * r * progress / 100);
        // There is no wave when the badge is empty or full.
        float amp = progress > 0 && progress < 100 ? r / 12 : 0;
        wave.reset();
        wave.moveTo(cx - r, level);
        for (float x = -r; x <= r; x += 2) {
            // Draws one sine period across the diameter, sampled every 2px.
            wave.lineTo(cx + x, level + (float) (amp * Math.sin(x / r * 2 * Math.PI)));
        }
        wave.lineTo(cx + r, cy + r);
        wave.lineTo(cx - r, cy + r);
        wave.close();

        canvas.save();
        // The clip keeps the rectangular bottom of the wave path inside the circle; restore
        // removes the clip before the border and text are drawn.
        canvas.clipPath(circle);
        canvas.drawPath(wave, wavePaint);
        canvas.restore();

        borderPaint.setStrokeWidth(stroke);
        // The stroke is centred on r, so half of it lies outside r, within the margin that r left.
        canvas.drawCircle(cx, cy, r, borderPaint);

        textPaint.setTextSize(size / 4.5f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The cast truncates the percentage, so 49.9 shows "49%".
        canvas.drawText((int) progress + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
