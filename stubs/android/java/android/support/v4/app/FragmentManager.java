// Stand-in for the Android support library's FragmentManager (support-v4), as a type only: the app
// reaches fragments through the framework's FragmentManager (see FragmentActivity), and the one
// outside caller, Glide, names this type in its support-library path, which the Robolectric host
// (src/test/java/com/android/ifm/facaishu/host/FrameworkGlideRetriever) routes to Glide's
// framework-fragment path. No member is called.
package android.support.v4.app;

public abstract class FragmentManager {
}
