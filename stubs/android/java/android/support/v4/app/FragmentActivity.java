// Stand-in for the Android support library's FragmentActivity (support-v4): an android.app.Activity
// whose getSupportFragmentManager() hands on to the framework's own FragmentManager, so the
// support Fragments (subclasses of android.app.Fragment) are added through it.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

    /**
     * Returns the framework FragmentManager, not the support library's type.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
