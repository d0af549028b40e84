// Stand-in for the Android support library's LinearLayoutManager (recyclerview-v7): a thin
// subclass of the one android-all holds (com.android.internal.widget.LinearLayoutManager), which
// supplies VERTICAL, setOrientation and the layout itself.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
