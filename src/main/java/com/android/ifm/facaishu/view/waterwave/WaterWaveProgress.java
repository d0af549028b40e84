/*
 * Draws a progress ball that is rebuilt on every onDraw from the view size and progress, so
 * setProgress only has to clamp the value and invalidate. The drawing goes in this order: the
 * ring, the arc, the water clipped to the inner circle, and the percentage on top.
 */
package com.android.ifm.facaishu.view.waterwave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Large progress ball of the home card: a grey ring with the sold share drawn as an arc, water
 * filled to the same level inside, and the percentage in the middle. setProgress takes 0..100.
 */
public class WaterWaveProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path water = new Path();
    private final RectF oval = new RectF();
    /**
     * Kept within 0..100 by setProgress and read only by onDraw.
     */
    private float progress;

    public WaterWaveProgress(Context context) {
        this(context, null);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xffdddddd);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xfff25a3c);
        waterPaint.setColor(0xfff9b5a7);
        textPaint.setColor(0xff333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setProgress(float progress) {
        // Clamps the value, so 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Skips drawing before the view has a size.
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = size / 20;
        // Example: size 200 gives stroke 10 and r 90, which keeps the ring's outer edge inside the
        // view.
        float r = size / 2f - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, r, ringPaint);
        // The arc starts at -90°, the top, and sweeps clockwise; progress 25 sweeps 90°.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, arcPaint);

        // The water circle sits one stroke inside the ring's centreline, which leaves a gap; size
        // 200 gives inner 80.
        float inner = r - stroke;
        circle.reset();
        circle.addCircle(cx, cy, inner, Path.Direction.CW);
        // The level runs from the bottom at 0 to the top at 100. For example, cy 100, inner 80 and
        // progress 25 give 140.
        float level = cy + inner - 2 * inner * progress / 100;
        // The amplitude is zero at 0 and at 100, so an empty or full ball has a flat surface.
        float amp = progress > 0 && progress < 100 ? inner / 14 : 0;
        water.reset();
        water.moveTo(cx - inner, level);
        for (float x = -inner; x <= inner; x += 2) {
            // Draws one full sine period across the diameter, sampled every 2px. The shape depends
            // only on size and progress, so it does not move between draws.
            water.lineTo(cx + x, level + (float) (amp * Math.sin(x / inner * 2 * Math.PI)));
        }
        water.lineTo(cx + inner, cy + inner);
        water.lineTo(cx - inner, cy + inner);
        // Closing the path along the bottom of the bounding box fills the square corners as well;
        // the clip below trims them to the circle.
        water.close();
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawPath(water, waterPaint);
        // restore drops the clip so the text is not cut to the circle.
        canvas.restore();

        textPaint.setTextSize(size / 5);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The cast truncates, so 99.9 shows "99%".
        canvas.drawText((int) progress + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
