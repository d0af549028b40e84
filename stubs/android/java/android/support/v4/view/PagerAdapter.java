// Stand-in for the Android support library's PagerAdapter (support-v4): a thin subclass of the
// PagerAdapter that android-all holds (com.android.internal.widget.PagerAdapter), which the
// ViewPager stand-in's setAdapter takes; all members are inherited.
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
