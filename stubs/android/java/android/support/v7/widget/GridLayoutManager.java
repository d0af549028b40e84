// Stand-in for the Android support library's GridLayoutManager (recyclerview-v7): a thin subclass
// of the one android-all holds (com.android.internal.widget.GridLayoutManager), which supplies
// VERTICAL, setOrientation and the grid layout itself.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
