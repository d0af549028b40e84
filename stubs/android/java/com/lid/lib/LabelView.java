// Stand-in for the LabelView library (com.lid.lib): a TextView shown as a ribbon across a corner of
// another view. setTargetView puts it over the target's top-right corner, turned 45 degrees, its
// near edge `distance` dp from the corner: as a child of the target when that is a FrameLayout
// or RelativeLayout, otherwise in a FrameLayout that takes the target's place. remove() takes it
// off again.
package com.lid.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LabelView extends TextView {

    /** The corner of the target the ribbon crosses. */
    public enum Gravity {
        RIGHT_TOP
    }

    private int distancePx;

    public LabelView(Context context) {
        super(context);
        setGravity(android.view.Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setSingleLine(true);
        int pad = (int) (2 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    /**
     * gravity is never read, so the ribbon always crosses the top-right corner; the library's enum
     * also offers a top-left corner.
     */
    public void setTargetView(View target, int distance, Gravity gravity) {
        remove();
        distancePx = (int) (distance * getResources().getDisplayMetrics().density);
        setRotation(45);
        if (target instanceof FrameLayout) {
            ((FrameLayout) target).addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.RIGHT));
        } else if (target instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout) target).addView(this, lp);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetLp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, targetLp);
            setTargetView(frame, distance, gravity);
        }
    }

    public void remove() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /** Long enough to run from edge to edge across the corner. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = getMeasuredHeight();
        setMeasuredDimension(Math.max(getMeasuredWidth(), 2 * (distancePx + h)), h);
    }

    /**
     * Moves the turned ribbon so its middle sits on the corner's diagonal with its near edge
     * distance from the corner.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float k = (distancePx + h / 2f) / (float) Math.sqrt(2);
        setTranslationX(w / 2f - k);
        setTranslationY(k - h / 2f);
    }
}
