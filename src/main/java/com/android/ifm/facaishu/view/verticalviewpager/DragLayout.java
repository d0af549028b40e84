/*
 * Joins two full-height pages into one vertical pager. All children are moved together by
 * translationY, held in offset. onInterceptTouchEvent records the down point, and checkDrag takes
 * over the gesture once the page under the finger cannot scroll further; canScroll walks the view
 * tree under the touch point to decide that. onTouchEvent then makes offset follow the finger. On
 * release, animateToPage animates offset to 0 or -height and sets page as soon as the animation
 * starts.
 */
package com.android.ifm.facaishu.view.verticalviewpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as this layout (its first and second child). When
 * the first page cannot scroll further down, dragging up pulls the second page in; when the second
 * page is at its top, dragging down brings the first back. A drag of more than a fifth of the
 * height switches pages, a shorter one springs back. Arriving on the second page calls
 * {@link ShowNextPageNotifier#onDragNext()}.
 */
public class DragLayout extends ViewGroup {

    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    /**
     * The system's distance in pixels before a movement counts as a scroll.
     */
    private final int touchSlop;
    private ShowNextPageNotifier nextPageListener;
    /** 0 on the first page, -height on the second */
    private float offset;
    /**
     * Either 0 or 1. It is set when an animation starts, not when it ends, and is read by onLayout
     * and checkDrag.
     */
    private int page;
    private float downX, downY;
    /**
     * The offset when the drag began. It is the base that the finger delta is added to, and it is
     * used to measure how far the drag moved on release.
     */
    private float startOffset;
    private boolean dragging;
    /**
     * Kept so that a new drag can cancel a running animation, which leaves offset at the value it
     * had reached.
     */
    private ValueAnimator animator;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Takes the spec sizes whatever their mode, so the layout needs to be given a definite
        // size.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            // The second page is placed directly below the first; with height 1000, child 0 spans
            // 0..1000 and child 1 spans 1000..2000. Children past the second are measured but
            // never laid out.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // The offset is reapplied only when the size or position changed, so a relayout during a
        // drag or animation does not snap the pages. After a resize, the second page is pinned to
        // the new -height.
        if (changed) {
            setOffset(page == 0 ? 0 : -height);
        }
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets the same translation, so both pages move as one strip.
            getChildAt(i).setTranslationY(value);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // startOffset is recorded here as well as in checkDrag, so a tap that never
                // becomes a drag still has a base.
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
            default:
                break;
        }
        // Once this returns true the rest of the gesture comes to onTouchEvent, and the child
        // under the finger receives ACTION_CANCEL.
        return dragging;
    }

    private void checkDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        // A drag starts only after a vertical move that is past the slop, larger than the
        // horizontal move, and made while a second page exists. Once dragging is set, this check
        // is not repeated.
        if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && getChildCount() > 1) {
            View current = getChildAt(page);
            float x = ev.getX();
            // Converts the touch point into the current page's coordinates. For example, page 1
            // has top 1000 and translation -1000, so a touch at y 300 stays at 300.
            float y = ev.getY() - current.getTop() - current.getTranslationY();
            // On page 0 a drag goes up only when the content can scroll no further down (direction
            // 1). On page 1 a drag goes down only when the content can scroll no further up.
            if (page == 0 && dy < 0 && !canScroll(current, 1, x, y)
                    || page == 1 && dy > 0 && !canScroll(current, -1, x, y)) {
                dragging = true;
                // Resets the reference point to the current y so the pages start moving from here
                // instead of jumping by the slop already travelled.
                downY = ev.getY();
                if (animator != null) {
                    animator.cancel();
                }
                // Read after cancelling, so a drag that catches a running animation continues from
                // where that animation stopped.
                startOffset = offset;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps the gesture coming here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // When no child took the down, moves arrive here without passing through
                // onInterceptTouchEvent, so the drag check has to run here too.
                checkDrag(ev);
                if (dragging) {
                    float value = startOffset + ev.getY() - downY;
                    // Clamped to [-height, 0]: with height 1000, a 300px move up from 0 gives
                    // -300, and a 1200px move stops at -1000.
                    setOffset(Math.max(-getHeight(), Math.min(0, value)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float moved = offset - startOffset;
                    int target = page;
                    // The threshold is a fifth of the height. With height 1000, a move of -300
                    // goes to page 1, while -150 or +150 stays on the current page.
                    if (Math.abs(moved) > getHeight() / 5f) {
                        target = moved < 0 ? 1 : 0;
                    }
                    // The animation runs even when the target equals the current page; in that
                    // case it springs back.
                    animateToPage(target);
                }
                return true;
            default:
                return true;
        }
    }

    private void animateToPage(final int target) {
        // Starts from the current offset, so a short spring-back covers only the remaining
        // distance in the fixed 250 ms.
        animator = ValueAnimator.ofFloat(offset, target == 0 ? 0 : -getHeight());
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        // Computed before page changes, so only a move from page 0 to page 1 counts; a spring-back
        // on page 1 does not notify.
        boolean arrived = target == 1 && page == 0;
        // Set before the animation runs, so a drag that begins mid-animation is checked against
        // the target page.
        page = target;
        animator.start();
        // The listener is called right after the animation starts, while the pages are still
        // moving.
        if (arrived && nextPageListener != null) {
            nextPageListener.onDragNext();
        }
    }

    /** Whether the view under (x, y), or one of its children there, can still scroll vertically. */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked from the last to the first, and any visible child under the
            // point that can scroll is enough.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                // Maps the point into the child's coordinates: the parent's scroll is added, and
                // the child's position and translation are removed.
                float cx = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + view.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
