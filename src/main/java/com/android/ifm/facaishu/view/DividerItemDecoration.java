/*
 * The orientation chosen in the constructor decides both the offset that getItemOffsets reserves
 * and where onDraw paints, so the painted line lands in the reserved gap.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin grey line between the items of a list: below each item for a vertical list (orientation 1,
 * LinearLayoutManager.VERTICAL), right of each item for a horizontal one (0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private final Paint paint = new Paint();
    private final int size;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // The whole pixels in one dp, but at least one, e.g. 2 at density 2.75.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(0xffe5e5e5);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Any orientation value other than VERTICAL_LIST is drawn as a horizontal list.
            if (orientation == VERTICAL_LIST) {
                // Adds the translation so the line moves with an item during animations instead of
                // staying at its laid-out position.
                int top = child.getBottom() + (int) child.getTranslationY();
                // Spans the list's inner width, inside its left and right padding, rather than the
                // child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }
}
