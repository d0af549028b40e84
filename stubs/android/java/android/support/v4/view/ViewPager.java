// Stand-in for the Android support library's ViewPager (support-v4): a thin subclass of the
// ViewPager that android-all holds (com.android.internal.widget.ViewPager), whose nested
// OnPageChangeListener and PagerAdapter type are inherited. The internal pager keeps a single
// page-change listener; this one installs a dispatcher there and adds addOnPageChangeListener, so
// the listener given to setOnPageChangeListener and any number of added ones all hear every change.
// Layouts name it by its full name, hence the (Context, AttributeSet) constructor.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends com.android.internal.widget.ViewPager {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener singleListener;

    public ViewPager(Context context) {
        super(context);
        init();
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener l : all()) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : all()) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : all()) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private List<OnPageChangeListener> all() {
        List<OnPageChangeListener> copy = new ArrayList<>();
        if (singleListener != null) {
            copy.add(singleListener);
        }
        copy.addAll(listeners);
        return copy;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        singleListener = listener;
    }

    /**
     * Unlike the support ViewPager, there is no removeOnPageChangeListener, so an added listener
     * stays for the pager's life.
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }
}
