/*
 * Builds one TextView per adapter page inside a horizontal LinearLayout and keeps the tabs in step
 * with the ViewPager through the strip's own page listener. That listener stores the scroll
 * position and offset, scrolls the strip and redraws. onDraw paints a grey base line under all
 * tabs and a coloured indicator interpolated between the current tab and the next one. A second
 * OnPageChangeListener set by the caller receives every event after the strip has handled it. Tabs
 * are built only once setViewPager has run; before that, setShouldExpand just stores its flag.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ifm.facaishu.adapter.BeePagerAdapter;

/**
 * A row of tab titles over a ViewPager (titles from the adapter's getPageTitle, with the page
 * icon left of the title when the adapter is a BeePagerAdapter). Tapping a tab
 * selects its page; the selected tab is coloured and underlined, and the line follows the pager
 * while it scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xfff25a3c;
    private static final int COLOR_NORMAL = 0xff666666;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint();
    private final float density;
    private ViewPager pager;
    /**
     * Receives each pager event after the strip has updated, because the strip registers its own
     * listener on the pager.
     */
    private ViewPager.OnPageChangeListener delegateListener;
    private boolean shouldExpand;
    /**
     * currentPosition and currentOffset follow the scroll as it happens. selectedPosition changes
     * only when a page is selected, and it decides the text colour.
     */
    private int currentPosition;
    private float currentOffset;
    private int selectedPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row stretch to the strip's width when the tabs take less than the available
        // space, which the expand mode needs.
        setFillViewport(true);
        // Needed so that onDraw runs and the lines get painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorPaint.setColor(COLOR_SELECTED);
        underlinePaint.setColor(0xffe5e5e5);
    }

    public void setViewPager(ViewPager pager) {
        // The listener is added only when the pager changes, so repeated calls with the same pager
        // do not register it twice. The tabs, however, are rebuilt on every call.
        if (this.pager != pager) {
            this.pager = pager;
            pager.addOnPageChangeListener(pageListener);
        }
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // A pager without an adapter gives zero tabs, and onDraw then draws nothing.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            TextView tab = addTab(i, title == null ? "" : title);
            if (pager.getAdapter() instanceof BeePagerAdapter) {
                // BeePagerAdapter pages also get an icon, fixed at 20 dp square, since
                // setCompoundDrawables uses the bounds as set.
                Drawable icon = getResources().getDrawable(((BeePagerAdapter) pager.getAdapter()).getPageIconResId(i));
                int size = (int) (20 * density);
                icon.setBounds(0, 0, size, size);
                tab.setCompoundDrawables(icon, null, null, null);
                tab.setCompoundDrawablePadding((int) (4 * density));
            }
        }
        // Both positions start at the pager's current page, so the colour and the indicator match
        // before any scroll.
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
    }

    private TextView addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setMaxLines(1);
        tab.setTextSize(15);
        int pad = (int) (16 * density);
        tab.setPadding(pad, 0, pad, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only moves the pager; the highlight updates when the pager reports
                // onPageSelected.
                pager.setCurrentItem(position);
            }
        });
        // In expand mode each tab gets width 0 and weight 1, which splits the width equally;
        // otherwise each tab takes its text width.
        LinearLayout.LayoutParams lp = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, lp);
        return tab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    private void scrollToChild(int position, float offset) {
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        // Centres the tab in the strip, shifted by the scroll fraction: tab left 300, width 100,
        // strip 400 and offset 0 give 300 - 150 = 150. Negative results clamp to 0.
        int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, x), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Skipped in the layout editor and when there are no tabs, since the indicator needs a
        // child.
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        // A line one dp thick across the whole tab row.
        canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, underlinePaint);
        // Clamped to the last tab, so a stored position beyond the tab count still finds a view.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Mid-scroll, the indicator blends both edges: offset 0.25 between a tab at 0-100 and one
        // at 100-250 gives an indicator from 25 to 137.5.
        if (currentOffset > 0 && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentOffset * next.getLeft() + (1 - currentOffset) * left;
            right = currentOffset * next.getRight() + (1 - currentOffset) * right;
        }
        // The indicator is three dp tall and sits on the bottom edge over the base line.
        canvas.drawRect(left, height - 3 * density, right, height, indicatorPaint);
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly during a drag; each call moves the indicator and keeps the tab in
            // view.
            currentPosition = position;
            currentOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
            if (delegateListener != null) {
                delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            currentPosition = position;
            currentOffset = 0;
            updateTabStyles();
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles, the stored position snaps to the pager's actual page and the
            // offset resets, so the indicator does not stay between two tabs.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentOffset = 0;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    };
}
