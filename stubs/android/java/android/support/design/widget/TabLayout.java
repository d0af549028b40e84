// Stand-in for the Android support design library's TabLayout: a row of tabs over a ViewPager.
// A HorizontalScrollView holding a LinearLayout of equal-width tab cells; setupWithViewPager makes
// one tab per page (the adapter's page title as a TextView, or the view given to
// Tab.setCustomView), a click on a tab or Tab.select() turns the pager to that page, and page
// changes mark the matching tab selected.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes one tab per page of the pager's adapter and keeps tabs and pages in step. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.clear();
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(new Tab(this, i, adapter.getPageTitle(i)));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        markSelected(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    private void addTab(final Tab tab) {
        tabs.add(tab);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        strip.addView(tab.cell, lp);
        tab.cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
    }

    private void selectTab(Tab tab) {
        markSelected(tab.position);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    private void markSelected(int position) {
        for (Tab t : tabs) {
            // Only the cell's selected state changes; unlike the support TabLayout, no indicator
            // line is drawn under the tab.
            t.cell.setSelected(t.position == position);
        }
    }

    /** One tab: its cell in the row shows the page title or the custom view set on it. */
    public static class Tab {
        private final TabLayout parent;
        private final int position;
        private final FrameLayout cell;

        Tab(TabLayout parent, int position, CharSequence title) {
            this.parent = parent;
            this.position = position;
            cell = new FrameLayout(parent.getContext());
            TextView text = new TextView(parent.getContext());
            text.setText(title);
            text.setGravity(Gravity.CENTER);
            cell.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /** Shows view in this tab in place of the title. */
        public Tab setCustomView(View view) {
            cell.removeAllViews();
            cell.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return this;
        }

        /** Marks this tab selected and turns the pager to its page. */
        public void select() {
            parent.selectTab(this);
        }
    }
}
